/*
 * Gives typed access to three TextViews in the dialog_sign_success_no_reward layout, and creates
 * instances either by inflating that layout or by wrapping a view that is already inflated. Every
 * public factory ends in one of two library calls, inflateInternal or the protected bind, and both
 * are given R.layout.dialog_sign_success_no_reward. Overloads without a component argument first
 * supply DataBindingUtil.getDefaultComponent(). A concrete subclass finds the views and passes
 * them to the constructor, which stores them in final fields.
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

public abstract class DialogSignSuccessNoRewardBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView confirmButton;

  @NonNull
  public final android.widget.TextView memberDayText;

  @NonNull
  public final android.widget.TextView tipText;

  protected DialogSignSuccessNoRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView confirmButton,
      android.widget.TextView memberDayText,
      android.widget.TextView tipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.memberDayText = memberDayText;
    this.tipText = tipText;
  }

  /**
   * Pass the intended parent as root even when attachToRoot is false, because LayoutInflater uses
   * it to build layout parameters for the inflated root without adding the view to it.
   */
  @NonNull
  public static DialogSignSuccessNoRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSignSuccessNoRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSignSuccessNoRewardBinding>inflateInternal(inflater, R.layout.dialog_sign_success_no_reward, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSignSuccessNoRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSignSuccessNoRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogSignSuccessNoRewardBinding>inflateInternal(inflater, R.layout.dialog_sign_success_no_reward, null, false, component);
  }

  public static DialogSignSuccessNoRewardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSignSuccessNoRewardBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSignSuccessNoRewardBinding)bind(component, view, R.layout.dialog_sign_success_no_reward);
  }
}
