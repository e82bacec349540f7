/*
 * Exposes the image, title text, icon and RecyclerView of a welfare list item as final fields; the
 * subclass passes them in from its mapped bindings array in this parameter order. No bindable
 * variables are declared.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemWelfaresType3Binding extends ViewDataBinding {
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView title;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final RecyclerView recyclerView;
    public ItemWelfaresType3Binding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image, TextView title, ImageView icon, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.title = title;
        this.icon = icon;
        this.recyclerView = recyclerView;
    }
}
