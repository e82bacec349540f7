/*
 * Concrete binding with no variables. The first constructor maps the inflated view tree into a
 * two-slot array, and the second casts slot 0 to the root and slot 1 to tvReport. dirtyFlags
 * tracks pending work: invalidateAll sets bit 0 and requests a rebind, and executeBindings only
 * clears the flags because nothing is bound.
 */
package com.velvitra.ellatia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvitra.ellatia.R;

public class DialogFeedbackBindingImpl extends DialogFeedbackBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Slot 1 of the bindings array receives the view with this id, which becomes tvReport; slot
     * 0 holds the root view.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.tv_report, 1);
    }

    @NonNull
    public final ConstraintLayout contentLayout;

    public long dirtyFlags = -1L;

    public DialogFeedbackBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 2 is the array size: one slot for the root and one for tvReport.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
    }

    public DialogFeedbackBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        );
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.contentLayout.setTag(null);

        setRootTag(root);
        // Marks the root dirty so that the first rebind pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Bit 0x1, set by invalidateAll, counts as pending until executeBindings resets the
            // flags to 0.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered, so false is returned for every field id.
        return false;
    }


    @Override
    public void executeBindings() {
        // Locks the same monitor as invalidateAll and hasPendingBindings so the reset cannot
        // interleave with a concurrent invalidation.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): root
    flag mapping end*/
}
