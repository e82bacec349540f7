/*
 * Gives access to the eight views of the dialog_environment layout: a RadioGroup, three
 * RadioButtons, a CheckBox and three TextViews. Static inflate and bind methods create the
 * binding; the ones without a component supply DataBindingUtil's default component to the
 * deprecated overloads that call ViewDataBinding.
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

public abstract class DialogEnvironmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RadioGroup environmentGroup;

  @NonNull
  public final android.widget.RadioButton optionOneButton;

  @NonNull
  public final android.widget.RadioButton optionThreeButton;

  @NonNull
  public final android.widget.RadioButton optionTwoButton;

  @NonNull
  public final android.widget.TextView subtitleText;

  @NonNull
  public final android.widget.CheckBox switchToggle;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView valueText;

  /**
   * The radio buttons arrive in the order one, three, two, matching the fields; swapping two of
   * them by position would raise no cast error, because all three are RadioButtons.
   */
  protected DialogEnvironmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RadioGroup environmentGroup,
      android.widget.RadioButton optionOneButton,
      android.widget.RadioButton optionThreeButton,
      android.widget.RadioButton optionTwoButton,
      android.widget.TextView subtitleText,
      android.widget.CheckBox switchToggle,
      android.widget.TextView titleText,
      android.widget.TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.environmentGroup = environmentGroup;
    this.optionOneButton = optionOneButton;
    this.optionThreeButton = optionThreeButton;
    this.optionTwoButton = optionTwoButton;
    this.subtitleText = subtitleText;
    this.switchToggle = switchToggle;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @NonNull
  public static DialogEnvironmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEnvironmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root contributes layout parameters and receives the view only when attachToRoot is true.
    return ViewDataBinding.<DialogEnvironmentBinding>inflateInternal(inflater, R.layout.dialog_environment, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEnvironmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEnvironmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Root is null here, so the view is not attached anywhere.
    return ViewDataBinding.<DialogEnvironmentBinding>inflateInternal(inflater, R.layout.dialog_environment, null, false, component);
  }

  public static DialogEnvironmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEnvironmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from dialog_environment; the result is cast to this type.
    return (DialogEnvironmentBinding)bind(component, view, R.layout.dialog_environment);
  }
}
