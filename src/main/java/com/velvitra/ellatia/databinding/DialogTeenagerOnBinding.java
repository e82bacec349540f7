/*
 * Holds typed references to a ConstraintLayout and three TextViews from the dialog_teenager_on
 * layout. Static factories obtain an instance either by inflating the layout through
 * inflateInternal or by wrapping a view already inflated from it through the library's bind.
 * Overloads without a component supply DataBindingUtil.getDefaultComponent() and delegate, so each
 * route ends in a single call that carries R.layout.dialog_teenager_on. The views are stored once
 * in final fields by the constructor, which a concrete subclass calls with the views it found.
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

public abstract class DialogTeenagerOnBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout closeButton;

  @NonNull
  public final android.widget.TextView confirmButton;

  @NonNull
  public final android.widget.TextView remarkText;

  @NonNull
  public final android.widget.TextView statusButton;

  /**
   * The parameters follow the order closeButton, confirmButton, remarkText, statusButton, which is
   * the same order in which the subclass reads bindings slots 1 to 4.
   */
  protected DialogTeenagerOnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout closeButton,
      android.widget.TextView confirmButton,
      android.widget.TextView remarkText,
      android.widget.TextView statusButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.remarkText = remarkText;
    this.statusButton = statusButton;
  }

  @NonNull
  public static DialogTeenagerOnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTeenagerOnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTeenagerOnBinding>inflateInternal(inflater, R.layout.dialog_teenager_on, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTeenagerOnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTeenagerOnBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The component-less inflate(inflater) path ends here with a null parent, so the root view is
    // returned unattached.
    return ViewDataBinding.<DialogTeenagerOnBinding>inflateInternal(inflater, R.layout.dialog_teenager_on, null, false, component);
  }

  public static DialogTeenagerOnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTeenagerOnBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogTeenagerOnBinding)bind(component, view, R.layout.dialog_teenager_on);
  }
}
