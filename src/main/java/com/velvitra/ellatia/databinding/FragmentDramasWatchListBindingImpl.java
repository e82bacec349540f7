/*
 * Binds the watch-list layout to a DramasWatchListVM and drives the visibility of contentLayout
 * from the view model's emptyVisibility LiveData. Calling setVm, or setVariable with id 31, stores
 * the model, marks it dirty and queues a rebind. executeBindings then registers the LiveData in
 * observed-field slot 0 and copies its value into the view. Later value changes come back through
 * onFieldChange and onChangeLiveEvent, which set that field's flag so the next pass repeats the
 * read.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvitra.ellatia.R;

public class FragmentDramasWatchListBindingImpl extends FragmentDramasWatchListBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 6 come from view ids. Slot 1 is absent here because contentLayout is located
        // by the binding tag it carries, which is why the constructor clears that tag.
        sViewsWithIds.put(R.id.mf, 2);
        sViewsWithIds.put(R.id.Le, 3);
        sViewsWithIds.put(R.id.Id, 4);
        sViewsWithIds.put(R.id.Y6, 5);
        sViewsWithIds.put(R.id.og, 6);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentDramasWatchListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentDramasWatchListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed-field slots, used for emptyVisibility. Each cast below
        // must match the view stored at that index, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 1
            ,(android.widget.LinearLayout) bindings[1]
            ,(android.widget.LinearLayout) bindings[5]
            ,(androidx.recyclerview.widget.RecyclerView) bindings[4]
            ,(com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            ,(android.widget.ImageView) bindings[2]
            ,(android.widget.TextView) bindings[6]
            );
        this.contentLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 31 is the only variable handled; for any other id nothing is stored and false is
        // returned.
        if (31 == variableId) {
            setVm((com.velvitra.ellatia.ui.home.viewmodel.DramasWatchListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(com.velvitra.ellatia.ui.home.viewmodel.DramasWatchListVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLiveEvent((com.velvitra.ellatia.mvvm.base.event.SingleLiveEvent) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLiveEvent(com.velvitra.ellatia.mvvm.base.event.SingleLiveEvent LiveEvent, int fieldId) {
        switch (fieldId) {
            // A change reported under BR._all sets flag 0x1, and returning true makes the base
            // class schedule a rebind; any other field id is ignored with false.
            case com.velvitra.ellatia.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        java.lang.Integer vmEmptyVisibilityGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> vmEmptyVisibility = null;
        int vmEmptyVisibilityValue = 0;
        synchronized(this) {
            // The flags are copied and reset together under the lock. A change that arrives while
            // the views are being updated then sets fresh bits for the following pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velvitra.ellatia.ui.home.viewmodel.DramasWatchListVM vm = mVm;
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.emptyVisibility
                    vmEmptyVisibility = vm.emptyVisibility;
                }
                // This call runs even when the model or field is null, which drops any earlier
                // observation in slot 0. Once a lifecycle owner is set, a non-null LiveData is
                // observed and its changes return through onFieldChange.
                updateLiveDataRegistration(0, vmEmptyVisibility);


                if (vmEmptyVisibility != null) {
                    // read vm.emptyVisibility.getValue()
                    vmEmptyVisibilityGetValue = vmEmptyVisibility.getValue();
                }


            // read androidx.databinding.ViewDataBinding.safeUnbox(vm.emptyVisibility.getValue())
            vmEmptyVisibilityValue = androidx.databinding.ViewDataBinding.safeUnbox(vmEmptyVisibilityGetValue);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // safeUnbox turns a missing value into 0, which is View.VISIBLE, so with no model or
            // no value yet the content stays shown; a value of 8 (View.GONE) hides it.
            this.contentLayout.setVisibility(vmEmptyVisibilityValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.emptyVisibility
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
