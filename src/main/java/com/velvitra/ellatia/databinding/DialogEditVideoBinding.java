/*
 * Holds the subtitle and title TextViews of the dialog_edit_video layout and offers static inflate
 * and bind entry points for it. Overloads without a component look up DataBindingUtil's default
 * component and forward it to the deprecated ones, which call ViewDataBinding with the layout id.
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

public abstract class DialogEditVideoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView subtitleText;

  @NonNull
  public final android.widget.TextView titleText;

  /**
   * subtitleText comes before titleText; both are TextViews, so swapping them would still compile.
   */
  protected DialogEditVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView subtitleText,
      android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogEditVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEditVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Any layout parameters come from root; the inflated view joins root only when attachToRoot is
    // true.
    return ViewDataBinding.<DialogEditVideoBinding>inflateInternal(inflater, R.layout.dialog_edit_video, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEditVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEditVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Leaves the root view without a parent.
    return ViewDataBinding.<DialogEditVideoBinding>inflateInternal(inflater, R.layout.dialog_edit_video, null, false, component);
  }

  public static DialogEditVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEditVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this binding type, so the view must come from dialog_edit_video.
    return (DialogEditVideoBinding)bind(component, view, R.layout.dialog_edit_video);
  }
}
