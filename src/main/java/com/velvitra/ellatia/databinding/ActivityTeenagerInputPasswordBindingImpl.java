/*
 * Fills ActivityTeenagerInputPasswordBinding from a layout with a LinearLayout root, three views
 * found by id, and no binding variables. mapBindings places the root in slot 0 and the mapped
 * views in slots 1 to 3 of a four-slot array. The long constructor casts them in slot order and
 * keeps the root as mboundView0. mDirtyFlags, guarded by the instance lock, is set by
 * invalidateAll, cleared by executeBindings and read by hasPendingBindings.
 */
package com.velvitra.ellatia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velvitra.ellatia.R;

public class ActivityTeenagerInputPasswordBindingImpl extends ActivityTeenagerInputPasswordBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1, 2 and 3 become titleBar, codeInput and tipText, matching the constructor's
        // parameter order.
        sViewsWithIds.put(R.id.W1, 1);
        sViewsWithIds.put(R.id.V8, 2);
        sViewsWithIds.put(R.id.sa, 3);
    }

    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityTeenagerInputPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: slot 0 for the root plus the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ActivityTeenagerInputPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view of the wrong type in any slot makes its cast throw ClassCastException. For
        // example, slot 2 (R.id.V8) must be a PhoneCodeView.
        super(bindingComponent, root, 0
                , (com.velvitra.ellatia.ui.custom.CustomerTitle) bindings[1]
                , (com.velvitra.ellatia.ui.custom.view.PhoneCodeView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag after the root is placed in slot 0.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Lowers mDirtyFlags from all ones to 1 and schedules a rebind, so hasPendingBindings
        // reports true until executeBindings runs.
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
        // There are no variables to apply, so a rebind just clears the flag.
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
        // No observed fields, so change notifications never cause a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Keeps nothing and reports true for every variableId.
        boolean variableSet = true;
        return variableSet;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
