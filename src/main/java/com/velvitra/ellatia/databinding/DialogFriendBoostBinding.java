/*
 * Declares the typed handle for the dialog_friend_boost layout, holding its button, container,
 * icon and two text views as final fields that a subclass constructor fills once. Static inflate
 * overloads create a new view tree from the layout, and bind overloads attach to one already
 * inflated. The overloads without a component supply DataBindingUtil's default component and defer
 * to the deprecated variants, which reach ViewDataBinding with R.layout.dialog_friend_boost.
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

public abstract class DialogFriendBoostBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView confirmButton;

  @NonNull
  public final android.widget.LinearLayout contentLayout;

  @NonNull
  public final android.widget.ImageView iconImage;

  @NonNull
  public final android.widget.TextView messageText;

  @NonNull
  public final android.widget.TextView titleText;

  /**
   * _localFieldCount counts observable fields the binding watches, and the implementing class
   * passes 0; the views that follow arrive in slot order 1 to 5 of its binding array.
   */
  protected DialogFriendBoostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView confirmButton,
      android.widget.LinearLayout contentLayout,
      android.widget.ImageView iconImage,
      android.widget.TextView messageText,
      android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogFriendBoostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFriendBoostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the new binding whether or not the inflated tree was attached to root.
    return ViewDataBinding.<DialogFriendBoostBinding>inflateInternal(inflater, R.layout.dialog_friend_boost, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFriendBoostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFriendBoostBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached tree whose root gets no layout
    // params from a container.
    return ViewDataBinding.<DialogFriendBoostBinding>inflateInternal(inflater, R.layout.dialog_friend_boost, null, false, component);
  }

  public static DialogFriendBoostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFriendBoostBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogFriendBoostBinding)bind(component, view, R.layout.dialog_friend_boost);
  }
}
