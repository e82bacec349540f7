/*
 * Binds a seven-slot layout that has no variables. Six view IDs map to slots 1 to 6, the
 * constructor casts each slot to the type ItemActorClipsBinding expects, and slot 0 is kept as the
 * outer LinearLayout. invalidateAll sets bit 0x1 and requests a rebind; executeBindings clears the
 * flags, since no view depends on data.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvitra.ellatia.R;

public class ItemActorClipsBindingImpl extends ItemActorClipsBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.W8, 1);
        sViewsWithIds.put(R.id.Y8, 2);
        sViewsWithIds.put(R.id.b9, 3);
        sViewsWithIds.put(R.id.a9, 4);
        sViewsWithIds.put(R.id.Z8, 5);
        sViewsWithIds.put(R.id.X8, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ItemActorClipsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemActorClipsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's field order differs from slot order: titleText takes slot 6 (R.id.X8) while
        // subtitleText takes slot 2 (R.id.Y8), so reordering the ID table means changing these
        // indices as well.
        super(bindingComponent, root, 0
            , (com.velvitra.ellatia.ui.custom.CornerImageView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the outer view, which leaves that tag
        // free afterwards.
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
        // Returns true for every id and stores nothing, since the class has no variable fields to
        // set.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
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
