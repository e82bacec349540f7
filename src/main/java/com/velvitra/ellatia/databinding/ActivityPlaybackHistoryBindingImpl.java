/*
 * Binds five ObservableInt visibility values of a PlayHistoryVM to six views of the history
 * screen. Slots 0 to 6 are the bound views, found by their binding tags and cleared in the
 * constructor, and slots 7 to 13 come from the id table. Each observable has its own dirty bit (0
 * to 4), the view model has bit 5 and a full invalidate has bit 6. A change sets its bit through
 * onFieldChange and a rebind is scheduled. executeBindings then snapshots and clears the flags,
 * re-reads and re-registers only the observables whose group matches, and calls setVisibility on
 * their views.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velvitra.ellatia.R;

public class ActivityPlaybackHistoryBindingImpl extends ActivityPlaybackHistoryBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;

    static {
        // No layouts are included here, so mapBindings has no child bindings to build.
        includedLayouts = null;
        // Only the unbound views are listed. The bound ones in slots 0 to 6 are found by tag
        // instead.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.W1, 7);
        viewIdMap.put(R.id.yc, 8);
        viewIdMap.put(R.id.zc, 9);
        viewIdMap.put(R.id.wc, 10);
        viewIdMap.put(R.id.lg, 11);
        viewIdMap.put(R.id.tc, 12);
        viewIdMap.put(R.id.uc, 13);
    }
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    /**
     * Slot 2 is shown and hidden together with refreshLayout.
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    public ActivityPlaybackHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 14 must exceed the largest slot index used, which is 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includedLayouts, viewIdMap));
    }
    public ActivityPlaybackHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 matches the five local fields watched in onFieldChange. The casts must keep the
        // superclass parameter order.
        super(bindingComponent, root, 5
            , (com.velvitra.ellatia.ui.custom.CustomerTitle) bindings[7]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[2];
        this.scrollView.setTag(null);
        // Every view in slots 0 to 6 had a binding tag, and all seven are cleared here once they
        // are mapped.
        this.historyContainer.setTag(null);
        this.refreshLayout.setTag(null);
        this.countText.setTag(null);
        this.hintText.setTag(null);
        this.clearText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every read mask in executeBindings, so this alone makes all five
                // groups run.
                mDirtyFlags = 0x40L;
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
        // 33 is the variable id this layout accepts for its view model. Any other id returns
        // false.
        if (33 == variableId) {
            setViewModel((com.velvitra.ellatia.ui.mine.history.viewmodel.PlayHistoryVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.velvitra.ellatia.ui.mine.history.viewmodel.PlayHistoryVM ViewModel) {
        this.mViewModel = ViewModel;
        // Bit 5 (0x20) is in every read mask, so the next pass re-reads all five observables from
        // the new object and moves the listeners onto them.
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Tells listeners of this binding that variable 33 changed.
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 4 follow the order of the updateRegistration calls in
        // executeBindings, and each handler sets the matching bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelClearVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelHistoryVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelRefreshVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelCountVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelHintVisibility((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelClearVisibility(androidx.databinding.ObservableInt ViewModelClearVisibility, int fieldId) {
        // fieldId 0 means the int's value changed. Setting 0x1 makes only the group under mask
        // 0x61 run next time.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelHistoryVisibility(androidx.databinding.ObservableInt ViewModelHistoryVisibility, int fieldId) {
        // Sets 0x2, so only the group under mask 0x62 runs, which updates historyContainer alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefreshVisibility(androidx.databinding.ObservableInt ViewModelRefreshVisibility, int fieldId) {
        // Sets 0x4, which selects the scroll view and refresh layout group, mask 0x64.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCountVisibility(androidx.databinding.ObservableInt ViewModelCountVisibility, int fieldId) {
        // Sets 0x8, which selects the countText group, mask 0x68.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelHintVisibility(androidx.databinding.ObservableInt ViewModelHintVisibility, int fieldId) {
        // Sets 0x10, which selects the hintText group, mask 0x70.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together under the lock. A change that lands after this
        // point sets its bit again for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are used when the view model or an observable is null. 0 is View.VISIBLE,
        // so in that case the views are shown.
        int viewModelClearVisibilityGet = 0;
        int viewModelRefreshVisibilityGet = 0;
        int viewModelHistoryVisibilityGet = 0;
        int viewModelHintVisibilityGet = 0;
        androidx.databinding.ObservableInt viewModelHistoryVisibility = null;
        int viewModelCountVisibilityGet = 0;
        androidx.databinding.ObservableInt viewModelClearVisibility = null;
        androidx.databinding.ObservableInt viewModelRefreshVisibility = null;
        // The field is read once, so all five groups in this pass use the same object.
        com.velvitra.ellatia.ui.mine.history.viewmodel.PlayHistoryVM viewModel = mViewModel;
        androidx.databinding.ObservableInt viewModelHintVisibility = null;
        androidx.databinding.ObservableInt viewModelCountVisibility = null;

        // 0x7f covers all seven bits. If none is set, no observable is read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is bit 6, bit 5 and bit 0. For example, setViewModel leaves 0x20, and 0x20 &
            // 0x61 is 0x20, so this group runs. A change to only editVisibility leaves 0x2, and
            // 0x2 & 0x61 is 0, so this group is skipped.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.clearVisibility
                        viewModelClearVisibility = viewModel.yesterdayVisibility;
                    }
                    // Moves the listener at local field 0 onto this observable, or removes it when
                    // the value is null, so that later set() calls reach onFieldChange case 0.
                    updateRegistration(0, viewModelClearVisibility);


                    // A null observable leaves the value at 0, which is View.VISIBLE.
                    if (viewModelClearVisibility != null) {
                        // read viewModel.clearVisibility.get()
                        viewModelClearVisibilityGet = viewModelClearVisibility.get();
                    }
            }
            // Same pattern for local field 1, with its own bit 0x2.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.historyVisibility
                        viewModelHistoryVisibility = viewModel.editVisibility;
                    }
                    updateRegistration(1, viewModelHistoryVisibility);


                    if (viewModelHistoryVisibility != null) {
                        // read viewModel.historyVisibility.get()
                        viewModelHistoryVisibilityGet = viewModelHistoryVisibility.get();
                    }
            }
            // Local field 2, bit 0x4.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refreshVisibility
                        viewModelRefreshVisibility = viewModel.listVisibility;
                    }
                    updateRegistration(2, viewModelRefreshVisibility);


                    if (viewModelRefreshVisibility != null) {
                        // read viewModel.refreshVisibility.get()
                        viewModelRefreshVisibilityGet = viewModelRefreshVisibility.get();
                    }
            }
            // Local field 3, bit 0x8.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.countVisibility
                        viewModelCountVisibility = viewModel.earlierVisibility;
                    }
                    updateRegistration(3, viewModelCountVisibility);


                    if (viewModelCountVisibility != null) {
                        // read viewModel.countVisibility.get()
                        viewModelCountVisibilityGet = viewModelCountVisibility.get();
                    }
            }
            // Local field 4, bit 0x10.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hintVisibility
                        viewModelHintVisibility = viewModel.todayVisibility;
                    }
                    updateRegistration(4, viewModelHintVisibility);


                    if (viewModelHintVisibility != null) {
                        // read viewModel.hintVisibility.get()
                        viewModelHintVisibilityGet = viewModelHintVisibility.get();
                    }
            }
        }
        // The views are written only under the same masks used for reading, so a view whose source
        // did not change is left alone.
        if ((dirtyFlags & 0x64L) != 0) {

            // Both views take the same value in the same block, so they are always shown or hidden
            // together.
            this.scrollView.setVisibility(viewModelRefreshVisibilityGet);
            this.refreshLayout.setVisibility(viewModelRefreshVisibilityGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.historyContainer.setVisibility(viewModelHistoryVisibilityGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.countText.setVisibility(viewModelCountVisibilityGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.hintText.setVisibility(viewModelHintVisibilityGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.clearText.setVisibility(viewModelClearVisibilityGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.clearVisibility
        flag 1 (0x2L): viewModel.historyVisibility
        flag 2 (0x4L): viewModel.refreshVisibility
        flag 3 (0x8L): viewModel.countVisibility
        flag 4 (0x10L): viewModel.hintVisibility
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): invalidateAll
    flag mapping end*/
}
