/*
 * Connects the views of a LinearLayout-rooted layout to ActivityRetentionPayBinding. The short
 * constructor has mapBindings gather the root and the views named in sViewsWithIds into an array.
 * The long constructor casts each slot to its view type and keeps the root as mboundView0. There
 * are no binding variables, so mDirtyFlags is the only state that changes. invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it, each under the instance lock.
 */
package com.velvitra.ellatia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velvitra.ellatia.R;

public class ActivityRetentionPayBindingImpl extends ActivityRetentionPayBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The ids map to slots 1 to 22. The constructor below casts by these slot numbers, not by
        // the order of this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Yc, 1);
        sViewsWithIds.put(R.id.ad, 2);
        sViewsWithIds.put(R.id.cd, 3);
        sViewsWithIds.put(R.id.gd, 4);
        sViewsWithIds.put(R.id.fd, 5);
        sViewsWithIds.put(R.id.id, 6);
        sViewsWithIds.put(R.id.hd, 7);
        sViewsWithIds.put(R.id.bd, 8);
        sViewsWithIds.put(R.id.Zc, 9);
        sViewsWithIds.put(R.id.ed, 10);
        sViewsWithIds.put(R.id.dd, 11);
        sViewsWithIds.put(R.id.Xc, 12);
        sViewsWithIds.put(R.id.first_icon, 13);
        sViewsWithIds.put(R.id.first_layout, 14);
        sViewsWithIds.put(R.id.first_text, 15);
        sViewsWithIds.put(R.id.fourth_icon, 16);
        sViewsWithIds.put(R.id.fourth_layout, 17);
        sViewsWithIds.put(R.id.second_text, 18);
        sViewsWithIds.put(R.id.seventh_icon, 19);
        sViewsWithIds.put(R.id.sixth_icon, 20);
        sViewsWithIds.put(R.id.third_icon, 21);
        sViewsWithIds.put(R.id.third_text, 22);
    }

    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityRetentionPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 23 slots: slot 0 for the root plus the 22 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    /**
     * Worked example: R.id.Xc maps to slot 12, and bindings[12] is the first argument, so that
     * view becomes aboutUs. R.id.Yc maps to slot 1 and becomes banner. A slot holding a view of
     * another type makes its cast throw ClassCastException, so moving a slot number means editing
     * both the map and this list.
     */
    public ActivityRetentionPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[12]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.RelativeLayout) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.RelativeLayout) bindings[17]
                , (android.widget.TextView) bindings[18]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.TextView) bindings[22]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag after mapBindings has placed the root in slot 0.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can be retrieved from that view.
        setRootTag(root);
        // Lowers mDirtyFlags from all ones to 1 and schedules a rebind. The binding stays pending
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending. After construction this is true until the first
        // executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // No variables means no view updates, so a rebind consists only of clearing the flag.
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
        // Nothing is observed, so field changes never cause a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Keeps nothing and answers true for every variableId.
        boolean variableSet = true;
        return variableSet;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
