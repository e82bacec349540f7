/*
 * Declares the five views and the item variable of a video reward row, for a concrete subclass
 * that writes the item's title and reward into them.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velvitra.ellatia.http.api.TaskListApi;

public abstract class ItemWelfaresNewVideoChildBinding extends ViewDataBinding {

    public final ImageView icon;
    public final TextView textExtra;
    public final TextView textReward;
    public final TextView textRewardAlt;
    public final TextView textTitle;
    /**
     * Holds the last item given to the subclass's setItem, which may be null.
     */
    public TaskListApi.Bean.TaskListBean.ItemListBean mItem;

    /**
     * Stores the views in the order received: icon, textExtra, textReward, textRewardAlt,
     * textTitle.
     */
    public ItemWelfaresNewVideoChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView icon, TextView textExtra, TextView textReward, TextView textRewardAlt, TextView textTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.textExtra = textExtra;
        this.textReward = textReward;
        this.textRewardAlt = textRewardAlt;
        this.textTitle = textTitle;
    }
}
