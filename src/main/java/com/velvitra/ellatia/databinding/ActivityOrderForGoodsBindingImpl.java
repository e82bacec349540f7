/*
 * Binds the goods order screen's layout for view lookup only. mapBindings fills seven slots: the
 * root RelativeLayout at slot 0 and six views found by id. The constructor casts the six into the
 * parent's fields and keeps the root as container. With no variables, invalidateAll and
 * executeBindings only set and clear the dirty flag.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvitra.ellatia.R;

public class ActivityOrderForGoodsBindingImpl extends ActivityOrderForGoodsBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ec, 1);
        sViewsWithIds.put(R.id.Yb, 2);
        sViewsWithIds.put(R.id.bc, 3);
        sViewsWithIds.put(R.id.Xb, 4);
        sViewsWithIds.put(R.id.Zb, 5);
        sViewsWithIds.put(R.id.ac, 6);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout container;

    public ActivityOrderForGoodsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is one more than 6, the highest slot index above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityOrderForGoodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order: back image from slot 2, footer 5, content
        // layout 6, list 4, refresh layout 3, bottom bar 1. A mismatch between slot and type
        // throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.scwang.smart.refresh.footer.ClassicsFooter) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (com.velvitra.ellatia.ui.custom.SlideRecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.container = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's binding tag once mapBindings has used it to find the view.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks the binding dirty; it only affects what hasPendingBindings
                // returns.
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
        // Every id returns true and the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to bind, so a pass just resets the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
