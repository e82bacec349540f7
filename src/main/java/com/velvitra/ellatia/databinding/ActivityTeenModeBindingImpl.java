/*
 * Fills ActivityTeenModeBinding from a layout with a RelativeLayout root, thirteen views found by
 * id, and no binding variables. mapBindings places the root in slot 0 and each mapped view in its
 * listed slot of a 14-slot array. The long constructor casts every slot and keeps the root as
 * mboundView0. The only changing state is mDirtyFlags, read and written under the instance lock by
 * hasPendingBindings, executeBindings and invalidateAll.
 */
package com.velvitra.ellatia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velvitra.ellatia.R;

public class ActivityTeenModeBindingImpl extends ActivityTeenModeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id fills the slot given beside it, and the constructor reads the slots in its own
        // order.
        sViewsWithIds.put(R.id.N, 1);
        sViewsWithIds.put(R.id.ii, 2);
        sViewsWithIds.put(R.id.ji, 3);
        sViewsWithIds.put(R.id.p3, 4);
        sViewsWithIds.put(R.id.x2, 5);
        sViewsWithIds.put(R.id.hf, 6);
        sViewsWithIds.put(R.id.y2, 7);
        sViewsWithIds.put(R.id.if__2, 8);
        sViewsWithIds.put(R.id.z2, 9);
        sViewsWithIds.put(R.id.jf, 10);
        sViewsWithIds.put(R.id.A2, 11);
        sViewsWithIds.put(R.id.kf, 12);
        sViewsWithIds.put(R.id.ch, 13);
    }

    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public ActivityTeenModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: slot 0 for the root plus thirteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public ActivityTeenModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked example: R.id.N maps to slot 1, which is the first argument, an ImageView.
        // R.id.p3 maps to slot 4, which is the ninth argument and the only EditText. Every other
        // argument is a TextView. A view of another type in any slot makes its cast throw
        // ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[8]
                , (android.widget.EditText) bindings[4]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout tag once the root sits in slot 0.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found from that view.
        setRootTag(root);
        // Changes mDirtyFlags from all ones to 1 and schedules a rebind, so the binding is pending
        // until executeBindings runs.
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
        // No variables means no view writes, so the rebind only clears the flag.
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
        // No observable fields exist, so a change never requests a rebind.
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
