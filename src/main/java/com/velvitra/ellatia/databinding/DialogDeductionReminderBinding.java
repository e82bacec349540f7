/*
 * Wraps the dialog_deduction_reminder layout, holding its CheckBox checkSwitch and its TextView
 * confirmButton, and provides static methods that inflate the layout or bind an existing view of
 * it. The overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads, which delegate to ViewDataBinding with the layout id.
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

public abstract class DialogDeductionReminderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox checkSwitch;

  @NonNull
  public final android.widget.TextView confirmButton;

  /**
   * Receives both views from the concrete binding, with checkSwitch first and confirmButton
   * second.
   */
  protected DialogDeductionReminderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.CheckBox checkSwitch,
      android.widget.TextView confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkSwitch = checkSwitch;
    this.confirmButton = confirmButton;
  }

  @NonNull
  public static DialogDeductionReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDeductionReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null, in which case attachToRoot has no effect.
    return ViewDataBinding.<DialogDeductionReminderBinding>inflateInternal(inflater, R.layout.dialog_deduction_reminder, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDeductionReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDeductionReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogDeductionReminderBinding>inflateInternal(inflater, R.layout.dialog_deduction_reminder, null, false, component);
  }

  public static DialogDeductionReminderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDeductionReminderBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on views from dialog_deduction_reminder, because the result is cast to this
    // binding.
    return (DialogDeductionReminderBinding)bind(component, view, R.layout.dialog_deduction_reminder);
  }
}
