/*
 * Binds the item_amount layout: it holds six TextView references plus three bindable variables, a
 * MoneyBean, a Drawable icon and an int amountLevel. Writes go through abstract setters that a
 * concrete subclass implements. The getters here only return the protected fields. Until a setter
 * runs, the fields keep Java's defaults: null, null and 0. Instances come from the inflate or bind
 * methods, which build the binding for R.layout.item_amount.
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

public abstract class ItemAmountBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView bottomText;

  @NonNull
  public final android.widget.TextView extraText;

  @NonNull
  public final android.widget.TextView hornText;

  @NonNull
  public final android.widget.TextView moneyText;

  @NonNull
  public final android.widget.TextView viewVf;

  @NonNull
  public final android.widget.TextView tipsText;

  @Bindable
  protected com.velvitra.ellatia.http.bean.MoneyBean moneyBean;

  @Bindable
  protected android.graphics.drawable.Drawable icon;

  /**
   * amountLevel is a primitive int, so it reads 0 before setAmountLevel is called, never null.
   */
  @Bindable
  protected int amountLevel;

  protected ItemAmountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView bottomText,
      android.widget.TextView extraText,
      android.widget.TextView hornText,
      android.widget.TextView moneyText,
      android.widget.TextView viewVf,
      android.widget.TextView tipsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomText = bottomText;
    this.extraText = extraText;
    this.hornText = hornText;
    this.moneyText = moneyText;
    this.viewVf = viewVf;
    this.tipsText = tipsText;
  }

  /**
   * Abstract: what storing the bean and refreshing the views involves is left to the concrete
   * subclass.
   */
  public abstract void setMoneyBean(@Nullable com.velvitra.ellatia.http.bean.MoneyBean moneyBean);

  /**
   * Returns the field as it stands, which is null if no bean was set.
   */
  @Nullable public com.velvitra.ellatia.http.bean.MoneyBean getMoneyBean() {
    return moneyBean;
  }

  public abstract void setIcon(@Nullable android.graphics.drawable.Drawable icon);

  @Nullable public android.graphics.drawable.Drawable getIcon() {
    return icon;
  }

  /**
   * Takes a primitive, so there is no null case; any int value is accepted by this signature.
   */
  public abstract void setAmountLevel(int amountLevel);

  public int getAmountLevel() {
    return amountLevel;
  }

  @NonNull
  public static ItemAmountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAmountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAmountBinding>inflateInternal(inflater, R.layout.item_amount, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAmountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemAmountBinding>inflateInternal(inflater, R.layout.item_amount, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static ItemAmountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the binding for the item_amount layout id is of this class.
   */
  @Deprecated
  public static ItemAmountBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAmountBinding)bind(component, view, R.layout.item_amount);
  }
}
