/*
 * Declares five view references for the dialog_share layout and the static methods that inflate or
 * bind it. Every inflate overload ends in inflateInternal with that layout id. Overloads without a
 * component pass DataBindingUtil's default component, and bind casts the library lookup result.
 * DialogShareBindingImpl fills the fields through the protected constructor from slots 1 to 5, in
 * parameter order.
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

public abstract class DialogShareBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView actionText;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout closeIcon;

  @NonNull
  public final android.widget.TextView linkText;

  @NonNull
  public final android.widget.ImageView shareImage;

  @NonNull
  public final android.widget.TextView titleText;

  /**
   * Arguments are stored by name; three share the TextView type, so only argument order tells them
   * apart.
   */
  protected DialogShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView actionText,
      androidx.constraintlayout.widget.ConstraintLayout closeIcon,
      android.widget.TextView linkText,
      android.widget.ImageView shareImage,
      android.widget.TextView titleText) {
    // The base class takes the root and the observed field count before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
    this.closeIcon = closeIcon;
    this.linkText = linkText;
    this.shareImage = shareImage;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root gives layout params and becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<DialogShareBinding>inflateInternal(inflater, R.layout.dialog_share, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<DialogShareBinding>inflateInternal(inflater, R.layout.dialog_share, null, false, component);
  }

  public static DialogShareBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from dialog_share.
    return (DialogShareBinding)bind(component, view, R.layout.dialog_share);
  }
}
