/*
 * Typed handle to the six views of the dialog_money_show layout, with static factories that
 * inflate that layout or bind to a tree built from it. The overloads without a component argument
 * add DataBindingUtil's default component and delegate to their deprecated twins, which pass the
 * layout id to ViewDataBinding; a concrete subclass supplies the views through the protected
 * constructor.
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

public abstract class DialogMoneyShowBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View bounceView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout closeIcon;

  @NonNull
  public final android.view.View fadeViewOne;

  @NonNull
  public final android.view.View fadeViewTwo;

  @NonNull
  public final android.widget.TextView moneyText;

  @NonNull
  public final android.view.View spinView;

  /**
   * _localFieldCount is handed unchanged to ViewDataBinding as the number of observable slots.
   */
  protected DialogMoneyShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View bounceView,
      androidx.constraintlayout.widget.ConstraintLayout closeIcon,
      android.view.View fadeViewOne,
      android.view.View fadeViewTwo,
      android.widget.TextView moneyText,
      android.view.View spinView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each view field is final and set only here.
    this.bounceView = bounceView;
    this.closeIcon = closeIcon;
    this.fadeViewOne = fadeViewOne;
    this.fadeViewTwo = fadeViewTwo;
    this.moneyText = moneyText;
    this.spinView = spinView;
  }

  @NonNull
  public static DialogMoneyShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMoneyShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view joins root or root only provides layout
    // parameters.
    return ViewDataBinding.<DialogMoneyShowBinding>inflateInternal(inflater, R.layout.dialog_money_show, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMoneyShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMoneyShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned view is detached.
    return ViewDataBinding.<DialogMoneyShowBinding>inflateInternal(inflater, R.layout.dialog_money_show, null, false, component);
  }

  public static DialogMoneyShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMoneyShowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was built from dialog_money_show, since the lookup is keyed by
    // that layout id.
    return (DialogMoneyShowBinding)bind(component, view, R.layout.dialog_money_show);
  }
}
