/*
 * Binds a nine-slot layout that has no variables to the views of ItemActorVideoBinding: eight IDs
 * map to slots 1 to 8, and slot 0 is the outer LinearLayout. invalidateAll marks bit 0x1 and
 * requests a rebind, while executeBindings only resets the flags.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvitra.ellatia.R;

public class ItemActorVideoBindingImpl extends ItemActorVideoBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.c9, 1);
        sViewsWithIds.put(R.id.e9, 2);
        sViewsWithIds.put(R.id.d9, 3);
        sViewsWithIds.put(R.id.i9, 4);
        sViewsWithIds.put(R.id.h9, 5);
        sViewsWithIds.put(R.id.g9, 6);
        sViewsWithIds.put(R.id.f9, 7);
        sViewsWithIds.put(R.id.j9, 8);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ItemActorVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: slot 0 for the outer view plus the eight entries of sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ItemActorVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives the slots in the order 1, 3, 2, 7, 6, 5, 4, 8, each cast to its
        // parameter's type; for example, the second argument, a TextView, comes from slot 3
        // (R.id.d9).
        super(bindingComponent, root, 0
            , (com.velvitra.ellatia.ui.custom.CornerImageView) bindings[1]
            , (TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier flag bits are replaced by the single
                // full-rebind bit.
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
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        // Clearing under the same lock that hasPendingBindings takes makes the zeroed long visible
        // to that method on any thread.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
