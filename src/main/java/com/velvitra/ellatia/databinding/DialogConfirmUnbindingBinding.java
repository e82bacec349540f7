/*
 * Declares the confirm-unbinding dialog's title and message text views, assigned once in the
 * constructor, and a vm field of type ConfirmUnbindingVM that the subclass's setter fills.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velvitra.ellatia.ui.withdrawal.viewmodel.ConfirmUnbindingVM;

public abstract class DialogConfirmUnbindingBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView messageText;
    public ConfirmUnbindingVM vm;
    public DialogConfirmUnbindingBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.messageText = messageText;
    }
}
