/*
 * Abstract holder for the account-already-bound dialog's views and its AccountAlreadyBoundVM
 * variable; a subclass locates the views and passes them in.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.velvitra.ellatia.ui.withdrawal.viewmodel.AccountAlreadyBoundVM;

public abstract class DialogAccountAlreadyBoundBinding extends ViewDataBinding {

  /**
   * Null until a subclass stores a view model; nothing in this class reads it.
   */
  public AccountAlreadyBoundVM viewModel;

  public final ConstraintLayout rootLayout;

  public final ImageView iconView;

  public final TextView confirmText;

  public final TextView messageText;

  public final TextView titleText;

  /**
   * Keeps each view as passed; _localFieldCount is handed to the base class as the number of
   * observed fields.
   */
  public DialogAccountAlreadyBoundBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, ImageView iconView, TextView confirmText,
      TextView messageText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.confirmText = confirmText;
    this.messageText = messageText;
    this.titleText = titleText;
  }
}
