/*
 * Binds a layout with a RelativeLayout root holding a SmartRefreshLayout, a ViewPager2 and other
 * views to one RecommendVM variable. setViewModel sets dirty bit 0 and invalidateAll sets bit 1,
 * and each then schedules a rebind. executeBindings takes and clears the bits under the lock and,
 * if either was set, hands the model's refresh and load-more commands to the refresh layout
 * through a binding adapter.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentRecommendNewBindingImpl extends FragmentRecommendNewBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velvitra.ellatia.R.id.relativeLayout, 2);
        sViewsWithIds.put(com.velvitra.ellatia.R.id.recommendViewPager, 3);
        // Slots 2 to 6 are found by id, while slots 0 and 1, the root and the refresh layout, are
        // not listed here.
        sViewsWithIds.put(com.velvitra.ellatia.R.id.recommendLinearLayout, 4);
        sViewsWithIds.put(com.velvitra.ellatia.R.id.recommendTextView, 5);
        sViewsWithIds.put(com.velvitra.ellatia.R.id.pagImageView, 6);
    }
    // dirty flags: bit 0 = viewModel changed, bit 1 = everything invalidated
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public FragmentRecommendNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentRecommendNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (org.libpag.PAGImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 stands for a full rebind, and executeBindings tests 0x3, so this bit alone
                // makes it reread the model.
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
            // A value under id 31 that is not a RecommendVM makes this cast throw
            // ClassCastException, while null passes and clears the model.
            setViewModel((com.velvitra.ellatia.ui.fragment.viewmodel.RecommendVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.velvitra.ellatia.ui.fragment.viewmodel.RecommendVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // ORing keeps a pending bit 1 from an earlier invalidateAll.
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
            // Copying and zeroing in one locked step means a setter that runs during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.velvitra.ellatia.ui.fragment.viewmodel.RecommendVM viewModel = this.viewModel;
        command.ActionCommand viewModelRefreshCommand = null;
        command.ActionCommand viewModelLoadMoreCommand = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null model leaves both commands null, and they are still passed on. For
                // example, after setViewModel(null) the flags are 0x1, 0x1 & 0x3 is nonzero, and
                // the adapter gets two nulls.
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
