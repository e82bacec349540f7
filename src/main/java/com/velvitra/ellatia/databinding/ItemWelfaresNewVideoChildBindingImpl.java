/*
 * Binds one ItemListBean's title and reward into a video reward row. setItem sets dirty bit 0x1
 * and invalidateAll sets bit 0x2. executeBindings clears the bits under the lock and, when either
 * bit is set, writes the title and the formatted reward.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvitra.ellatia.R;

public class ItemWelfaresNewVideoChildBindingImpl extends ItemWelfaresNewVideoChildBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.Y2, 4);
        // Views with ids Y2 and bj land in slots 4 and 5, becoming icon and textTitle;
        // executeBindings writes to neither.
        sViewsWithIds.put(R.id.bj, 5);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemWelfaresNewVideoChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 3, 1 and 2 are the texts that receive data, and they must stay in step with the
     * superclass parameter order.
     */
    public ItemWelfaresNewVideoChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textExtra.setTag(null);
        this.textReward.setTag(null);
        this.textRewardAlt.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-refresh bit replaces any pending bits so the first pass fills every
                // bound view.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 19 is accepted and routed to setItem; other ids return false.
        if (19 == variableId) {
            setItem((com.velvitra.ellatia.http.api.TaskListApi.Bean.TaskListBean.ItemListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item, sets bit 0x1, notifies property 19 and schedules a rebind.
     */
    public void setItem(@Nullable com.velvitra.ellatia.http.api.TaskListApi.Bean.TaskListBean.ItemListBean Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so only setItem or invalidateAll starts a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velvitra.ellatia.http.api.TaskListApi.Bean.TaskListBean.ItemListBean item = mItem;
        // read item.title
        java.lang.String itemTitle = null;
        // read item.reward + "元"
        java.lang.String itemRewardString = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // read item.reward
            int itemReward = 0;

            // A null item leaves the title null and the reward 0, so textExtra is cleared while
            // the reward still shows 0 with its suffix.
            if (item != null) {
                // read item.title
                itemTitle = item.getTitle();
                // read item.reward
                itemReward = item.getReward();
            }

            // Appends a fixed one-character suffix to the integer reward; for example, 5 becomes
            // "5" followed by that suffix.
            itemRewardString = itemReward + "\u5143";
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The title goes into textExtra, not textTitle, and the same reward string fills both
            // textReward and textRewardAlt.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textExtra, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textReward, itemRewardString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textRewardAlt, itemRewardString);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
