/*
 * Binds a layout whose root LinearLayout holds a SmartRefreshLayout, a TabLayout, a divider and a
 * RecyclerView to one TheaterSubLevelVM variable. setViewModel sets dirty bit 0 and invalidateAll
 * sets bit 1, and each is followed by a scheduled rebind. executeBindings takes and clears the
 * bits under the lock and, when either is set, passes the model's refresh and load-more commands
 * to the refresh layout.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentTheaterSubLevelBindingImpl extends FragmentTheaterSubLevelBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velvitra.ellatia.R.id.dividerView, 2);
        sViewsWithIds.put(com.velvitra.ellatia.R.id.tabLayout, 3);
        sViewsWithIds.put(com.velvitra.ellatia.R.id.subLevelRecyclerView, 4);
    }
    // dirty flags: bit 0 = viewModel changed, bit 1 = everything invalidated
    public long mDirtyFlags = -1L;

    public FragmentTheaterSubLevelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentTheaterSubLevelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 is passed up as linearLayout, so there is no separate root field, and
        // a root that is not a LinearLayout fails this cast.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (android.view.View) bindings[2]
            );
        this.linearLayout.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 marks a full rebind, and the 0x3 test in executeBindings makes it reread
                // the model.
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
        // 31 is the binding variable id of viewModel
        if (31 == variableId) {
            // A value under id 31 that is not a TheaterSubLevelVM makes this cast throw
            // ClassCastException, while null passes and clears the model.
            setViewModel((com.velvitra.ellatia.ui.fragment.viewmodel.TheaterSubLevelVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.velvitra.ellatia.ui.fragment.viewmodel.TheaterSubLevelVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    // 字段改变
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing together under the lock keeps the bits that a setter sets during
            // this pass for the next pass.
            mDirtyFlags = 0;
        }
        com.velvitra.ellatia.ui.fragment.viewmodel.TheaterSubLevelVM viewModel = this.viewModel;
        command.ActionCommand viewModelRefreshCommand = null;
        command.ActionCommand viewModelLoadMoreCommand = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model both commands stay null and bindCommands still runs. For
                // example, the flags are 0x2 after invalidateAll, and 0x2 & 0x3 = 2, which is
                // nonzero.
                if (viewModel != null) {
                    // read viewModel.refreshCommand
                    viewModelRefreshCommand = viewModel.refreshCommand;
                    // read viewModel.loadMoreCommand
                    viewModelLoadMoreCommand = viewModel.loadMoreCommand;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            refresh.BindingAdapters.bindCommands(this.refreshLayout, viewModelRefreshCommand, viewModelLoadMoreCommand);
        }
    }
}
