/*
 * Gives typed access to 23 views of the fragment_new_bingwatch layout, each in a final field that
 * the constructor sets once. The views include a SmartRefreshLayout, a libpag PAGImageView, a
 * RecyclerView and a MyRecycleView. The static inflate and bind overloads end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_new_bingwatch.
 * These build a concrete subclass that collects the views and calls the protected constructor.
 * Overloads without a component substitute DataBindingUtil.getDefaultComponent().
 */
package com.velvitra.ellatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitra.ellatia.R;
import com.velvitra.ellatia.model.util.slidingconflict.MyRecycleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.libpag.PAGImageView;

/**
 * Abstract; callers get instances through the factories below.
 */
public abstract class FragmentNewBingwatchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView newBingWatchDelete;

  @NonNull
  public final LinearLayout newBingWatchGoToTheatreBox;

  @NonNull
  public final LinearLayout newBingWatchLoadLinearLayout;

  /**
   * Typed as libpag's PAGImageView, so callers can drive its PAG animation methods without a cast.
   */
  @NonNull
  public final PAGImageView newBingWatchLoadPAG;

  @NonNull
  public final ImageView newBingWatchNetWorkImage;

  @NonNull
  public final RelativeLayout newBingWatchNetWorkRelativeLayout;

  @NonNull
  public final TextView newBingWatchNetworkRefresh;

  @NonNull
  public final RelativeLayout newBingWatchNoNullRelativeLayout;

  @NonNull
  public final RelativeLayout newBingWatchNullRelativeLayout;

  /**
   * A plain RecyclerView, unlike newBingWatchTagRecyclerView below, which has the app's own type.
   */
  @NonNull
  public final RecyclerView newBingWatchRecyclerView;

  /**
   * Typed as SmartRefreshLayout, the pull-to-refresh container from the scwang library, so its
   * refresh callbacks are reachable directly.
   */
  @NonNull
  public final SmartRefreshLayout newBingWatchSmartRefreshLayout;

  @NonNull
  public final RelativeLayout newBingWatchSort;

  @NonNull
  public final RelativeLayout newBingWatchSortRelativeLayout;

  @NonNull
  public final TextView newBingWatchSortTextView;

  /**
   * Declared as MyRecycleView rather than RecyclerView, so callers get that type without a cast.
   */
  @NonNull
  public final MyRecycleView newBingWatchTagRecyclerView;

  @NonNull
  public final ImageView newBingWatchToggle;

  @NonNull
  public final ImageView newDiscoverNullImage;

  @NonNull
  public final TextView newDiscoverNullTextView;

  @NonNull
  public final RelativeLayout phBackground;

  @NonNull
  public final TextView phDeleteText;

  @NonNull
  public final RelativeLayout phRlBottom;

  @NonNull
  public final ImageView phpAllClick;

  @NonNull
  public final TextView playbackqxtext;

  /**
   * Takes the 23 views in the alphabetical order of the field names, not in the slot order the
   * layout's IDs receive, so the subclass must line each slot up with its parameter.
   * _localFieldCount sizes ViewDataBinding's observable tracking.
   */
  protected FragmentNewBingwatchBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, ImageView newBingWatchDelete, LinearLayout newBingWatchGoToTheatreBox,
      LinearLayout newBingWatchLoadLinearLayout, PAGImageView newBingWatchLoadPAG,
      ImageView newBingWatchNetWorkImage, RelativeLayout newBingWatchNetWorkRelativeLayout,
      TextView newBingWatchNetworkRefresh, RelativeLayout newBingWatchNoNullRelativeLayout,
      RelativeLayout newBingWatchNullRelativeLayout, RecyclerView newBingWatchRecyclerView,
      SmartRefreshLayout newBingWatchSmartRefreshLayout, RelativeLayout newBingWatchSort,
      RelativeLayout newBingWatchSortRelativeLayout, TextView newBingWatchSortTextView,
      MyRecycleView newBingWatchTagRecyclerView, ImageView newBingWatchToggle,
      ImageView newDiscoverNullImage, TextView newDiscoverNullTextView,
      RelativeLayout phBackground, TextView phDeleteText, RelativeLayout phRlBottom,
      ImageView phpAllClick, TextView playbackqxtext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newBingWatchDelete = newBingWatchDelete;
    this.newBingWatchGoToTheatreBox = newBingWatchGoToTheatreBox;
    this.newBingWatchLoadLinearLayout = newBingWatchLoadLinearLayout;
    this.newBingWatchLoadPAG = newBingWatchLoadPAG;
    this.newBingWatchNetWorkImage = newBingWatchNetWorkImage;
    this.newBingWatchNetWorkRelativeLayout = newBingWatchNetWorkRelativeLayout;
    this.newBingWatchNetworkRefresh = newBingWatchNetworkRefresh;
    this.newBingWatchNoNullRelativeLayout = newBingWatchNoNullRelativeLayout;
    this.newBingWatchNullRelativeLayout = newBingWatchNullRelativeLayout;
    this.newBingWatchRecyclerView = newBingWatchRecyclerView;
    this.newBingWatchSmartRefreshLayout = newBingWatchSmartRefreshLayout;
    this.newBingWatchSort = newBingWatchSort;
    this.newBingWatchSortRelativeLayout = newBingWatchSortRelativeLayout;
    this.newBingWatchSortTextView = newBingWatchSortTextView;
    this.newBingWatchTagRecyclerView = newBingWatchTagRecyclerView;
    this.newBingWatchToggle = newBingWatchToggle;
    this.newDiscoverNullImage = newDiscoverNullImage;
    this.newDiscoverNullTextView = newDiscoverNullTextView;
    this.phBackground = phBackground;
    this.phDeleteText = phDeleteText;
    this.phRlBottom = phRlBottom;
    this.phpAllClick = phpAllClick;
    this.playbackqxtext = playbackqxtext;
  }

  @NonNull
  public static FragmentNewBingwatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component. When attachToParent is true the inflated root is added to
    // parent; when it is false, parent is used only for the root's layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the component explicitly, and it may be null.
   */
  @Deprecated
  @NonNull
  public static FragmentNewBingwatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewBingwatchBinding>inflateInternal(inflater, R.layout.fragment_new_bingwatch, parent, attachToParent, component);
  }

  /**
   * There is no container, so the root has no parent layout params and must be attached by the
   * caller.
   */
  @NonNull
  public static FragmentNewBingwatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewBingwatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNewBingwatchBinding>inflateInternal(inflater, R.layout.fragment_new_bingwatch, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_new_bingwatch instead of inflating a new tree.
   */
  @NonNull
  public static FragmentNewBingwatchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewBingwatchBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNewBingwatchBinding)bind(component, view, R.layout.fragment_new_bingwatch);
  }
}
