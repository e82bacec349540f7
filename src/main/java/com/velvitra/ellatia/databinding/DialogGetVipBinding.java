/*
 * Declares the typed handle for dialog_get_vip with three final view fields, one typed as a plain
 * View and two as TextViews, all set once by the implementing constructor. inflate creates a fresh
 * view tree from the layout, and bind wraps one already inflated. The overloads without a
 * component supply DataBindingUtil's default component before reaching ViewDataBinding.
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

public abstract class DialogGetVipBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View a;

  @NonNull
  public final android.widget.TextView e;

  @NonNull
  public final android.widget.TextView g;

  /**
   * The arguments follow slots 1 to 3 of the implementing class's binding array, so both sides
   * must stay in step.
   */
  protected DialogGetVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View a,
      android.widget.TextView e,
      android.widget.TextView g) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.e = e;
    this.g = g;
  }

  @NonNull
  public static DialogGetVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component, which the deprecated overload passes on to
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGetVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogGetVipBinding>inflateInternal(inflater, R.layout.dialog_get_vip, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGetVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGetVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogGetVipBinding>inflateInternal(inflater, R.layout.dialog_get_vip, null, false, component);
  }

  public static DialogGetVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGetVipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from dialog_get_vip.
    return (DialogGetVipBinding)bind(component, view, R.layout.dialog_get_vip);
  }
}
