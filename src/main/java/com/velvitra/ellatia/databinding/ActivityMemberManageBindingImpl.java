/*
 * Binding for the member-management layout with no variables and no observable fields: it only
 * locates the screen's views and hands them to the superclass. All eighteen non-root views are
 * found by resource id, and the root sits in slot 0. The dirty flags only record whether the one
 * pending pass has run, since executeBindings writes nothing into the views.
 */
package com.velvitra.ellatia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvitra.ellatia.R;
import com.velvitra.ellatia.ui.custom.SlideRecyclerView;

public class ActivityMemberManageBindingImpl extends ActivityMemberManageBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each value is the bindings-array slot the constructor reads that view from, so this
        // table and those casts must change together.
        sViewsWithIds.put(R.id.Ia, 1);
        sViewsWithIds.put(R.id.Ea, 2);
        sViewsWithIds.put(R.id.a, 3);
        sViewsWithIds.put(R.id.Ma, 4);
        sViewsWithIds.put(R.id.Oa, 5);
        sViewsWithIds.put(R.id.Fa, 6);
        sViewsWithIds.put(R.id.Ha, 7);
        sViewsWithIds.put(R.id.Ga, 8);
        sViewsWithIds.put(R.id.Na, 9);
        sViewsWithIds.put(R.id.Lh, 10);
        sViewsWithIds.put(R.id.xi, 11);
        sViewsWithIds.put(R.id.ri, 12);
        sViewsWithIds.put(R.id.yi, 13);
        sViewsWithIds.put(R.id.zi, 14);
        sViewsWithIds.put(R.id.Wg, 15);
        sViewsWithIds.put(R.id.Wa, 16);
        sViewsWithIds.put(R.id.Ya, 17);
        sViewsWithIds.put(R.id.Pa, 18);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Starts all ones and is set to 0x1 by invalidateAll in the constructor; after that, 0x1 is
     * the only bit ever set, and executeBindings clears it.
     */
    public long mDirtyFlags = -1L;

    public ActivityMemberManageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen slots: the root plus the eighteen id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public ActivityMemberManageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields because nothing is observed. Arguments follow the superclass parameter
        // order, so the first view passed comes from slot 3, not slot 1.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (ImageView) bindings[2]
            , (ImageView) bindings[6]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[7]
            , (RelativeLayout) bindings[1]
            , (ScrollView) bindings[4]
            , (ImageView) bindings[9]
            , (RelativeLayout) bindings[5]
            , (ImageView) bindings[18]
            , (ImageView) bindings[16]
            , (SlideRecyclerView) bindings[17]
            , (TextView) bindings[15]
            , (TextView) bindings[10]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // No field is ever registered, so no change notification reaches this binding.
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; hasPendingBindings then reports false until
            // the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
