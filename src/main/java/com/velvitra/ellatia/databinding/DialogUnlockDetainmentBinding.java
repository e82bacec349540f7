/*
 * Gives typed access to the dialog_unlock_detainment layout: its six views as final fields, plus
 * static factories that either inflate that layout or attach to a root view that already exists.
 * Every inflate and bind overload ends in ViewDataBinding with this one layout id. The library
 * then builds the concrete subclass, which supplies the views through the protected constructor.
 * Overloads that take no component pass DataBindingUtil.getDefaultComponent().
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

public abstract class DialogUnlockDetainmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView actionText;

  /**
   * closeButton is a ConstraintLayout rather than a Button, so callers attach click handling to
   * the whole container.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout closeButton;

  @NonNull
  public final android.widget.TextView confirmText;

  @NonNull
  public final android.widget.TextView priceText;

  @NonNull
  public final android.widget.TextView subtitleText;

  @NonNull
  public final android.widget.TextView titleText;

  /**
   * Subclasses must pass the views in this parameter order, because each one is assigned to the
   * field of the same name.
   */
  protected DialogUnlockDetainmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView actionText,
      androidx.constraintlayout.widget.ConstraintLayout closeButton,
      android.widget.TextView confirmText,
      android.widget.TextView priceText,
      android.widget.TextView subtitleText,
      android.widget.TextView titleText) {
    // _localFieldCount tells the base class how many observable slots the subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
    this.closeButton = closeButton;
    this.confirmText = confirmText;
    this.priceText = priceText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogUnlockDetainmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component; with attachToRoot true the inflated view is added to
    // root, while false only uses root for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUnlockDetainmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_unlock_detainment and returns the binding the library creates for
    // it, typed to this class.
    return ViewDataBinding.<DialogUnlockDetainmentBinding>inflateInternal(inflater, R.layout.dialog_unlock_detainment, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUnlockDetainmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUnlockDetainmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the caller must place the returned root view
    // into a hierarchy itself.
    return ViewDataBinding.<DialogUnlockDetainmentBinding>inflateInternal(inflater, R.layout.dialog_unlock_detainment, null, false, component);
  }

  public static DialogUnlockDetainmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUnlockDetainmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of dialog_unlock_detainment; the binding found for that
    // layout id is cast to this type.
    return (DialogUnlockDetainmentBinding)bind(component, view, R.layout.dialog_unlock_detainment);
  }
}
