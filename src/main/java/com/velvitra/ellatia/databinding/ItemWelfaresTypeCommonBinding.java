/*
 * Declares the icon, RecyclerView, primary and secondary text views and container of a welfare
 * item, plus the bindable int mStatus. setStatus is abstract, and the subclass supplies the views
 * and turns the status into what they show.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemWelfaresTypeCommonBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final ConstraintLayout container;
    /**
     * Holds the status that the subclass's setStatus writes and its rebinding pass reads.
     */
    @Bindable
    public int mStatus;
    public ItemWelfaresTypeCommonBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, RecyclerView recyclerView, TextView primaryText, TextView secondaryText, ConstraintLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.recyclerView = recyclerView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.container = container;
    }
    public abstract void setStatus(int Status);
}
