/*
 * Fills ActivitySettingBinding from a layout with a RelativeLayout root, twelve views found by id,
 * and no binding variables. mapBindings collects the root and those views into a 13-slot array.
 * The long constructor casts each slot to the view type the superclass expects and keeps the root
 * as mboundView0. mDirtyFlags, always touched under the instance lock, is raised by invalidateAll,
 * cleared by executeBindings and tested by hasPendingBindings.
 */
package com.velvitra.ellatia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velvitra.ellatia.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers set here are the indices the constructor below casts. The constructor
        // reads the slots in a different order from this map.
        sViewsWithIds.put(R.id.Af, 1);
        sViewsWithIds.put(R.id.De, 2);
        sViewsWithIds.put(R.id.Ee, 3);
        sViewsWithIds.put(R.id.qe, 4);
        sViewsWithIds.put(R.id.Fe, 5);
        sViewsWithIds.put(R.id.Be, 6);
        sViewsWithIds.put(R.id.X9, 7);
        sViewsWithIds.put(R.id.Ce, 8);
        sViewsWithIds.put(R.id.Ae, 9);
        sViewsWithIds.put(R.id.me, 10);
        sViewsWithIds.put(R.id.ze, 11);
        sViewsWithIds.put(R.id.ye, 12);
    }

    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: slot 0 for the root plus the twelve ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked example: R.id.Af maps to slot 1, which is the last argument, a CustomerTitle.
        // Slots 2, 3, 5 and 6 (R.id.De, Ee, Fe and Be) must each hold a SwitchCompat, or the cast
        // throws ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.TextView) bindings[12]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.TextView) bindings[9]
                , (android.widget.RelativeLayout) bindings[10]
                , (androidx.appcompat.widget.SwitchCompat) bindings[6]
                , (android.widget.RelativeLayout) bindings[8]
                , (androidx.appcompat.widget.SwitchCompat) bindings[2]
                , (androidx.appcompat.widget.SwitchCompat) bindings[3]
                , (androidx.appcompat.widget.SwitchCompat) bindings[5]
                , (android.widget.RelativeLayout) bindings[4]
                , (com.velvitra.ellatia.ui.custom.CustomerTitle) bindings[1]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout tag after mapBindings has put the root in slot 0.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so the binding can be fetched from it.
        setRootTag(root);
        // Sets mDirtyFlags to 1 and schedules a rebind, so pending work is reported until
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
        // Nothing is bound to variables, so the rebind only resets the flag.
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
        // Nothing is observed, so this never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Keeps no value and answers true for every variableId.
        boolean variableSet = true;
        return variableSet;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
