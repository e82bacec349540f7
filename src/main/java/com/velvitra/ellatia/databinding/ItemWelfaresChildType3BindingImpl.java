/*
 * Keeps one tagged child of a ConstraintLayout in step with completed: shown when false, INVISIBLE
 * when true. It also hosts an included layout plus a ProgressBar and a TextView, which it does not
 * update here. Changes set bits in mDirtyFlags and request a rebind. executeBindings takes a
 * snapshot of the bits, applies visibility, then rebinds the include, which shares the lifecycle
 * owner and counts in hasPendingBindings.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.velvitra.ellatia.R;

public class ItemWelfaresChildType3BindingImpl extends ItemWelfaresChildType3Binding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are five slots. The include named item_welfares_child_common, inflated from
        // R.layout.t3 under the root, goes in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"item_welfares_child_common"},
            new int[] {2},
            new int[] {R.layout.t3});
        // R.id.Fc and R.id.ff are found by id into slots 3 and 4, which the constructor passes on
        // as progressBar and valueText.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.Fc, 3);
        sViewsWithIds.put(R.id.ff, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.view.View mboundView1;

    public ItemWelfaresChildType3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 and 1 come from tags on the root and the child. The count 5 covers the highest
        // index used, 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemWelfaresChildType3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.velvitra.ellatia.databinding.ItemWelfaresChildCommonBinding) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        setContainedBinding(this.common);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Puts the flags into the full-refresh state so the first pass sets the child visible even
        // before completed is assigned.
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
        // Only id 12 is bound. The Boolean is unboxed, so null is not accepted, and other ids
        // return false.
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
            // Bit 0x2 records the completed change; property listeners hear id 12 before the
            // rebind is queued.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // common gets the same owner, so its own bindings follow the same lifecycle.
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
        // The flags are taken and cleared under one lock, so a setter running during the pass adds
        // its bit back and is handled by the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean completed = mCompleted;
        int completedViewINVISIBLEViewVISIBLE = 0;

        // Mask 0x6 means completed (0x2) or full refresh (0x4). Example: flags of 0x1, set only by
        // a change in common, skip the visibility update, though common is still rebound below.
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
