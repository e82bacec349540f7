/*
 * Binding base for the dialog_novel_setting layout, which exposes no view fields. Its static
 * factories inflate the layout or bind to an existing tree, forwarding the no-component overloads
 * to the deprecated ones with DataBindingUtil's default component; those pass the layout id to
 * ViewDataBinding.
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

public abstract class DialogNovelSettingBinding extends ViewDataBinding {
  /**
   * Only the root is held, by ViewDataBinding itself; _localFieldCount sets its number of
   * observable slots.
   */
  protected DialogNovelSettingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogNovelSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the view to root; false lets root only supply layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNovelSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNovelSettingBinding>inflateInternal(inflater, R.layout.dialog_novel_setting, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNovelSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNovelSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned view is detached.
    return ViewDataBinding.<DialogNovelSettingBinding>inflateInternal(inflater, R.layout.dialog_novel_setting, null, false, component);
  }

  public static DialogNovelSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNovelSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view built from dialog_novel_setting.
    return (DialogNovelSettingBinding)bind(component, view, R.layout.dialog_novel_setting);
  }
}
