/*
 * Shows or hides one tagged child of a ConstraintLayout from a single boolean, completed, and also
 * hosts one included layout. setCompleted marks a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes a snapshot of the bits and clears them, sets the child's visibility,
 * then runs the included binding's pending work. The included binding, common, shares the
 * lifecycle owner, and its pending state counts toward hasPendingBindings.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.velvitra.ellatia.R;

public class ItemWelfaresChildType1BindingImpl extends ItemWelfaresChildType1Binding {

    /**
     * One include sits under the root at index 0: the layout named item_welfares_child_common,
     * inflated from R.layout.t3, fills bindings slot 2 of the 3 slots.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"item_welfares_child_common"},
            new int[] {2},
            new int[] {R.layout.t3});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.view.View mboundView1;

    /**
     * mapBindings walks the inflated tree into three slots: 0 is the root, 1 the tagged child view
     * and 2 the included binding. sViewsWithIds is null, so no slot is found by id alone.
     */
    public ItemWelfaresChildType1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemWelfaresChildType1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.velvitra.ellatia.databinding.ItemWelfaresChildCommonBinding) bindings[2]
            );
        // Linking common as a contained binding lets rebind requests from the include pass through
        // this binding.
        setContainedBinding(this.common);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with the full-refresh bit and schedules the first
        // pass, so the child is set even if completed is never assigned (mCompleted starts false,
        // which gives VISIBLE).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        this.common.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (common.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 12 is accepted. Its value must be a non-null Boolean, because it is unboxed into
        // setCompleted, and any other id returns false.
        if (12 == variableId) {
            setCompleted((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCompleted(boolean Completed) {
        this.mCompleted = Completed;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.common.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCommon((com.velvitra.ellatia.databinding.ItemWelfaresChildCommonBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeCommon(com.velvitra.ellatia.databinding.ItemWelfaresChildCommonBinding CommonBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so a setCompleted that lands during this
        // pass sets its bit again and gets its own pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean completed = mCompleted;
        int completedViewINVISIBLEViewVISIBLE = 0;

        // Mask 0x6 covers completed (0x2) and full refresh (0x4). Example: setCompleted(true) sets
        // 0x2, so the child becomes INVISIBLE and keeps its layout space, while false gives
        // VISIBLE. A change to common alone (0x1) skips this block and leaves the child as it was.
        if ((dirtyFlags & 0x6L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                    if (completed) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
            }


                // read completed ? View.INVISIBLE : View.VISIBLE
                completedViewINVISIBLEViewVISIBLE = ((completed) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView1.setVisibility(completedViewINVISIBLEViewVISIBLE);
        }
        // The include is rebound on every pass, whichever bits were set.
        executeBindingsOn(common);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): common
        flag 1 (0x2L): completed
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): completed == false
        flag 4 (0x10L): completed == true
    flag mapping end*/
}
