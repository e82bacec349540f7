/*
 * Declares the closeIcon, confirmText and rewardImage references for the dialog_reward_receive
 * layout, plus the static methods that create a binding. Each inflate overload ends in
 * inflateInternal with that layout id. Overloads without a component pass DataBindingUtil's
 * default component, and bind casts the library lookup result. DialogRewardReceiveBindingImpl
 * passes the three views to the protected constructor in the same order as the fields.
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

public abstract class DialogRewardReceiveBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout closeIcon;

  @NonNull
  public final android.widget.TextView confirmText;

  @NonNull
  public final android.widget.ImageView rewardImage;

  /**
   * Views arrive already located by the subclass; _localFieldCount is 0 from the shown subclass.
   */
  protected DialogRewardReceiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout closeIcon,
      android.widget.TextView confirmText,
      android.widget.ImageView rewardImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.confirmText = confirmText;
    this.rewardImage = rewardImage;
  }

  @NonNull
  public static DialogRewardReceiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component and delegates to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRewardReceiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root lends layout params and becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<DialogRewardReceiveBinding>inflateInternal(inflater, R.layout.dialog_reward_receive, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRewardReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRewardReceiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, leaving placement of the root to the caller.
    return ViewDataBinding.<DialogRewardReceiveBinding>inflateInternal(inflater, R.layout.dialog_reward_receive, null, false, component);
  }

  public static DialogRewardReceiveBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRewardReceiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from dialog_reward_receive.
    return (DialogRewardReceiveBinding)bind(component, view, R.layout.dialog_reward_receive);
  }
}
