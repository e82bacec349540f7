/*
 * Connects the novel-list layout to its abstract binding. A 4-element array from mapBindings holds
 * the LinearLayout root at slot 0 and the title bar, refresh layout and list at slots 1 to 3,
 * which the constructor casts into the parent fields. MyNovelVM is stored under variable id 33,
 * but nothing is bound from it, so a binding pass only zeroes the dirty flag set by invalidateAll.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvitra.ellatia.R;

public class ActivityMyNovelListBindingImpl extends ActivityMyNovelListBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number is the bindings index that the second constructor casts.
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityMyNovelListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The root plus three id'd views gives 4 slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityMyNovelListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, so slot 3 (the list) comes before slot 2
        // (the refresh layout).
        super(bindingComponent, root, 0
            , (com.velvitra.ellatia.ui.custom.CustomerTitle) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is only a non-zero marker, so hasPendingBindings reports true until
                // executeBindings clears it.
                mDirtyFlags = 0x2L;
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
        // Only id 33 is accepted. Any other id yields false and leaves the binding unchanged.
        if (33 == variableId) {
            setViewModel((com.velvitra.ellatia.ui.mine.novel.viewmodel.MyNovelVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.velvitra.ellatia.ui.mine.novel.viewmodel.MyNovelVM ViewModel) {
        // The reference is stored without marking anything dirty, since no view reads from the
        // model.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
}
