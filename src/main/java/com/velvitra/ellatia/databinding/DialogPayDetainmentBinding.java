/*
 * Typed handle to the two ImageViews of the dialog_pay_detainment layout, with static factories
 * that inflate it or bind to a tree built from it. Overloads lacking a component argument pass
 * DataBindingUtil's default component to their deprecated twins, which hand the layout id to
 * ViewDataBinding; a concrete subclass supplies both images through the protected constructor.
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

public abstract class DialogPayDetainmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView leftImage;

  @NonNull
  public final android.widget.ImageView rightImage;

  /**
   * leftImage and rightImage are stored unchanged in final fields; _localFieldCount goes to
   * ViewDataBinding as its number of observable slots.
   */
  protected DialogPayDetainmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView leftImage,
      android.widget.ImageView rightImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImage = leftImage;
    this.rightImage = rightImage;
  }

  @NonNull
  public static DialogPayDetainmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the view to root; false uses root for layout parameters only.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPayDetainmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPayDetainmentBinding>inflateInternal(inflater, R.layout.dialog_pay_detainment, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPayDetainmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPayDetainmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent: the returned view is detached.
    return ViewDataBinding.<DialogPayDetainmentBinding>inflateInternal(inflater, R.layout.dialog_pay_detainment, null, false, component);
  }

  public static DialogPayDetainmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPayDetainmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when view came from dialog_pay_detainment.
    return (DialogPayDetainmentBinding)bind(component, view, R.layout.dialog_pay_detainment);
  }
}
