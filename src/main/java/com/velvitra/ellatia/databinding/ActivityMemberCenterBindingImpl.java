/*
 * Concrete binding for the member-center layout: it locates every id'd view once, passes them to
 * the parent's fields and tracks a single dirty flag. A static table gives each view id a slot
 * from 1 to 36 in the array that mapBindings fills, with slot 0 holding the root RelativeLayout.
 * The private constructor then casts each slot to the parent's parameter type by position. No
 * variables or observed fields are tracked, so setVariable stores nothing and executeBindings only
 * clears the dirty flag. That flag starts with all bits set, becomes 0x1 after invalidateAll and
 * returns to 0 after a rebind.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velvitra.ellatia.R;

public class ActivityMemberCenterBindingImpl extends ActivityMemberCenterBinding  {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view resource id to its slot in the bindings array. Slots must be unique and below
     * 37, the array size given to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: memberCenterBack gets slot 4, so mapBindings stores that ImageView in
        // bindings[4]. The constructor passes it as the fifth view argument, which matches the
        // parent's memberCenterBack parameter.
        sViewsWithIds.put(R.id.memberCenterScrollView, 1);
        sViewsWithIds.put(R.id.memberCenterTopLinearLayout, 2);
        sViewsWithIds.put(R.id.memberCenterNavigationBar, 3);
        sViewsWithIds.put(R.id.memberCenterBack, 4);
        sViewsWithIds.put(R.id.MemberCenterMaiMengImage, 5);
        sViewsWithIds.put(R.id.memberCenterUserRelativeLayout, 6);
        sViewsWithIds.put(R.id.memberCenterHeadImage, 7);
        sViewsWithIds.put(R.id.memberCenterNameLinearLayout, 8);
        sViewsWithIds.put(R.id.memberCenterName, 9);
        sViewsWithIds.put(R.id.memberCenterUserMark, 10);
        sViewsWithIds.put(R.id.memberCenterUserContent, 11);
        sViewsWithIds.put(R.id.mc_ll_first, 12);
        sViewsWithIds.put(R.id.memberCenterIntro, 13);
        sViewsWithIds.put(R.id.memberSetmealRecyclerView, 14);
        sViewsWithIds.put(R.id.memberCenterPaymentMethod, 15);
        sViewsWithIds.put(R.id.memberCenterSwitchWechat, 16);
        sViewsWithIds.put(R.id.memberCenterPayWeChatLinearLayout, 17);
        sViewsWithIds.put(R.id.memberCenterPayLinearLayout, 18);
        sViewsWithIds.put(R.id.memberCenterTopUpImmediately, 19);
        sViewsWithIds.put(R.id.memberCenterTopPayContent, 20);
        sViewsWithIds.put(R.id.memberCenterSelectRelativeLayout, 21);
        sViewsWithIds.put(R.id.memberCenterUnSelect, 22);
        sViewsWithIds.put(R.id.memberCenterSelect, 23);
        sViewsWithIds.put(R.id.memberCenterAgrmeet, 24);
        sViewsWithIds.put(R.id.memberCenterMembershipPrivilegesLinearLayout, 25);
        sViewsWithIds.put(R.id.memberCenterMembershipPrivilegesRelativeLayout, 26);
        sViewsWithIds.put(R.id.memberCenterMembershipPrivilegesPlaceholder, 27);
        sViewsWithIds.put(R.id.memberCenterBdLinearLayoutFirst, 28);
        sViewsWithIds.put(R.id.memberCenterSwitchktzsb, 29);
        sViewsWithIds.put(R.id.membershipPrivilegesRecycleView, 30);
        sViewsWithIds.put(R.id.memberCenterServiceAgreement, 31);
        sViewsWithIds.put(R.id.memberCenterRechargeAgreement, 32);
        sViewsWithIds.put(R.id.gg, 33);
        sViewsWithIds.put(R.id.memberCenterVIPImager, 34);
        sViewsWithIds.put(R.id.memberCenterTopGONE, 35);
        sViewsWithIds.put(R.id.memberCenterTopGONEBack, 36);
    }
    /**
     * The root view, held in slot 0 rather than in the id table, and kept privately because the
     * parent has no field for it.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Public entry point. mapBindings walks the tree once into a 37-element array (36 table slots
     * plus the root), and the private constructor consumes that array.
     */
    public ActivityMemberCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ActivityMemberCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The observed-field count is 0. Every later argument is bindings[n] cast to the parent
        // parameter type at that position, so editing the table or this order without the other
        // puts a view in the wrong field or fails the cast.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[29]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.velvitra.ellatia.ui.custom.SlideRecyclerView) bindings[30]
            );
        // Once mapping is done, the root's tag is cleared. setRootTag then records this binding on
        // the root view, so DataBindingUtil.getBinding can return it from that view.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    /**
     * Sets the single flag bit 0x1 under the lock, replacing the all-ones starting value. The
     * rebind is requested after the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the same lock that writes it. It is true while any bit is set, which
     * right after construction means until the first executeBindings.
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
     * No variable id is handled here. The value is not stored, and true is returned for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Zero fields are observed (count 0 in the constructor), so no field change ever marks this
     * binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to evaluate. It only resets the flag to 0 under the lock, after
     * which hasPendingBindings returns false.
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
