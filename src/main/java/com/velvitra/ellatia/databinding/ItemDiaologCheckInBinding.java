/*
 * Abstract binding for a check-in dialog item. It holds date and title text, a status icon, a
 * RelativeLayout container and the LinearLayout listLayout, passed in by its subclass. It keeps
 * them as final fields after forwarding the root and local field count to ViewDataBinding.
 */
package com.velvitra.ellatia.databinding;

import androidx.annotation.NonNull;

public abstract class ItemDiaologCheckInBinding extends androidx.databinding.ViewDataBinding {

    public ItemDiaologCheckInBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView dateText
        , android.widget.RelativeLayout itemContainer
        , android.widget.TextView titleText
        , android.widget.ImageView statusIcon
        , android.widget.LinearLayout listLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateText = dateText;
        this.itemContainer = itemContainer;
        this.titleText = titleText;
        this.statusIcon = statusIcon;
        this.listLayout = listLayout;
    }

    // views
    @NonNull
    public final android.widget.TextView dateText;
    @NonNull
    public final android.widget.RelativeLayout itemContainer;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.ImageView statusIcon;
    @NonNull
    public final android.widget.LinearLayout listLayout;

}
