/*
 * Fills the ranking page's fifteen superclass fields from one slot array. Slots 1 to 14 come from
 * the view ids in viewIdMap, and slot 0 is the root view. Slot 0 is passed to the superclass with
 * the others, so this class declares no root field of its own. No variables or observed fields
 * exist, so the single dirty bit only records that a pass is pending, and executeBindings just
 * clears it.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velvitra.ellatia.R;

public class ActivityRankingPageBindingImpl extends ActivityRankingPageBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.J9, 1);
        viewIdMap.put(R.id.W1, 2);
        viewIdMap.put(R.id.c5, 3);
        viewIdMap.put(R.id.wf, 4);
        viewIdMap.put(R.id.K9, 5);
        viewIdMap.put(R.id.D9, 6);
        viewIdMap.put(R.id.F9, 7);
        viewIdMap.put(R.id.E9, 8);
        viewIdMap.put(R.id.I9, 9);
        viewIdMap.put(R.id.Uj, 10);
        viewIdMap.put(R.id.y6, 11);
        viewIdMap.put(R.id.J5, 12);
        viewIdMap.put(R.id.Hh, 13);
        viewIdMap.put(R.id.wi, 14);
    }

    public ActivityRankingPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the root plus fourteen ids. It must be larger than the largest slot index in
        // viewIdMap, which is 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includedLayouts, viewIdMap));
    }
    public ActivityRankingPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass parameter order, and a type mismatch fails with
        // ClassCastException at inflation. The 0 means no local fields are observed.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (com.google.android.material.tabs.TabLayout) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (androidx.viewpager2.widget.ViewPager2) bindings[10]
            );
        // Views found by id carry no binding tag, so no other tags are cleared here.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag. The next pass clears it and changes no view.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so every call returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidateAll
    flag mapping end*/
}
