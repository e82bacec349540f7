/*
 * Holds the amount and balance TextViews and the left ImageView of the dialog_exchange_coins
 * layout, with static methods to inflate that layout or bind an existing view of it. Overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads, which
 * call ViewDataBinding with the layout id.
 */
package com.velvitra.ellatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.velvitra.ellatia.R;

public abstract class DialogExchangeCoinsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView amountText;

  @NonNull
  public final android.widget.TextView balanceText;

  @NonNull
  public final android.widget.ImageView leftIcon;

  /**
   * Views come in the order amountText, balanceText, leftIcon; the first two share a type, so
   * swapping them would still compile.
   */
  protected DialogExchangeCoinsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView amountText,
      android.widget.TextView balanceText,
      android.widget.ImageView leftIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.balanceText = balanceText;
    this.leftIcon = leftIcon;
  }

  @NonNull
  public static DialogExchangeCoinsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogExchangeCoinsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a null root, attachToRoot is ignored and no layout parameters are applied.
    return ViewDataBinding.<DialogExchangeCoinsBinding>inflateInternal(inflater, R.layout.dialog_exchange_coins, root, attachToRoot, component);
  }

  @NonNull
  public static DialogExchangeCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogExchangeCoinsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as a null root with attachToRoot set to false.
    return ViewDataBinding.<DialogExchangeCoinsBinding>inflateInternal(inflater, R.layout.dialog_exchange_coins, null, false, component);
  }

  public static DialogExchangeCoinsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogExchangeCoinsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from dialog_exchange_coins, because the result is cast to this binding
    // type.
    return (DialogExchangeCoinsBinding)bind(component, view, R.layout.dialog_exchange_coins);
  }
}
