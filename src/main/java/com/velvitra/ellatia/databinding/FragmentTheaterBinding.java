package com.velvitra.ellatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.velvitra.ellatia.R;

public abstract class FragmentTheaterBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivSearch;

  @NonNull
  public final android.widget.RelativeLayout noNetworkRefresh;

  @NonNull
  public final android.widget.ImageView noNetworkStatues;

  @NonNull
  public final android.widget.RelativeLayout theaterRelativeLayout;

  @NonNull
  public final android.widget.ImageView rlUnknownStatus;

  @NonNull
  public final com.google.android.material.tabs.TabLayout sContainer;

  @NonNull
  public final android.widget.TextView sTop;

  @NonNull
  public final android.widget.RelativeLayout searchBadge;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 theaterViewPager;

  protected FragmentTheaterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivSearch,
      android.widget.RelativeLayout noNetworkRefresh,
      android.widget.ImageView noNetworkStatues,
      android.widget.RelativeLayout theaterRelativeLayout,
      android.widget.ImageView rlUnknownStatus,
      com.google.android.material.tabs.TabLayout sContainer,
      android.widget.TextView sTop,
      android.widget.RelativeLayout searchBadge,
      androidx.viewpager2.widget.ViewPager2 theaterViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSearch = ivSearch;
    this.noNetworkRefresh = noNetworkRefresh;
    this.noNetworkStatues = noNetworkStatues;
    this.theaterRelativeLayout = theaterRelativeLayout;
    this.rlUnknownStatus = rlUnknownStatus;
    this.sContainer = sContainer;
    this.sTop = sTop;
    this.searchBadge = searchBadge;
    this.theaterViewPager = theaterViewPager;
  }

  @NonNull
  public static FragmentTheaterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTheaterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTheaterBinding>inflateInternal(inflater, R.layout.fragment_theater, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTheaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTheaterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentTheaterBinding>inflateInternal(inflater, R.layout.fragment_theater, null, false, component);
  }

  public static FragmentTheaterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTheaterBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTheaterBinding)bind(component, view, R.layout.fragment_theater);
  }
}
