/*
 * Declares the views and the item variable of a daily video-reward row, for a concrete subclass
 * that binds an ItemListBean to the reward and status texts. This base class declares no abstract
 * setter, so the item is set through setVariable or the subclass's own setItem.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.velvitra.ellatia.http.api.TaskListApi;

public abstract class ItemWelfaresDayVideoChildBinding extends ViewDataBinding {

    public final Group group;
    public final ImageView icon;
    public final ProgressBar progress;
    public final TextView textReward;
    public final TextView textRewardGot;
    public final TextView textRewardPending;
    public final TextView textStatus;
    /**
     * Holds the last item given to setItem, which may be null.
     */
    public TaskListApi.Bean.TaskListBean.ItemListBean mItem;

    /**
     * Parameters are stored unchanged, in the order group, icon, progress, textReward,
     * textRewardGot, textRewardPending, textStatus.
     */
    public ItemWelfaresDayVideoChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Group group, ImageView icon, ProgressBar progress, TextView textReward,
        TextView textRewardGot, TextView textRewardPending, TextView textStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.group = group;
        this.icon = icon;
        this.progress = progress;
        this.textReward = textReward;
        this.textRewardGot = textRewardGot;
        this.textRewardPending = textRewardPending;
        this.textStatus = textStatus;
    }
}
