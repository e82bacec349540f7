/*
 * Declares the binding type for dialog_full_screen_ad, a layout that exposes no id-bearing views,
 * so the class carries no fields of its own. Its static methods either inflate the layout through
 * ViewDataBinding.inflateInternal or wrap an existing view through bind. The overloads without a
 * component fill in DataBindingUtil's default component.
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

public abstract class DialogFullScreenAdBinding extends ViewDataBinding {
  /**
   * Only the root and the local field count pass through; there are no view references to store.
   */
  protected DialogFullScreenAdBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogFullScreenAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFullScreenAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFullScreenAdBinding>inflateInternal(inflater, R.layout.dialog_full_screen_ad, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFullScreenAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFullScreenAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, leaving placement of the tree to the caller.
    return ViewDataBinding.<DialogFullScreenAdBinding>inflateInternal(inflater, R.layout.dialog_full_screen_ad, null, false, component);
  }

  public static DialogFullScreenAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFullScreenAdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from dialog_full_screen_ad.
    return (DialogFullScreenAdBinding)bind(component, view, R.layout.dialog_full_screen_ad);
  }
}
