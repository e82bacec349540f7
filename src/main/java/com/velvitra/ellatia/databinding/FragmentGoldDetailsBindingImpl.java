/*
 * Binds the gold-details layout, a LinearLayout root with a SmartRefreshLayout and a RecyclerView,
 * and accepts a GoldDetailsVM under variable id 33. The model is only stored and no expression
 * reads it, so each binding pass just clears the dirty flags that invalidateAll set.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvitra.ellatia.R;

public class FragmentGoldDetailsBindingImpl extends FragmentGoldDetailsBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.Ke, 1);
        // Slots 1 and 2 come from view ids Ke and Qc. The constructor passes slot 2 as the
        // RecyclerView and slot 1 as the SmartRefreshLayout.
        sViewsWithIds.put(R.id.Qc, 2);
    }
    // views
    public final android.widget.LinearLayout rootLayout;

    public FragmentGoldDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentGoldDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            ,(androidx.recyclerview.widget.RecyclerView) bindings[2]
            ,(com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit 0x2, replacing the all-ones starting value.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Id 33 is the only variable accepted; other ids store nothing and return false.
        if (33 == variableId) {
            setVm((com.velvitra.ellatia.ui.withdrawal.viewmodel.GoldDetailsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(com.velvitra.ellatia.ui.withdrawal.viewmodel.GoldDetailsVM Vm) {
        // Stores the reference without setting flag 0x1 or queuing a rebind, so views already
        // shown are not touched.
        this.mVm = Vm;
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
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
