/*
 * Concrete binding for the recharge-success layout. mapBindings fills a 13-slot array, with slot 0
 * holding the root RelativeLayout and slots 1 to 12 taken from the static id table. The private
 * constructor casts each slot into the parent's fields by position. No variables or observed
 * fields are tracked, so a rebind only clears the dirty flag that invalidateAll sets.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velvitra.ellatia.R;

public class ActivityMemberRechargeSuccessfullyBindingImpl extends ActivityMemberRechargeSuccessfullyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot for each view id; slots must be unique and below 13, the array size given to
     * mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.memberReChargeSuccessTop, 1);
        sViewsWithIds.put(R.id.memberRechargeSuccessBack, 2);
        sViewsWithIds.put(R.id.memberReChargeSuccessLinearLayout, 3);
        sViewsWithIds.put(R.id.memberReChargeSuccessRelativeLayout, 4);
        sViewsWithIds.put(R.id.memberRechargeSuccessHeadImage, 5);
        sViewsWithIds.put(R.id.memberRechargeSuccessName, 6);
        sViewsWithIds.put(R.id.memberRechargeSuccessTime, 7);
        sViewsWithIds.put(R.id.memberReChargeSuccessMark, 8);
        sViewsWithIds.put(R.id.memberRechargeSuccessPrivilegedOccupancy, 9);
        // Example: slot 10 holds the RecyclerView. bindings[10] is the eighth view argument below,
        // which matches the parent's RecyclerView parameter.
        sViewsWithIds.put(R.id.memberRechargeSuccessFullyRecyclerView, 10);
        sViewsWithIds.put(R.id.memberRechargeSuccessFullyEnjoyWatchingRelativeLayout, 11);
        sViewsWithIds.put(R.id.enjoyWatchingThePlay, 12);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityMemberRechargeSuccessfullyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 13: twelve table slots plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityMemberRechargeSuccessfullyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The observed-field count is 0. Every argument is a slot cast to the parent's parameter
        // type at the same position.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        // The root stays private. Its tag is cleared, and setRootTag records this binding on it so
        // the binding can be looked up from that view.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a pending rebind, so hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }

    /**
     * Replaces the all-ones starting flag with 0x1 under the lock, then requests the rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set. It reads under the same lock used for writes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and returns true for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With no observed fields, this never marks the binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No expressions are evaluated; only the flag is reset to 0.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
