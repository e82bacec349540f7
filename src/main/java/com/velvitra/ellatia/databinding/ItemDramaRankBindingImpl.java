/*
 * Binds a drama rank item by view lookup only, with no variables. Seven ids map to slots 1 to 7,
 * and mapBindings fills an eight-slot array with the ConstraintLayout root at slot 0. The
 * constructor passes the root as rootLayout together with seven typed child views. A rebind pass
 * only clears the single-bit dirty mask.
 */
package com.velvitra.ellatia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velvitra.ellatia.R;

public class ItemDramaRankBindingImpl extends ItemDramaRankBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids fill slots 1 to 7 in this order, and each slot must hold the view type cast in
        // the constructor, or a ClassCastException follows.
        sViewsWithIds.put(R.id.Y4, 1);
        sViewsWithIds.put(R.id.W4, 2);
        sViewsWithIds.put(R.id.eg, 3);
        sViewsWithIds.put(R.id.gg, 4);
        sViewsWithIds.put(R.id.cg, 5);
        sViewsWithIds.put(R.id.fg, 6);
        sViewsWithIds.put(R.id.dg, 7);
    }
    public long mDirtyFlags = -1L;

    public ItemDramaRankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ItemDramaRankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight views reach the parent: the root from slot 0, an image, a rounded cover and five
        // text views. Their parameter order is not slot order, for example slot 5 comes before
        // slot 7.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (com.velvitra.ellatia.ui.custom.CornerImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // The root is passed on as rootLayout, so its tag is cleared here before setRootTag
        // registers the binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices because no variable has its own bit.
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
        // Accepts any id and stores nothing, since this binding has no variable fields.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
