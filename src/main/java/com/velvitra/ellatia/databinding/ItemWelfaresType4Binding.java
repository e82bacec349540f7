/*
 * Declares the image view of a welfare item and the bindable text that drives it; setText is
 * abstract, and the subclass records the value and schedules a rebind.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemWelfaresType4Binding extends ViewDataBinding {
    @NonNull
    public final ImageFilterView image;
    @Bindable
    public String mText;
    public ItemWelfaresType4Binding(Object _bindingComponent, View _root, int _localFieldCount, ImageFilterView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }
    public abstract void setText(@Nullable String text);
}
