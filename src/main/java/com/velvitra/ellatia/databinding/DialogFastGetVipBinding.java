/*
 * Declares the typed handle for the dialog_fast_get_vip layout: five final view fields set once by
 * a subclass constructor, plus static factories that inflate the layout or wrap a view already
 * inflated from it. The overloads without a component fetch DataBindingUtil's default component
 * and forward to the deprecated ones. Those call ViewDataBinding's inflateInternal or bind with
 * this layout's resource id.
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

public abstract class DialogFastGetVipBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View c;

  @NonNull
  public final android.widget.ImageView e;

  @NonNull
  public final android.widget.TextView f;

  @NonNull
  public final android.widget.TextView g;

  @NonNull
  public final android.widget.TextView h;

  /**
   * The view parameters must stay in the order the implementing class reads them from its binding
   * array, slots 1 to 5.
   */
  protected DialogFastGetVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View c,
      android.widget.ImageView e,
      android.widget.TextView f,
      android.widget.TextView g,
      android.widget.TextView h) {
    super(_bindingComponent, _root, _localFieldCount);
    this.c = c;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
  }

  /**
   * With attachToRoot false, root only lends layout parameters and the caller adds the returned
   * root view itself.
   */
  @NonNull
  public static DialogFastGetVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFastGetVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFastGetVipBinding>inflateInternal(inflater, R.layout.dialog_fast_get_vip, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFastGetVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFastGetVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogFastGetVipBinding>inflateInternal(inflater, R.layout.dialog_fast_get_vip, null, false, component);
  }

  /**
   * Binds an already inflated view rather than inflating again; the cast expects that view to come
   * from dialog_fast_get_vip.
   */
  public static DialogFastGetVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFastGetVipBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogFastGetVipBinding)bind(component, view, R.layout.dialog_fast_get_vip);
  }
}
