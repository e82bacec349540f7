/*
 * Fills ActivityRelativityAgreementBinding from a LinearLayout root and five views found by id,
 * with no binding variables. mapBindings collects the root and those views into a six-slot array,
 * and the long constructor casts each slot and keeps the root as mboundView0. mDirtyFlags is the
 * only state that changes. invalidateAll raises it, executeBindings clears it and
 * hasPendingBindings tests it, all under the instance lock.
 */
package com.velvitra.ellatia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velvitra.ellatia.R;

public class ActivityRelativityAgreementBindingImpl extends ActivityRelativityAgreementBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 becomes titleBar, and slots 2 to 5 become firstLayout through fourthLayout in
        // order. This is how the constructor below casts them.
        sViewsWithIds.put(R.id.Af, 1);
        sViewsWithIds.put(R.id.od, 2);
        sViewsWithIds.put(R.id.pd, 3);
        sViewsWithIds.put(R.id.qd, 4);
        sViewsWithIds.put(R.id.rd, 5);
    }

    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityRelativityAgreementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: slot 0 for the root plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ActivityRelativityAgreementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.RelativeLayout) bindings[5]
                , (com.velvitra.ellatia.ui.custom.CustomerTitle) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag once the root sits in slot 0.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 1 and schedules a rebind, so a pending binding is reported until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // With no variables there is nothing to write to the views, so a rebind only clears the
        // flag.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so any change notification is ignored.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any variableId.
        boolean variableSet = true;
        return variableSet;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
