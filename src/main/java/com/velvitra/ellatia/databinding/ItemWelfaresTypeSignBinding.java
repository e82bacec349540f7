/*
 * Declares the views of a welfare item: an image, a title, a badge, a RecyclerView, a day text and
 * a label text. It also declares four bindable values: signed, enabled, day and label. The setters
 * are abstract, so a subclass defines how each value reaches the views and supplies the view
 * references in this parameter order.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemWelfaresTypeSignBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView title;
    @NonNull
    public final ImageView badge;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView dayText;
    @NonNull
    public final TextView labelText;
    @Bindable
    public boolean mSigned;
    @Bindable
    public boolean mEnabled;
    @Bindable
    public int mDay;
    @Bindable
    public String mLabel;
    /**
     * Two parameters are ImageViews and three are TextViews, so passing same-typed views in the
     * wrong order would compile but attach the wrong fields.
     */
    public ItemWelfaresTypeSignBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image, TextView title, ImageView badge, RecyclerView recyclerView, TextView dayText, TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.title = title;
        this.badge = badge;
        this.recyclerView = recyclerView;
        this.dayText = dayText;
        this.labelText = labelText;
    }
    public abstract void setSigned(boolean Signed);
    public abstract void setEnabled(boolean Enabled);
    public abstract void setDay(int Day);
    public abstract void setLabel(@Nullable String Label);
}
