/*
 * Holds the image view and RecyclerView of a welfare list item so callers can reach them directly;
 * no bindable variables are declared, and the subclass supplies both views from its mapped
 * bindings array.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemWelfaresType2Binding extends ViewDataBinding {
    @NonNull
    public final ImageView image;
    @NonNull
    public final RecyclerView recyclerView;
    public ItemWelfaresType2Binding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.recyclerView = recyclerView;
    }
}
