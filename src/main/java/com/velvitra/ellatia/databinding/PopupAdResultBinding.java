/*
 * Exposes the popup_ad_result layout as a typed binding with three views: closeImage, which the
 * layout gives as a ConstraintLayout, and resultText and titleText as TextViews. The inflate
 * overloads inflate that layout and bind attaches to an already inflated root. The overloads
 * without a component argument use DataBindingUtil's default component and forward to deprecated
 * overloads that take it. PopupAdResultBindingImpl fills the three fields from its mapped view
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
 * Callers keep this abstract type to reach the popup's views without findViewById or casts.
 */
public abstract class PopupAdResultBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout closeImage;

  @NonNull
  public final android.widget.TextView resultText;

  @NonNull
  public final android.widget.TextView titleText;

  /**
   * The three view arguments match slots 1, 2 and 3 in PopupAdResultBindingImpl, in this order.
   */
  protected PopupAdResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout closeImage,
      android.widget.TextView resultText,
      android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.resultText = resultText;
    this.titleText = titleText;
  }

  @NonNull
  public static PopupAdResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the view joins root at once. With false, root only lends layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupAdResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // R.layout.popup_ad_result fixes which layout every binding of this type wraps.
    return ViewDataBinding.<PopupAdResultBinding>inflateInternal(inflater, R.layout.popup_ad_result, root, attachToRoot, component);
  }

  @NonNull
  public static PopupAdResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the caller must add getRoot to a container or dialog itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupAdResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PopupAdResultBinding>inflateInternal(inflater, R.layout.popup_ad_result, null, false, component);
  }

  public static PopupAdResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupAdResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view is the root of a popup_ad_result layout.
    return (PopupAdResultBinding)bind(component, view, R.layout.popup_ad_result);
  }
}
