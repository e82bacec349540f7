/*
 * Abstract data-binding class for the activity_tik_tok layout, exposing its bottomGuide image view
 * and its niftySlider. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_tik_tok, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The bind overloads attach to a view that is already
 * inflated. ActivityTikTokBindingImpl extends this class and supplies the looked-up views through
 * the protected constructor.
 */
package com.velvitra.ellatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.litao.slider.NiftySlider;
import com.velvitra.ellatia.R;

public abstract class ActivityTikTokBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bottomGuide;

  @NonNull
  public final NiftySlider niftySlider;

  /**
   * Receives views that the subclass has already found, so both final fields are set once and
   * never looked up again.
   */
  protected ActivityTikTokBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bottomGuide, NiftySlider niftySlider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomGuide = bottomGuide;
    this.niftySlider = niftySlider;
  }

  @NonNull
  public static ActivityTikTokBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTikTokBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTikTokBinding>inflateInternal(inflater, R.layout.activity_tik_tok, root, attachToRoot, component);
  }

  /**
   * This overload passes a null parent with attachToRoot false, so the caller must add the
   * returned root view to a parent itself.
   */
  @NonNull
  public static ActivityTikTokBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTikTokBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTikTokBinding>inflateInternal(inflater, R.layout.activity_tik_tok, null, false, component);
  }

  public static ActivityTikTokBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTikTokBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind creates for R.layout.activity_tik_tok to this
    // type.
    return (ActivityTikTokBinding)bind(component, view, R.layout.activity_tik_tok);
  }
}
