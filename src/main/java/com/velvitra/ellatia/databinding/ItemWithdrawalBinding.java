/*
 * Declares the binding handle for item_withdrawal. It has no view fields, only two bindable values
 * typed as Object, a background and a cash config, with abstract setters.
 * ItemWithdrawalBindingImpl casts them when rebinding, the background to Drawable and the config
 * to CashConfig. Static inflate and bind overloads create or wrap the binding for
 * R.layout.item_withdrawal.
 */
package com.velvitra.ellatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.Bindable;
import com.velvitra.ellatia.R;

public abstract class ItemWithdrawalBinding extends ViewDataBinding {
  /**
   * Typed Object here, so any value is accepted when set; a wrong type only fails later, at the
   * Drawable cast during rebinding.
   */
  @Bindable
  protected Object mBackground;

  /**
   * Also typed Object; a non-null value must be a CashConfig when the text is bound.
   */
  @Bindable
  protected Object mCashConfig;

  protected ItemWithdrawalBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setBackground(@Nullable Object background);

  @Nullable public Object getBackground() {
    return mBackground;
  }

  public abstract void setCashConfig(@Nullable Object cashConfig);

  @Nullable public Object getCashConfig() {
    return mCashConfig;
  }

  @NonNull
  public static ItemWithdrawalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWithdrawalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the parentless variant below, always with the
    // item_withdrawal layout id.
    return ViewDataBinding.<ItemWithdrawalBinding>inflateInternal(inflater, R.layout.item_withdrawal, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWithdrawalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemWithdrawalBinding>inflateInternal(inflater, R.layout.item_withdrawal, null, false, component);
  }

  public static ItemWithdrawalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWithdrawalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_withdrawal.
    return (ItemWithdrawalBinding)bind(component, view, R.layout.item_withdrawal);
  }
}
