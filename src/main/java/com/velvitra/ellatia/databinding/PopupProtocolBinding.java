/*
 * Exposes the popup_protocol layout as a typed binding with three views: confirmText and titleText
 * as TextViews, and imageView as an ImageView. The inflate overloads inflate that layout and bind
 * attaches to an existing root. The overloads without a component argument take DataBindingUtil's
 * default component and forward to the deprecated overloads. PopupProtocolBindingImpl casts its
 * mapped views into this constructor, so the field types must match the layout's real widgets.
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
 * Holding this type gives callers the popup's three views already cast.
 */
public abstract class PopupProtocolBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView confirmText;

  @NonNull
  public final android.widget.ImageView imageView;

  @NonNull
  public final android.widget.TextView titleText;

  /**
   * The view arguments follow the order of slots 1, 2 and 3 in PopupProtocolBindingImpl. Swapping
   * them would store the wrong view in each field.
   */
  protected PopupProtocolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView confirmText,
      android.widget.ImageView imageView,
      android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmText = confirmText;
    this.imageView = imageView;
    this.titleText = titleText;
  }

  @NonNull
  public static PopupProtocolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the view is added to root now, or whether root only lends
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupProtocolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // R.layout.popup_protocol is the one layout this binding type wraps.
    return ViewDataBinding.<PopupProtocolBinding>inflateInternal(inflater, R.layout.popup_protocol, root, attachToRoot, component);
  }

  @NonNull
  public static PopupProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller attaches getRoot to a window or container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupProtocolBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PopupProtocolBinding>inflateInternal(inflater, R.layout.popup_protocol, null, false, component);
  }

  public static PopupProtocolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupProtocolBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a popup_protocol layout, or the cast cannot hold.
    return (PopupProtocolBinding)bind(component, view, R.layout.popup_protocol);
  }
}
