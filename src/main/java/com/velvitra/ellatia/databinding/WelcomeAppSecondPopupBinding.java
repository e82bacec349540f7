/*
 * Exposes the welcome_app_second_popup layout as a typed binding with three child view fields, c
 * and d typed as View and e as TextView. The inflate overloads inflate that layout and bind
 * attaches to a root already inflated from it. The overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads.
 * WelcomeAppSecondPopupBindingImpl fills the fields by casting slots 1 to 3 of its mapped view
 * array.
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
 * Holding this abstract type gives callers the three mapped views already cast.
 */
public abstract class WelcomeAppSecondPopupBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View c;

  @NonNull
  public final android.view.View d;

  @NonNull
  public final android.widget.TextView e;

  /**
   * The order c, d, e must match slots 1, 2 and 3 in WelcomeAppSecondPopupBindingImpl, or views
   * land in the wrong fields.
   */
  protected WelcomeAppSecondPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View c,
      android.view.View d,
      android.widget.TextView e) {
    super(_bindingComponent, _root, _localFieldCount);
    this.c = c;
    this.d = d;
    this.e = e;
  }

  @NonNull
  public static WelcomeAppSecondPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the view stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WelcomeAppSecondPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // R.layout.welcome_app_second_popup is the one layout every instance of this type wraps.
    return ViewDataBinding.<WelcomeAppSecondPopupBinding>inflateInternal(inflater, R.layout.welcome_app_second_popup, root, attachToRoot, component);
  }

  @NonNull
  public static WelcomeAppSecondPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add getRoot to its container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WelcomeAppSecondPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<WelcomeAppSecondPopupBinding>inflateInternal(inflater, R.layout.welcome_app_second_popup, null, false, component);
  }

  public static WelcomeAppSecondPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WelcomeAppSecondPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast, so the view must be the root of a welcome_app_second_popup layout.
    return (WelcomeAppSecondPopupBinding)bind(component, view, R.layout.welcome_app_second_popup);
  }
}
