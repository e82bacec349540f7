/*
 * Typed handle to the six views of the dialog_pay_video_detainment layout, with static factories
 * that inflate it or attach to a tree built from it. Each overload without a component argument
 * supplies DataBindingUtil's default component and calls its deprecated twin, which passes the
 * layout id to ViewDataBinding.inflateInternal or bind. A concrete subclass passes the located
 * views into the protected constructor, which stores them in final fields.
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

public abstract class DialogPayVideoDetainmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout closeButton;

  @NonNull
  public final android.widget.TextView jumpButton;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView skipButton;

  @NonNull
  public final android.view.View tagView;

  @NonNull
  public final android.widget.TextView titleText;

  protected DialogPayVideoDetainmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout closeButton,
      android.widget.TextView jumpButton,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.TextView skipButton,
      android.view.View tagView,
      android.widget.TextView titleText) {
    // _localFieldCount goes to ViewDataBinding unchanged and sets how many observable slots it
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.jumpButton = jumpButton;
    this.recyclerView = recyclerView;
    this.skipButton = skipButton;
    this.tagView = tagView;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogPayVideoDetainmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false keeps it detached, with root only
    // supplying layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPayVideoDetainmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPayVideoDetainmentBinding>inflateInternal(inflater, R.layout.dialog_pay_video_detainment, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPayVideoDetainmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPayVideoDetainmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, so the result has no parent layout parameters.
    return ViewDataBinding.<DialogPayVideoDetainmentBinding>inflateInternal(inflater, R.layout.dialog_pay_video_detainment, null, false, component);
  }

  public static DialogPayVideoDetainmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPayVideoDetainmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from dialog_pay_video_detainment, because the
    // lookup uses that layout id.
    return (DialogPayVideoDetainmentBinding)bind(component, view, R.layout.dialog_pay_video_detainment);
  }
}
