/*
 * Declares the binding for a payment choice row: it holds the icon and title views plus the
 * payment item and selected index, which a subclass turns into view state through the two abstract
 * setters.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import payment.PaymentItem;

public abstract class ItemChoosePaymentBinding extends ViewDataBinding {
  public final ImageView icon;

  public final TextView title;

  public PaymentItem mPayment;

  public int mSelectedIndex;

  public ItemChoosePaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
  }

  public abstract void setPayment(PaymentItem payment);

  public abstract void setSelectedIndex(int selectedIndex);
}
