/*
 * Binds the click-like row layout by finding its six id-mapped child views and the root, passing
 * them to the superclass and scheduling one rebind. No variables are bound, so executeBindings
 * only clears the pending flag, which turns hasPendingBindings false.
 */
package com.velvitra.ellatia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velvitra.ellatia.R;

public class ItemMyClickLikeBindingImpl extends ItemMyClickLikeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its slot in the bindings array, with slot 0 left for the root
        // layout. Example: the view with id m3 lands in slot 1 and is passed as firstImage.
        sViewsWithIds.put(R.id.m3, 1);
        sViewsWithIds.put(R.id.vc, 2);
        sViewsWithIds.put(R.id.mg, 3);
        sViewsWithIds.put(R.id.P4, 4);
        sViewsWithIds.put(R.id.ng, 5);
        sViewsWithIds.put(R.id.P6, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemMyClickLikeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots hold the root at 0 plus the six ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemMyClickLikeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: slot 4 becomes secondImage and slot 6 becomes
        // firstText, so renumbering an id in the map moves that view into a different field.
        super(bindingComponent, root, 0
            , (com.velvitra.ellatia.ui.custom.CornerImageView) bindings[1]
            , (com.velvitra.ellatia.ui.custom.CornerImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so a rebind only consumes the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
