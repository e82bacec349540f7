/*
 * Binds the home layout, whose child views are all found by id, with no variables and no
 * expressions. The constructor casts the seven collected views into the superclass constructor,
 * where slot 0, a RelativeLayout, is the second argument. It then clears the root tag and stores
 * the binding on the root, and executeBindings only resets the dirty flags.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvitra.ellatia.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sf, 1);
        sViewsWithIds.put(R.id.rf, 2);
        sViewsWithIds.put(R.id.qf, 3);
        sViewsWithIds.put(R.id.nf, 4);
        sViewsWithIds.put(R.id.pf, 5);
        // Ids sf to of fill slots 1 to 6, so the array passed to mapBindings has 7 entries with
        // the root at slot 0.
        sViewsWithIds.put(R.id.of, 6);
    }

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            ,(android.widget.RelativeLayout) bindings[4]
            ,(android.widget.RelativeLayout) bindings[0]
            ,(android.widget.ImageView) bindings[6]
            ,(com.google.android.material.tabs.TabLayout) bindings[5]
            ,(android.widget.TextView) bindings[3]
            ,(android.widget.RelativeLayout) bindings[2]
            ,(androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
        // The tag is cleared once mapBindings has used it, and setRootTag then stores this binding
        // on the root so it can be looked up from the view.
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
    public boolean setVariable(int variableId, Object variable)  {
        // No ids are handled, yet every call returns true and the value is discarded.
        boolean variableSet = true;
            return variableSet;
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
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
