/*
 * Binds the activity_open_screen_adverti_sing layout, which exposes a single ImageView, and offers
 * inflate and bind factories that resolve to R.layout.activity_open_screen_adverti_sing with the
 * default component when none is given.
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

public abstract class ActivityOpenScreenAdvertiSingBinding extends ViewDataBinding {
  /**
   * The only view exposed; final and set once in the constructor.
   */
  @NonNull
  public final android.widget.ImageView openGgImage;

  protected ActivityOpenScreenAdvertiSingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView openGgImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.openGgImage = openGgImage;
  }

  /**
   * attachToRoot true adds the tree to root; false uses root only for layout params.
   */
  @NonNull
  public static ActivityOpenScreenAdvertiSingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload taking an explicit component.
   */
  @NonNull
  @Deprecated
  public static ActivityOpenScreenAdvertiSingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOpenScreenAdvertiSingBinding>inflateInternal(inflater, R.layout.activity_open_screen_adverti_sing, root, attachToRoot, component);
  }

  /**
   * No parent and no attach, so the caller adds the returned root itself.
   */
  @NonNull
  public static ActivityOpenScreenAdvertiSingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOpenScreenAdvertiSingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityOpenScreenAdvertiSingBinding>inflateInternal(inflater, R.layout.activity_open_screen_adverti_sing, null, false, component);
  }

  /**
   * view must be the root of a tree inflated from this layout.
   */
  public static ActivityOpenScreenAdvertiSingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOpenScreenAdvertiSingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid because the lookup uses this layout's id.
    return (ActivityOpenScreenAdvertiSingBinding)bind(component, view, R.layout.activity_open_screen_adverti_sing);
  }
}
