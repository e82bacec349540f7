/*
 * Concrete binding for the video row that only locates views and has no data variables. The static
 * table maps four view ids to slots 1 to 4; slot 0 is the tagged root. The constructor casts each
 * slot into its superclass field. invalidateAll, hasPendingBindings and executeBindings only set,
 * test and clear the dirty field, so no view content is ever written here.
 */
package com.velvitra.ellatia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvitra.ellatia.R;
import com.velvitra.ellatia.ui.custom.CornerImageView;

public class ItemVideoDetainmentItemBindingImpl extends ItemVideoDetainmentItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Per the cast order in the constructor below, Y4 is cornerImage, yg is durationText, W4
        // is imageView and ag is titleText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Y4, 1);
        sViewsWithIds.put(R.id.yg, 2);
        sViewsWithIds.put(R.id.W4, 3);
        sViewsWithIds.put(R.id.ag, 4);
    }

    public ItemVideoDetainmentItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemVideoDetainmentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[3]
            , (CornerImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        // Only the root carries a binding tag; the other four views were found by id, so only the
        // root's tag is cleared.
        this.rootLayout.setTag(null);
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
            // Every variable id is reported as accepted although nothing is stored, so a caller
            // setting any variable sees true.
            return true;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a rebind does; hasPendingBindings then returns false until
            // the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
