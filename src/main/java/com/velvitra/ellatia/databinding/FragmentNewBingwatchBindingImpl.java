/*
 * Collects the views of fragment_new_bingwatch once into a 24-slot array, passes 23 of them to the
 * typed fields and keeps the root in rootLayout. Pending rebinds are recorded in one long of dirty
 * flags. No values are bound to views, so a rebind only clears the flags. The constructor maps the
 * views, swaps the root's layout tag for this binding, then calls invalidateAll to schedule the
 * first pass.
 */
package com.velvitra.ellatia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvitra.ellatia.R;

public class FragmentNewBingwatchBindingImpl extends FragmentNewBingwatchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view IDs to slots 1 to 23 of the bindings array; slot 0 is kept for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.newBingWatchNullRelativeLayout, 1);
        sViewsWithIds.put(R.id.newDiscoverNullImage, 2);
        sViewsWithIds.put(R.id.newDiscoverNullTextView, 3);
        sViewsWithIds.put(R.id.newBingWatchGoToTheatreBox, 4);
        sViewsWithIds.put(R.id.newBingWatchNoNullRelativeLayout, 5);
        sViewsWithIds.put(R.id.newBingWatchTagRecyclerView, 6);
        sViewsWithIds.put(R.id.newBingWatchSortRelativeLayout, 7);
        sViewsWithIds.put(R.id.newBingWatchSort, 8);
        sViewsWithIds.put(R.id.newBingWatchSortTextView, 9);
        // Example: newBingWatchDelete sits in slot 10, and bindings[10] is the first view argument
        // of the base constructor because its parameters run alphabetically.
        sViewsWithIds.put(R.id.newBingWatchDelete, 10);
        sViewsWithIds.put(R.id.newBingWatchToggle, 11);
        sViewsWithIds.put(R.id.newBingWatchSmartRefreshLayout, 12);
        sViewsWithIds.put(R.id.newBingWatchRecyclerView, 13);
        sViewsWithIds.put(R.id.newBingWatchLoadLinearLayout, 14);
        sViewsWithIds.put(R.id.newBingWatchLoadPAG, 15);
        sViewsWithIds.put(R.id.ph_rl_bottom, 16);
        sViewsWithIds.put(R.id.phpAllClick, 17);
        sViewsWithIds.put(R.id.playbackqxtext, 18);
        sViewsWithIds.put(R.id.ph_background, 19);
        sViewsWithIds.put(R.id.ph_delete_text, 20);
        sViewsWithIds.put(R.id.newBingWatchNetWorkRelativeLayout, 21);
        sViewsWithIds.put(R.id.newBingWatchNetWorkImage, 22);
        sViewsWithIds.put(R.id.newBingWatchNetworkRefresh, 23);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public FragmentNewBingwatchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 24 slots cover the root plus the 23 IDs; mapBindings walks the tree from root and
        // places each view it finds at its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentNewBingwatchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor, so the slot indexes jump around: 10, 4,
        // 14, 15 and so on. A wrong index casts the wrong view, which fails with
        // ClassCastException, or silently swaps two views of the same type.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[14]
            , (org.libpag.PAGImageView) bindings[15]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (com.velvitra.ellatia.model.util.slidingconflict.MyRecycleView) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Removes the layout tag used to find the root; setRootTag then records this binding on
        // root, so later bind calls on that view get this instance back.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the initial all-ones value with 1; hasPendingBindings treats any non-zero
            // value as pending.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings take when
        // they write them.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // This is all a pass does: it drops the flags to 0, so hasPendingBindings reports
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
