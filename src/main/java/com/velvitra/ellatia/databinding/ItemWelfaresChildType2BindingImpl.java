/*
 * Binds a layout with a RecyclerView, two plain views, a tagged child and an included layout; only
 * the tagged child reacts to data, showing when completed is false and turning INVISIBLE when it
 * is true. setCompleted flags bit 0x2 and requests a rebind. executeBindings takes and clears
 * mDirtyFlags, applies visibility, then rebinds the include. The include, common, receives the
 * same lifecycle owner and is consulted by hasPendingBindings.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.velvitra.ellatia.R;

public class ItemWelfaresChildType2BindingImpl extends ItemWelfaresChildType2Binding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are six slots in all. The include under the root (index 0), named
        // item_welfares_child_common and inflated from R.layout.t3, lands in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"item_welfares_child_common"},
            new int[] {2},
            new int[] {R.layout.t3});
        // Views found only by id fill slots 3 to 5: R.id.u0, R.id.L6 and R.id.kd, in that order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.u0, 3);
        sViewsWithIds.put(R.id.L6, 4);
        sViewsWithIds.put(R.id.kd, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.view.View mboundView1;

    public ItemWelfaresChildType2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemWelfaresChildType2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes first because the parent constructor takes recyclerView before common; slots
        // 4 and 5 become firstView and secondView.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.velvitra.ellatia.databinding.ItemWelfaresChildCommonBinding) bindings[2]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            );
        setContainedBinding(this.common);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Narrows the all-ones starting flags to a full refresh and schedules the first pass.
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
        // Pending work in common also keeps this binding reported as pending.
        if (common.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only id 12. A null value would fail when unboxed to boolean, and any other id
        // returns false.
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
    private boolean onChangeCommon(com.velvitra.ellatia.databinding.ItemWelfaresChildCommonBinding Common, int fieldId) {
        // Only fieldId 0 marks the common bit and is reported as handled.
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
        // Taking and clearing the flags together under the lock means a change made during this
        // pass flags itself again for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean completed = mCompleted;
        int completedViewINVISIBLEViewVISIBLE = 0;

        // Runs when completed (0x2) or full refresh (0x4) is set. For example, after invalidateAll
        // the flags are 0x4, so with completed still false the child is set VISIBLE. A change to
        // common alone (0x1) leaves visibility alone.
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
        // common is rebound on each pass regardless of which bits were set.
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
