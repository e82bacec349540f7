/*
 * Binds one ItemListBean to a daily video-reward row. The shown reward amount and status label
 * depend on whether the reward was got and on the status code. setItem sets dirty bit 0x1 and
 * invalidateAll sets 0x2, and executeBindings takes and clears the bits under the lock before
 * writing views. Within a pass, extra bits record which branches ran; 0x4 means the status is not
 * 2, and the status-3 check depends on it.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvitra.ellatia.R;

public class ItemWelfaresDayVideoChildBindingImpl extends ItemWelfaresDayVideoChildBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Four views are looked up by id into slots 4 to 7, becoming icon, group, textReward and
        // progress; none of them receive data.
        sViewsWithIds.put(R.id.Y2, 4);
        sViewsWithIds.put(R.id.T2, 5);
        sViewsWithIds.put(R.id.Gc, 6);
        sViewsWithIds.put(R.id.Fc, 7);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemWelfaresDayVideoChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Slot indices and casts must match the superclass parameter order; slots 1 to 3 are the
     * data-bound texts and slot 0 is the root.
     */
    public ItemWelfaresDayVideoChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textRewardGot.setTag(null);
        this.textRewardPending.setTag(null);
        this.textStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with the full-refresh bit so the constructor's first pass
                // covers every bound view.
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
        // Only id 19 is handled, through setItem; other ids return false.
        if (19 == variableId) {
            setItem((com.velvitra.ellatia.http.api.TaskListApi.Bean.TaskListBean.ItemListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Carries no override because the base class declares no setter. It stores the item, sets bit
     * 0x1, notifies property 19 and schedules a rebind.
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
        // read item.status
        int itemStatus = 0;
        // read "" + item.reward
        java.lang.String itemRewardString = null;
        // read item.got ? View.GONE : View.VISIBLE
        int itemGotVisibility = 0;
        // read item.status == 2
        boolean itemStatusAwaiting = false;
        java.lang.String statusText = null;
        int statusVisibility = 0;

        // Runs when the item changed or on a full refresh; a null item leaves reward 0, got false
        // and status 0.
        if ((dirtyFlags & 0x3L) != 0) {
            // read item.reward
            int itemReward = 0;
            // read item.got
            boolean itemGot = false;

            if (item != null) {
                itemReward = item.getReward();
                itemGot = item.isGot();
                itemStatus = item.getStatus();
            }
            // The 0x80 and 0x40 bits only record the got branch and are not read later.
            if (itemGot) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
            // For example, a reward of 30 gives "30", and a null item gives "0".
            itemRewardString = "" + itemReward;
            itemGotVisibility = ((itemGot) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // Status 2 sets bits 0x200 and 0x8, and any other status sets 0x100 and 0x4; only 0x4
            // is read again.
            itemStatusAwaiting = itemStatus == 2;
            if (itemStatusAwaiting) {
                    dirtyFlags |= 0x208L;
            }
            else {
                    dirtyFlags |= 0x104L;
            }
            // Status 2 picks the first fixed label, and every other status picks the second.
            statusText = ((itemStatusAwaiting) ? ("\u5f85\u9886\u53d6") : ("\u5df2\u9886\u53d6"));
        }
        // read item.status == 3, only while the status is not 2
        boolean itemStatusDone = (dirtyFlags & 0x4L) != 0 && itemStatus == 3;
        // The status-3 flag is true only when bit 0x4 was set, so it is false for status 2 and for
        // any pass that skipped the block above. The status is shown for status 2, or for status 3
        // with the second label. Any other code, such as 0 from a null item, hides both the status
        // and the pending reward.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean showStatus = itemStatusAwaiting ? true : itemStatusDone;
            if (showStatus) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
            statusVisibility = ((showStatus) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textRewardGot, itemRewardString);
            // textRewardGot is hidden once got is true, whatever the status.
            this.textRewardGot.setVisibility(itemGotVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textRewardPending, itemRewardString);
            // The pending reward and the status text share one visibility, so they appear or
            // vanish together. For example, got true with status 2 hides textRewardGot but shows
            // the pending reward with the first label.
            this.textRewardPending.setVisibility(statusVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textStatus, statusText);
            this.textStatus.setVisibility(statusVisibility);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
