/*
 * Abstract holder for the five views of the shared welfare row: name, sub-name, icon, count and
 * reward. The constructor assigns them in the order given.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemWelfaresChildCommonBinding extends ViewDataBinding {
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView subNameText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView rewardText;

    /**
     * The parameter names match the fields, so each argument lands in the field of the same name.
     */
    public ItemWelfaresChildCommonBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView nameText, TextView subNameText, ImageView iconImage,
        TextView countText, TextView rewardText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.subNameText = subNameText;
        this.iconImage = iconImage;
        this.countText = countText;
        this.rewardText = rewardText;
    }

}
