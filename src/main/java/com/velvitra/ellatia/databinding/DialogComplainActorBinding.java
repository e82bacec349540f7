/*
 * Exposes the single LinearLayout container of the complain-actor dialog layout and passes the
 * remaining construction arguments on to ViewDataBinding.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class DialogComplainActorBinding extends ViewDataBinding {
    public final LinearLayout actorContainer;
    public DialogComplainActorBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout actorContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actorContainer = actorContainer;
    }
}
