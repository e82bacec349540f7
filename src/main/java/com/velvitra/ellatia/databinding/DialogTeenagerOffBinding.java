/*
 * Holds typed references to the two TextViews with ids in the dialog_teenager_off layout, and
 * provides static factories that yield an instance. The inflate overloads create the view tree
 * through inflateInternal, and the bind overloads wrap an existing view; both are keyed by
 * R.layout.dialog_teenager_off. When no component is passed, DataBindingUtil.getDefaultComponent()
 * is supplied before delegating.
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

public abstract class DialogTeenagerOffBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView remarkText;

  @NonNull
  public final android.widget.TextView statusButton;

  /**
   * Only two views are held: remarkText from bindings slot 1 and statusButton from slot 2, in this
   * parameter order.
   */
  protected DialogTeenagerOffBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView remarkText,
      android.widget.TextView statusButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.remarkText = remarkText;
    this.statusButton = statusButton;
  }

  @NonNull
  public static DialogTeenagerOffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTeenagerOffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTeenagerOffBinding>inflateInternal(inflater, R.layout.dialog_teenager_off, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTeenagerOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTeenagerOffBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogTeenagerOffBinding>inflateInternal(inflater, R.layout.dialog_teenager_off, null, false, component);
  }

  public static DialogTeenagerOffBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTeenagerOffBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogTeenagerOffBinding)bind(component, view, R.layout.dialog_teenager_off);
  }
}
