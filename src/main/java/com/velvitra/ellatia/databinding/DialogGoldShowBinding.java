/*
 * Declares the typed handle for dialog_gold_show, keeping a PAGImageView from the org.libpag
 * library, two icons and a title as final fields set by the implementing constructor. Static
 * inflate overloads build the view tree from R.layout.dialog_gold_show, and bind overloads attach
 * to an existing one. The versions without a component supply DataBindingUtil's default component.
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

public abstract class DialogGoldShowBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the implementing binding array; the cast there requires the layout's
   * animationView to be a PAGImageView.
   */
  @NonNull
  public final org.libpag.PAGImageView animationView;

  @NonNull
  public final android.widget.ImageView leftIcon;

  @NonNull
  public final android.widget.ImageView rightIcon;

  @NonNull
  public final android.widget.TextView titleText;

  /**
   * Parameter order matches slots 1 to 4 of the implementing array: animation view, left icon,
   * right icon, title.
   */
  protected DialogGoldShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      org.libpag.PAGImageView animationView,
      android.widget.ImageView leftIcon,
      android.widget.ImageView rightIcon,
      android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogGoldShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGoldShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the binding, not the root view; getRoot on it reaches the inflated tree.
    return ViewDataBinding.<DialogGoldShowBinding>inflateInternal(inflater, R.layout.dialog_gold_show, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGoldShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGoldShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogGoldShowBinding>inflateInternal(inflater, R.layout.dialog_gold_show, null, false, component);
  }

  public static DialogGoldShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view inflated from dialog_gold_show.
   */
  @Deprecated
  public static DialogGoldShowBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogGoldShowBinding)bind(component, view, R.layout.dialog_gold_show);
  }
}
