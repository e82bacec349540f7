/*
 * Gives typed access to the dialog_unlock_operation layout: four of its views, including the
 * ImageView iconFirst, are exposed as final fields. Static factories inflate the layout or bind a
 * root view that already exists, and all of them reach ViewDataBinding with
 * R.layout.dialog_unlock_operation. The overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent(). The concrete subclass supplies the views through the
 * protected constructor.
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

public abstract class DialogUnlockOperationBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView actionText;

  @NonNull
  public final android.widget.ImageView iconFirst;

  @NonNull
  public final android.widget.TextView subtitleText;

  @NonNull
  public final android.widget.TextView titleText;

  /**
   * Subclasses pass the views in the declared order: actionText, iconFirst, subtitleText,
   * titleText.
   */
  protected DialogUnlockOperationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView actionText,
      android.widget.ImageView iconFirst,
      android.widget.TextView subtitleText,
      android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
    this.iconFirst = iconFirst;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogUnlockOperationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the new view to root; false uses root only to build layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUnlockOperationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the binding the library builds for this layout id, typed to this class.
    return ViewDataBinding.<DialogUnlockOperationBinding>inflateInternal(inflater, R.layout.dialog_unlock_operation, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUnlockOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUnlockOperationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null, so the returned root view is not attached anywhere yet.
    return ViewDataBinding.<DialogUnlockOperationBinding>inflateInternal(inflater, R.layout.dialog_unlock_operation, null, false, component);
  }

  public static DialogUnlockOperationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUnlockOperationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of dialog_unlock_operation, because the lookup is done by that
    // layout id and the result is cast to this type.
    return (DialogUnlockOperationBinding)bind(component, view, R.layout.dialog_unlock_operation);
  }
}
