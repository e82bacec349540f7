/*
 * Keeps one tagged child of a ConstraintLayout visible while completed is false and INVISIBLE once
 * it is true, and holds eight other views that it does not update. With no included layout and no
 * observed field, mDirtyFlags uses just two bits: 0x1 for completed and 0x2 for a full refresh.
 * setCompleted sets a bit and requests a rebind, and executeBindings takes a snapshot of the bits
 * and applies visibility.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvitra.ellatia.R;

public class ItemWelfaresChildType5BindingImpl extends ItemWelfaresChildType5Binding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Eight views are found by id alone and fill slots 2 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.O1, 2);
        sViewsWithIds.put(R.id.fj, 3);
        sViewsWithIds.put(R.id.x0, 4);
        sViewsWithIds.put(R.id.z0, 5);
        sViewsWithIds.put(R.id.ej, 6);
        sViewsWithIds.put(R.id.Dc, 7);
        sViewsWithIds.put(R.id.W2, 8);
        sViewsWithIds.put(R.id.Di, 9);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.view.View mboundView1;

    public ItemWelfaresChildType5BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are ten slots: 0 and 1 are the tagged root and child, and 2 to 9 are the id-only
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ItemWelfaresChildType5BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is zero, so nothing is observed. Slots reach the fields out of
        // order; for example, slot 4 (R.id.x0) is imgClose and slot 2 (R.id.O1) is rootLayout6.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (com.velvitra.ellatia.ui.custom.TaskProgressBarView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone falls inside the 0x3 mask, so the first pass sets the child's
                // visibility even if completed is never assigned.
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
        // With no include, only this binding's own flags decide the result.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 12 is handled, and the value must be a non-null Boolean because it is unboxed.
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
            // Here completed is bit 0x1.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so every call reports no change.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock lets a setCompleted during this pass flag
        // itself again for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean completed = mCompleted;
        int completedViewINVISIBLEViewVISIBLE = 0;

        // Example: after setCompleted(true) the flags are 0x1, which matches mask 0x3, so the
        // child becomes INVISIBLE and keeps its layout space.
        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                    if (completed) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
            }


                // read completed ? View.INVISIBLE : View.VISIBLE
                completedViewINVISIBLEViewVISIBLE = ((completed) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setVisibility(completedViewINVISIBLEViewVISIBLE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): completed
        flag 1 (0x2L): invalidate all
        flag 2 (0x4L): completed == false
        flag 3 (0x8L): completed == true
    flag mapping end*/
}
