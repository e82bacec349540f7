/*
 * Keeps final references to eight views of the activity_wath_video_look layout, including a
 * ViewPager2, a PAGImageView and three ImageViews, and offers static ways to obtain them. inflate
 * builds a fresh tree from the layout resource, either under a parent or detached, and bind wraps
 * a tree that already exists; every overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin.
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

public abstract class ActivityWathVideoLookBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView detailsOutNull;

  @NonNull
  public final android.widget.ImageView viewDetailsOut_null;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 vPagerWatch;

  @NonNull
  public final org.libpag.PAGImageView videoLookLoad;

  @NonNull
  public final android.widget.LinearLayout videoLookLoadLl;

  @NonNull
  public final android.widget.ImageView wvlNull;

  @NonNull
  public final android.widget.TextView viewWatch_video_nulltitle;

  @NonNull
  public final android.widget.RelativeLayout viewWvl_null;

  protected ActivityWathVideoLookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView detailsOutNull,
      android.widget.ImageView viewDetailsOut_null,
      androidx.viewpager2.widget.ViewPager2 vPagerWatch,
      org.libpag.PAGImageView videoLookLoad,
      android.widget.LinearLayout videoLookLoadLl,
      android.widget.ImageView wvlNull,
      android.widget.TextView viewWatch_video_nulltitle,
      android.widget.RelativeLayout viewWvl_null) {
    // Every parameter is assigned to the field of the same name; three of them share the ImageView
    // type, so callers must keep their order.
    super(_bindingComponent, _root, _localFieldCount);
    this.detailsOutNull = detailsOutNull;
    this.viewDetailsOut_null = viewDetailsOut_null;
    this.vPagerWatch = vPagerWatch;
    this.videoLookLoad = videoLookLoad;
    this.videoLookLoadLl = videoLookLoadLl;
    this.wvlNull = wvlNull;
    this.viewWatch_video_nulltitle = viewWatch_video_nulltitle;
    this.viewWvl_null = viewWvl_null;
  }

  @NonNull
  public static ActivityWathVideoLookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWathVideoLookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_wath_video_look and returns the binding built for it.
    return ViewDataBinding.<ActivityWathVideoLookBinding>inflateInternal(inflater, R.layout.activity_wath_video_look, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWathVideoLookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWathVideoLookBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false: the tree is returned unattached.
    return ViewDataBinding.<ActivityWathVideoLookBinding>inflateInternal(inflater, R.layout.activity_wath_video_look, null, false, component);
  }

  public static ActivityWathVideoLookBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWathVideoLookBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id steers the lookup to the binding class for this layout, and the cast restores
    // the specific type.
    return (ActivityWathVideoLookBinding)bind(component, view, R.layout.activity_wath_video_look);
  }
}
