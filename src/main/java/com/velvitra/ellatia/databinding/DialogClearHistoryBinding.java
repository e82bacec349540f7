/*
 * Declares the clear-history dialog's two text views, confirmButton and cancelButton, and passes
 * the binding component, root and observation slot count on to ViewDataBinding.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogClearHistoryBinding extends ViewDataBinding {
    public final TextView confirmButton;
    public final TextView cancelButton;
    public DialogClearHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView confirmButton, TextView cancelButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }
}
