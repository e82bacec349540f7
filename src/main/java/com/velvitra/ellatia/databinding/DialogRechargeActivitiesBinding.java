/*
 * Declares the closeButton reference for the dialog_recharge_activities layout and the static
 * factories that produce a binding for it. Each inflate overload reaches inflateInternal with that
 * layout id. Overloads without a component use DataBindingUtil's default component, and bind casts
 * the result of the library lookup. DialogRechargeActivitiesBindingImpl supplies the view through
 * the protected constructor.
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

public abstract class DialogRechargeActivitiesBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView closeButton;

  /**
   * The view arrives already located by the subclass; _localFieldCount is 0 from the shown
   * subclass.
   */
  protected DialogRechargeActivitiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
  }

  @NonNull
  public static DialogRechargeActivitiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component on to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRechargeActivitiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root provides layout params and becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<DialogRechargeActivitiesBinding>inflateInternal(inflater, R.layout.dialog_recharge_activities, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRechargeActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRechargeActivitiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<DialogRechargeActivitiesBinding>inflateInternal(inflater, R.layout.dialog_recharge_activities, null, false, component);
  }

  public static DialogRechargeActivitiesBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRechargeActivitiesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_recharge_activities.
    return (DialogRechargeActivitiesBinding)bind(component, view, R.layout.dialog_recharge_activities);
  }
}
