/*
 * Binds the novel reading screen's layout for view lookup only, with no variables or expressions.
 * The first constructor has mapBindings fill an 18-slot array: slot 0 is the root and slots 1 to
 * 17 are views found by id. The second constructor casts those slots into the parent's typed
 * fields. invalidateAll and executeBindings only set and clear the dirty flag, so a rebind changes
 * no view.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvitra.ellatia.R;

public class ActivityNovelMainBindingImpl extends ActivityNovelMainBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.Hc, 1);
        sViewsWithIds.put(R.id.b7, 2);
        sViewsWithIds.put(R.id.a5, 3);
        sViewsWithIds.put(R.id.xg, 4);
        sViewsWithIds.put(R.id.vg, 5);
        sViewsWithIds.put(R.id.W6, 6);
        sViewsWithIds.put(R.id.wg, 7);
        sViewsWithIds.put(R.id.Pj, 8);
        sViewsWithIds.put(R.id.Qj, 9);
        sViewsWithIds.put(R.id.Rj, 10);
        sViewsWithIds.put(R.id.Sj, 11);
        sViewsWithIds.put(R.id.sg, 12);
        sViewsWithIds.put(R.id.Kj, 13);
        sViewsWithIds.put(R.id.ig, 14);
        sViewsWithIds.put(R.id.Jj, 15);
        sViewsWithIds.put(R.id.Y6, 16);
        sViewsWithIds.put(R.id.og, 17);
    }

    public ActivityNovelMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is one more than 17, the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public ActivityNovelMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order; for example
        // the root RelativeLayout in slot 0 is the sixth argument. If two casts of different types
        // are swapped, creation fails with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[2]
            , (com.galrario.reader.view.PageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (com.velvitra.ellatia.view.ViewRadiusBorder) bindings[8]
            , (com.velvitra.ellatia.view.ViewRadiusBorder) bindings[9]
            , (com.velvitra.ellatia.view.ViewRadiusBorder) bindings[10]
            , (com.velvitra.ellatia.view.ViewRadiusBorder) bindings[11]
            );
        // Only the root carried a binding tag, so it is the only tag cleared.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, this one bit stands for all state; its only effect is to keep
                // hasPendingBindings true until the next executeBindings.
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
        // Reports success for every id, but the value is never stored or read.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No view is updated; clearing the flag is the whole of a rebind here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
