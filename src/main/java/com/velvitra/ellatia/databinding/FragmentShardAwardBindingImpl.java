/*
 * Binds a layout with a ConstraintLayout root, a SmartRefreshLayout and a SlideRecyclerView, and
 * has no variables or bound expressions. The constructor maps the view tree into three slots,
 * hands slots 2 and 1 to FragmentShardAwardBinding, keeps slot 0 as rootLayout and calls
 * invalidateAll, which sets bit 0 and schedules a rebind. executeBindings only resets the flags,
 * so hasPendingBindings is true solely between an invalidation and the next binding pass.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentShardAwardBindingImpl extends FragmentShardAwardBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velvitra.ellatia.R.id.shardAwardRefreshLayout, 1);
        // These slot numbers must match the casts in the constructor: the refresh layout in slot 1
        // and the recycler in slot 2.
        sViewsWithIds.put(com.velvitra.ellatia.R.id.slideRecyclerView, 2);
    }
    // dirty flags; -1 until the first invalidateAll()
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentShardAwardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentShardAwardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.velvitra.ellatia.ui.custom.SlideRecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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

    // 字段改变
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observable fields are registered and no
        // field change ever asks for a rebind.
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
