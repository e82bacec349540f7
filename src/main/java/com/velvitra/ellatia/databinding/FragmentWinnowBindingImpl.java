/*
 * Concrete binding for fragment_winnow, which binds no variables. A static table gives each id'd
 * view a slot in the array that mapBindings fills while scanning the root, and the private
 * constructor hands those slots to the base-class fields. A single dirty-flag field, guarded by
 * synchronized(this), carries the only state. invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reads it.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velvitra.ellatia.R;

public class FragmentWinnowBindingImpl extends FragmentWinnowBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each resource id to its slot in the bindings array. For example,
        // R.id.winnowRecyclerView maps to 2, so bindings[2] becomes winnowRecyclerView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.winnowSmartRefreshLayout, 1);
        sViewsWithIds.put(R.id.winnowRecyclerView, 2);
        sViewsWithIds.put(R.id.winnowViewAllRelativeLayout, 3);
        sViewsWithIds.put(R.id.winnowViewAll, 4);
        sViewsWithIds.put(R.id.winnowViewAllTextView, 5);
        sViewsWithIds.put(R.id.winnowSkitListRecyclerView, 6);
        sViewsWithIds.put(R.id.winnowBestPlay, 7);
        sViewsWithIds.put(R.id.winnowMaiMengLibraryRecyclerview, 8);
        sViewsWithIds.put(R.id.winnowMaiMengLibraryNullContent, 9);
        sViewsWithIds.put(R.id.winnowNetNow, 10);
        sViewsWithIds.put(R.id.no_network_image, 11);
        sViewsWithIds.put(R.id.winnowNetNowRefresh, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentWinnowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: slot 0 for the root RelativeLayout plus slots 1 to 12 for the ids in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentWinnowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order. The first
        // argument, noNetworkImage, comes from bindings[11], and any reordering would assign
        // widgets to the wrong fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (com.velvitra.ellatia.model.util.slidingconflict.MyRecycleView) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (com.velvitra.ellatia.model.util.slidingconflict.MyRecycleView) bindings[2]
            , (com.velvitra.ellatia.model.util.slidingconflict.MyRecycleView) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's own tag, then setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // runs.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to push into the views, so the pass only clears the flag, and
        // hasPendingBindings returns false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
