/*
 * Binds a layout with a ConstraintLayout root holding a cover image, a container layout, a
 * ScalableTabLayout and a ViewPager2 to one TheatersVM variable. setViewModel sets dirty bit 0 and
 * invalidateAll sets bit 1, and each then schedules a rebind. executeBindings takes and clears the
 * bits under the lock and, when either is set, attaches the model's load-more command as the cover
 * image's click and its refresh command as the container layout's click.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentTheatersBindingImpl extends FragmentTheatersBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 9 are found by id, while slot 0 (root), slot 1 (container layout) and slot 2
        // (cover image) are not listed here.
        sViewsWithIds.put(com.velvitra.ellatia.R.id.theatersLinearLayout, 3);
        sViewsWithIds.put(com.velvitra.ellatia.R.id.tabContainer, 4);
        sViewsWithIds.put(com.velvitra.ellatia.R.id.theatersImageView, 5);
        sViewsWithIds.put(com.velvitra.ellatia.R.id.theatersTextView, 6);
        sViewsWithIds.put(com.velvitra.ellatia.R.id.relativeLayout, 7);
        sViewsWithIds.put(com.velvitra.ellatia.R.id.scalableTabLayout, 8);
        sViewsWithIds.put(com.velvitra.ellatia.R.id.theatersViewPager, 9);
    }
    // dirty flags: bit 0 = viewModel changed, bit 1 = everything invalidated
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ImageView coverImage;

    public FragmentTheatersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FragmentTheatersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (com.velvitra.ellatia.ui.custom.ScalableTabLayout) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[9]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The cover image lives only in this subclass and is taken from slot 2, while the
        // container layout from slot 1 went to the superclass.
        this.coverImage = (android.widget.ImageView) bindings[2];
        this.coverImage.setTag(null);
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 marks a full rebind, and the 0x3 mask in executeBindings makes it reread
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
            // A value under id 31 that is not a TheatersVM fails this cast with
            // ClassCastException, while null passes and clears the model.
            setViewModel((com.velvitra.ellatia.ui.fragment.viewmodel.TheatersVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.velvitra.ellatia.ui.fragment.viewmodel.TheatersVM ViewModel) {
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
            // Taking and clearing the flags in one locked step keeps the bits that a setter sets
            // during this pass for the next one.
            mDirtyFlags = 0;
        }
        com.velvitra.ellatia.ui.fragment.viewmodel.TheatersVM viewModel = this.viewModel;
        command.ActionCommand viewModelLoadMoreCommand = null;
        command.ActionCommand viewModelRefreshCommand = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null model leaves both commands null, and bindClick is still called with them.
                // For example, after setViewModel(null) the flags are 0x1, and 0x1 & 0x3 is
                // nonzero.
                if (viewModel != null) {
                    // read viewModel.loadMoreCommand
                    viewModelLoadMoreCommand = viewModel.loadMoreCommand;
                    // read viewModel.refreshCommand
                    viewModelRefreshCommand = viewModel.refreshCommand;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The cover image gets the load-more command and the container layout gets the refresh
            // command.
            clicks.ViewClicks.bindClick(this.coverImage, viewModelLoadMoreCommand, false, 0);
            clicks.ViewClicks.bindClick(this.containerLayout, viewModelRefreshCommand, false, 0);
        }
    }
}
