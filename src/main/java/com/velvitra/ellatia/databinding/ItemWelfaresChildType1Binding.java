package com.velvitra.ellatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Embeds the common welfare row as common and adds a single variable, a completed flag.
 */
public abstract class ItemWelfaresChildType1Binding extends ViewDataBinding {
    public boolean mCompleted;
    @NonNull
    public final ItemWelfaresChildCommonBinding common;

    public ItemWelfaresChildType1Binding(Object _bindingComponent, View _root,
        int _localFieldCount, ItemWelfaresChildCommonBinding common) {
        super(_bindingComponent, _root, _localFieldCount);
        this.common = common;
    }
    public abstract void setCompleted(boolean Completed);

}
