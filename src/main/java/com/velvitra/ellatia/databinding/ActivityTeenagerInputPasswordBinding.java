/*
 * Exposes three views of one layout: a CustomerTitle bar, a PhoneCodeView and a tip TextView. Each
 * is set once in the constructor after ViewDataBinding receives the component, root and local
 * field count.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityTeenagerInputPasswordBinding extends ViewDataBinding {

    public final com.velvitra.ellatia.ui.custom.view.PhoneCodeView codeInput;
    public final android.widget.TextView tipText;
    public final com.velvitra.ellatia.ui.custom.CustomerTitle titleBar;

    /**
     * The parameters run titleBar, codeInput, tipText, which differs from the field declaration
     * order. Callers must pass the views in this parameter order.
     */
    public ActivityTeenagerInputPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.velvitra.ellatia.ui.custom.CustomerTitle titleBar
        , com.velvitra.ellatia.ui.custom.view.PhoneCodeView codeInput
        , android.widget.TextView tipText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.codeInput = codeInput;
        this.tipText = tipText;
    }
}
