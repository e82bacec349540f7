/*
 * Binds the goods order details layout for view lookup only. mapBindings fills 17 slots: the root
 * LinearLayout at slot 0 and sixteen views found by id. The second constructor casts the sixteen
 * into the parent's typed fields in that constructor's parameter order and keeps the root as
 * container. With no variables or observable fields, invalidateAll, executeBindings and
 * hasPendingBindings only set, clear and test one dirty bit.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvitra.ellatia.R;

public class ActivityOrderForGoodsDetailsBindingImpl extends ActivityOrderForGoodsDetailsBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.Jb, 1);
        sViewsWithIds.put(R.id.Lb, 2);
        sViewsWithIds.put(R.id.Rb, 3);
        sViewsWithIds.put(R.id.Wb, 4);
        sViewsWithIds.put(R.id.Sb, 5);
        sViewsWithIds.put(R.id.Ib, 6);
        sViewsWithIds.put(R.id.Hb, 7);
        sViewsWithIds.put(R.id.Mb, 8);
        sViewsWithIds.put(R.id.Ub, 9);
        sViewsWithIds.put(R.id.Nb, 10);
        sViewsWithIds.put(R.id.Vb, 11);
        sViewsWithIds.put(R.id.Kb, 12);
        sViewsWithIds.put(R.id.Ob, 13);
        sViewsWithIds.put(R.id.Tb, 14);
        sViewsWithIds.put(R.id.Qb, 15);
        sViewsWithIds.put(R.id.Pb, 16);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout container;

    public ActivityOrderForGoodsDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots cover index 0 for the root plus the highest mapped index, 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ActivityOrderForGoodsDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order here follows the parent's parameters, not the slots; for example the first two
        // arguments come from slots 7 and 6. Since several arguments share the TextView type, a
        // swap compiles and runs but stores views in the wrong fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        // The root is the only tagged view, so only its tag is cleared.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit stands for all state; hasPendingBindings stays true until
                // executeBindings clears it.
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
        // Reports success for any id without storing the value, since the layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No expressions exist, so a pass only resets the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
