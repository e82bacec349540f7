/*
 * Declares final, typed references to 25 views of the fragment_watch layout, plus static factories
 * that inflate or bind that layout into a binding. The inflate and bind overloads without a
 * component argument pass DataBindingUtil's default component to the deprecated overloads. Those
 * overloads call ViewDataBinding.inflateInternal or bind with R.layout.fragment_watch. The class
 * is abstract: a subclass locates the views and hands them to the protected constructor, which
 * stores each one once, so the fields are never reassigned afterward.
 */
package com.velvitra.ellatia.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvitra.ellatia.R;

import org.libpag.PAGImageView;

public abstract class FragmentWatchBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout fwDramaHomepage;

  /**
   * A libpag PAGImageView, which renders PAG animation files, unlike the plain ImageView fields.
   */
  @NonNull
  public final PAGImageView likeDh;

  @NonNull
  public final LinearLayout llBingWatch;

  @NonNull
  public final ImageView llLikeImage;

  @NonNull
  public final LinearLayout llLikeJj;

  @NonNull
  public final ImageView llWatch1Image;

  @NonNull
  public final RelativeLayout rlWatchFirst;

  /**
   * SurfaceView gives a separate drawing surface backed by its own Surface rather than being drawn
   * through the normal onDraw pass.
   */
  @NonNull
  public final SurfaceView sfView;

  @NonNull
  public final SeekBar tvSeekBar;

  @NonNull
  public final LinearLayout videoDramadetailsIntent;

  @NonNull
  public final ImageView videoPause;

  @NonNull
  public final ImageView videoPlay;

  @NonNull
  public final ImageView watchClose;

  @NonNull
  public final ImageView watchCover;

  @NonNull
  public final PAGImageView watchDh;

  @NonNull
  public final TextView watchEndTime;

  @NonNull
  public final ImageView watchFm;

  @NonNull
  public final RelativeLayout watchKj;

  @NonNull
  public final TextView watchLikeNumber;

  @NonNull
  public final TextView watchRunningNumber;

  @NonNull
  public final TextView watchStartTime;

  @NonNull
  public final LinearLayout watchVideoAnthology;

  @NonNull
  public final LinearLayout wcSeekLl;

  @NonNull
  public final TextView wvIntro;

  @NonNull
  public final TextView wvName;

  /**
   * Each view argument is stored in the field of the same name, so a subclass must pass them in
   * this parameter order. _localFieldCount tells ViewDataBinding how many observable fields to
   * track; the subclass shown passes 0.
   */
  protected FragmentWatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout fwDramaHomepage, PAGImageView likeDh, LinearLayout llBingWatch,
      ImageView llLikeImage, LinearLayout llLikeJj, ImageView llWatch1Image,
      RelativeLayout rlWatchFirst, SurfaceView sfView, SeekBar tvSeekBar,
      LinearLayout videoDramadetailsIntent, ImageView videoPause, ImageView videoPlay,
      ImageView watchClose, ImageView watchCover, PAGImageView watchDh, TextView watchEndTime,
      ImageView watchFm, RelativeLayout watchKj, TextView watchLikeNumber,
      TextView watchRunningNumber, TextView watchStartTime, LinearLayout watchVideoAnthology,
      LinearLayout wcSeekLl, TextView wvIntro, TextView wvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fwDramaHomepage = fwDramaHomepage;
    this.likeDh = likeDh;
    this.llBingWatch = llBingWatch;
    this.llLikeImage = llLikeImage;
    this.llLikeJj = llLikeJj;
    this.llWatch1Image = llWatch1Image;
    this.rlWatchFirst = rlWatchFirst;
    this.sfView = sfView;
    this.tvSeekBar = tvSeekBar;
    this.videoDramadetailsIntent = videoDramadetailsIntent;
    this.videoPause = videoPause;
    this.videoPlay = videoPlay;
    this.watchClose = watchClose;
    this.watchCover = watchCover;
    this.watchDh = watchDh;
    this.watchEndTime = watchEndTime;
    this.watchFm = watchFm;
    this.watchKj = watchKj;
    this.watchLikeNumber = watchLikeNumber;
    this.watchRunningNumber = watchRunningNumber;
    this.watchStartTime = watchStartTime;
    this.watchVideoAnthology = watchVideoAnthology;
    this.wcSeekLl = wcSeekLl;
    this.wvIntro = wvIntro;
    this.wvName = wvName;
  }

  @NonNull
  public static FragmentWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root, and the binding still refers to
    // the layout's own top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_watch, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWatchBinding>inflateInternal(inflater, R.layout.fragment_watch, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a
    // container itself, and layout params that depend on a parent are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_watch, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWatchBinding>inflateInternal(inflater, R.layout.fragment_watch, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_watch rather than inflating a new one.
   */
  public static FragmentWatchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentWatchBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding pick the binding class for fragment_watch, and the cast
    // relies on that class being a FragmentWatchBinding subclass.
    return (FragmentWatchBinding)bind(component, view, R.layout.fragment_watch);
  }
}
