/*
 * Exposes the welcome_app_dialog layout as a typed binding with four child view fields, a and e
 * typed as View, and b and d as TextView. The inflate overloads inflate that layout and bind
 * attaches to an existing root. The overloads without a component argument pass DataBindingUtil's
 * default component to the deprecated overloads. WelcomeAppDialogBindingImpl fills the four fields
 * by casting slots 1 to 4 of its mapped array, so these field types must match the layout's
 * widgets.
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

/**
 * Callers use this abstract type to reach the four mapped views directly.
 */
public abstract class WelcomeAppDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View a;

  @NonNull
  public final android.widget.TextView b;

  @NonNull
  public final android.widget.TextView d;

  @NonNull
  public final android.view.View e;

  /**
   * The order a, b, d, e matches slots 1, 2, 3 and 4 in WelcomeAppDialogBindingImpl. Changing one
   * side alone would swap the fields.
   */
  protected WelcomeAppDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View a,
      android.widget.TextView b,
      android.widget.TextView d,
      android.view.View e) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.d = d;
    this.e = e;
  }

  @NonNull
  public static WelcomeAppDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the view to root now, while false only borrows root's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WelcomeAppDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // R.layout.welcome_app_dialog is the only layout this type wraps.
    return ViewDataBinding.<WelcomeAppDialogBinding>inflateInternal(inflater, R.layout.welcome_app_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static WelcomeAppDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach getRoot where it is shown.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WelcomeAppDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<WelcomeAppDialogBinding>inflateInternal(inflater, R.layout.welcome_app_dialog, null, false, component);
  }

  public static WelcomeAppDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WelcomeAppDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to be the root of a welcome_app_dialog layout.
    return (WelcomeAppDialogBinding)bind(component, view, R.layout.welcome_app_dialog);
  }
}
