/*
 * Exposes the update_popup layout as a typed binding with three views: closeImage as a
 * ConstraintLayout, and contentText and titleText as TextViews. The inflate overloads inflate that
 * layout and bind attaches to a root already inflated from it. The overloads without a component
 * argument pass DataBindingUtil's default component to the deprecated overloads, which call
 * ViewDataBinding directly. UpdatePopupBindingImpl fills the fields from its mapped array, in
 * constructor order.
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
 * Callers use this abstract type to reach the update popup's views without lookups or casts.
 */
public abstract class UpdatePopupBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout closeImage;

  @NonNull
  public final android.widget.TextView contentText;

  @NonNull
  public final android.widget.TextView titleText;

  /**
   * The order closeImage, contentText, titleText matches slots 1, 2 and 3 in
   * UpdatePopupBindingImpl.
   */
  protected UpdatePopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout closeImage,
      android.widget.TextView contentText,
      android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @NonNull
  public static UpdatePopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpdatePopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // R.layout.update_popup binds every instance of this type to that one layout.
    return ViewDataBinding.<UpdatePopupBinding>inflateInternal(inflater, R.layout.update_popup, root, attachToRoot, component);
  }

  @NonNull
  public static UpdatePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must place getRoot in a dialog or container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpdatePopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UpdatePopupBinding>inflateInternal(inflater, R.layout.update_popup, null, false, component);
  }

  public static UpdatePopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UpdatePopupBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for the root view of an update_popup layout, since the result is cast.
    return (UpdatePopupBinding)bind(component, view, R.layout.update_popup);
  }
}
