/*
 * Binds the collection-list layout to MyCollectListVM and keeps four views' visibility in step
 * with three ObservableInt fields of the view model. setViewModel sets a dirty bit and requests a
 * rebind. onFieldChange also sets a bit, and its true result lets the base class schedule the
 * rebind. executeBindings then takes and clears the bits under the lock, re-reads only the
 * observables whose bits are set, re-registers listeners for them with updateRegistration, and
 * applies the int values with setVisibility. Bit 0x8 marks a new view model and 0x10 is the
 * invalidate-all bit; both are in every mask, so either one refreshes all three observables.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvitra.ellatia.R;

public class ActivityMyCollectListBindingImpl extends ActivityMyCollectListBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only three views are found by id. Slots 1 to 4 hold the views that executeBindings
        // writes; mapBindings locates those by their layout tags, and the constructor clears the
        // tags afterwards.
        sViewsWithIds.put(R.id.titleBar, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.titleText, 7);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public ActivityMyCollectListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 slots are the root at 0, the four bound views at 1 to 4, and the three id'd views
        // at 5 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityMyCollectListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 gives the observable slots 0, 1 and 2 that updateRegistration
        // and onFieldChange use. The casts follow the parent's parameter order, not the slot
        // order.
        super(bindingComponent, root, 3
            , (com.velvitra.ellatia.ui.custom.CustomerTitle) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            );
        // The bound views' tags are cleared once mapBindings has used them to find the views.
        this.backImage.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyLayout.setTag(null);
        this.listLayout.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4 and sits in each of the masks 0x19, 0x1a and 0x1c. As a result, a
                // full invalidate re-reads and re-applies all three visibilities.
                mDirtyFlags = 0x10L;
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
        // 33 is the view-model variable id, the same id passed to notifyPropertyChanged in the
        // setter.
        if (33 == variableId) {
            setViewModel((com.velvitra.ellatia.ui.mine.collect.viewmodel.MyCollectListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.velvitra.ellatia.ui.mine.collect.viewmodel.MyCollectListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in all three masks, so any new model, even null, makes the next pass
            // re-read every observable and move the listeners to the new ones.
            mDirtyFlags |= 0x8L;
        }
        // Observers of this binding learn that property 33 changed before the rebind is scheduled.
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for emptyVisibility, 1 for
        // backVisible and 2 for contentVisibility. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmptyVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelBackVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelLayoutVisible((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    // a field id of 0 (BR._all) means the whole observable changed
    public final boolean onChangeViewModelEmptyVisible(androidx.databinding.ObservableInt ViewModelEmptyVisible, int fieldId) {
        // ObservableInt.set reports field id 0, so every value change sets bit 0x1. Returning true
        // lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelBackVisible(androidx.databinding.ObservableInt ViewModelBackVisible, int fieldId) {
        // The back-visibility observable in slot 1 follows the same pattern and sets bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelLayoutVisible(androidx.databinding.ObservableInt ViewModelLayoutVisible, int fieldId) {
        // The contentVisibility observable in slot 2 sets bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags under one lock means a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The defaults of 0 equal View.VISIBLE, so a null view model or a null observable leaves
        // the matching views visible.
        int viewModelEmptyVisibleGet = 0;
        int viewModelBackVisibleGet = 0;
        int viewModelLayoutVisibleGet = 0;
        com.velvitra.ellatia.ui.mine.collect.viewmodel.MyCollectListVM viewModel = mViewModel;
        androidx.databinding.ObservableInt viewModelEmptyVisible = null;
        androidx.databinding.ObservableInt viewModelLayoutVisible = null;
        androidx.databinding.ObservableInt viewModelBackVisible = null;

        // 0x1f is the union of all five flag bits.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 combines 0x1 (emptyVisibility changed), 0x8 (new model) and 0x10 (invalidate
            // all). For example, when only emptyVisibility fires, dirtyFlags is 0x1 and only this
            // branch and its matching setVisibility run.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emptyVisible
                        viewModelEmptyVisible = viewModel.emptyVisibility;
                    }
                    // Registering in slot 0 moves the listener onto the current observable, or
                    // drops it when the observable is null, so later set calls reach onFieldChange
                    // case 0.
                    updateRegistration(0, viewModelEmptyVisible);


                    if (viewModelEmptyVisible != null) {
                        // read viewModel.emptyVisible.get()
                        viewModelEmptyVisibleGet = viewModelEmptyVisible.get();
                    }
            }
            // 0x1a is 0x2 | 0x8 | 0x10.
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.backVisible
                        viewModelBackVisible = viewModel.backVisible;
                    }
                    updateRegistration(1, viewModelBackVisible);


                    if (viewModelBackVisible != null) {
                        // read viewModel.backVisible.get()
                        viewModelBackVisibleGet = viewModelBackVisible.get();
                    }
            }
            // 0x1c is 0x4 | 0x8 | 0x10.
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.layoutVisible
                        viewModelLayoutVisible = viewModel.contentVisibility;
                    }
                    updateRegistration(2, viewModelLayoutVisible);


                    if (viewModelLayoutVisible != null) {
                        // read viewModel.layoutVisible.get()
                        viewModelLayoutVisibleGet = viewModelLayoutVisible.get();
                    }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The int goes straight to setVisibility, so the observable must hold View.VISIBLE,
            // INVISIBLE or GONE.
            this.backImage.setVisibility(viewModelBackVisibleGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // emptyLayout follows the view model's contentVisibility field, which is read through
            // slot 2.
            this.emptyLayout.setVisibility(viewModelLayoutVisibleGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The list container and the refresh layout both take the emptyVisibility value, so
            // they always show or hide together.
            this.listLayout.setVisibility(viewModelEmptyVisibleGet);
            this.refreshLayout.setVisibility(viewModelEmptyVisibleGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.emptyVisible
        flag 1 (0x2L): viewModel.backVisible
        flag 2 (0x4L): viewModel.layoutVisible
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
