/*
 * Holds the views and bindable state of the item_payment layout: six TextViews fixed at
 * construction, plus a MoneyBean, a background drawable and a position, whose setters are
 * abstract. Callers get an instance from inflate, which builds R.layout.item_payment, or from bind
 * on a view already built from it. Both use the default DataBindingComponent unless a component is
 * passed to the deprecated overloads. The getters only return the protected fields, so they show
 * whatever was last stored there.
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

public abstract class ItemPaymentBinding extends ViewDataBinding {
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
  protected com.velvitra.ellatia.http.bean.MoneyBean mMoneyBean;

  @Bindable
  protected android.graphics.drawable.Drawable mBackground;

  @Bindable
  protected int mPosition;

  /**
   * The views arrive in parameter order and go unchanged into the final fields; _localFieldCount
   * is handed to ViewDataBinding as is.
   */
  protected ItemPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  public abstract void setMoneyBean(@Nullable com.velvitra.ellatia.http.bean.MoneyBean moneyBean);

  @Nullable public com.velvitra.ellatia.http.bean.MoneyBean getMoneyBean() {
    return mMoneyBean;
  }

  public abstract void setBackground(@Nullable android.graphics.drawable.Drawable background);

  @Nullable public android.graphics.drawable.Drawable getBackground() {
    return mBackground;
  }

  /**
   * setPosition pairs with getPosition through mPosition, which reads 0 before any value is
   * stored.
   */
  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  @NonNull
  public static ItemPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passing root with attachToRoot false still lets the parent supply layout params without
    // adding the view to it.
    return ViewDataBinding.<ItemPaymentBinding>inflateInternal(inflater, R.layout.item_payment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so no parent layout params are applied and the caller attaches the
    // view.
    return ViewDataBinding.<ItemPaymentBinding>inflateInternal(inflater, R.layout.item_payment, null, false, component);
  }

  public static ItemPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from item_payment, the layout id passed here, for the cast to match.
    return (ItemPaymentBinding)bind(component, view, R.layout.item_payment);
  }
}
