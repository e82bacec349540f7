/*
 * Gives typed access to the views of the fragment_theater layout. Nine views come in through the
 * constructor. Seven more final fields are second names for some of those same objects, so code
 * using either name reaches one view. The inflate and bind overloads supply DataBindingUtil's
 * default component when none is given and pass R.layout.fragment_theater to ViewDataBinding.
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

public abstract class FragmentTheaterBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivSearch;

  @NonNull
  public final android.widget.RelativeLayout rlUnknownStatus;

  @NonNull
  public final android.widget.ImageView sTop;

  @NonNull
  public final android.widget.RelativeLayout theaterRelativeLayout;

  /**
   * tvSee is declared as an ImageView. theaterSearch refers to this same object.
   */
  @NonNull
  public final android.widget.ImageView tvSee;

  /**
   * sContainer is a Material TabLayout and is the same instance as theaterTabLayout. Tabs or
   * listeners added through one name show through the other.
   */
  @NonNull
  public final com.google.android.material.tabs.TabLayout sContainer;

  @NonNull
  public final android.widget.TextView noNetworkRefresh;

  @NonNull
  public final android.widget.RelativeLayout noNetworkStatues;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  // The same views under their layout ids, the names the older theater page reads.
  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 theaterViewPager2;

  /**
   * theaterBackGroundImage holds the same ImageView as ivSearch. Changing the image or visibility
   * through one name changes the view seen through both.
   */
  @NonNull
  public final android.widget.ImageView theaterBackGroundImage;

  @NonNull
  public final android.widget.RelativeLayout theaterNavigationBar;

  @NonNull
  public final com.google.android.material.tabs.TabLayout theaterTabLayout;

  @NonNull
  public final android.widget.ImageView theaterSearch;

  @NonNull
  public final android.widget.RelativeLayout theaterUnBingWatchTopNavigation;

  @NonNull
  public final android.widget.TextView theaterUnBingWatchCancel;

  /**
   * Only the nine primary views are parameters. The alias fields have no parameters of their own
   * and are filled from these arguments.
   */
  protected FragmentTheaterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivSearch,
      android.widget.RelativeLayout rlUnknownStatus,
      android.widget.ImageView sTop,
      android.widget.RelativeLayout theaterRelativeLayout,
      android.widget.ImageView tvSee,
      com.google.android.material.tabs.TabLayout sContainer,
      android.widget.TextView noNetworkRefresh,
      android.widget.RelativeLayout noNetworkStatues,
      androidx.viewpager2.widget.ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSearch = ivSearch;
    this.rlUnknownStatus = rlUnknownStatus;
    this.sTop = sTop;
    this.theaterRelativeLayout = theaterRelativeLayout;
    this.tvSee = tvSee;
    this.sContainer = sContainer;
    this.noNetworkRefresh = noNetworkRefresh;
    this.noNetworkStatues = noNetworkStatues;
    this.viewPager = viewPager;
    // The alias assignments reuse the same arguments, so theaterViewPager2 == viewPager is always
    // true. sTop and theaterRelativeLayout are the only primary views without an alias.
    this.theaterViewPager2 = viewPager;
    this.theaterBackGroundImage = ivSearch;
    this.theaterNavigationBar = rlUnknownStatus;
    this.theaterTabLayout = sContainer;
    this.theaterSearch = tvSee;
    this.theaterUnBingWatchTopNavigation = noNetworkStatues;
    this.theaterUnBingWatchCancel = noNetworkRefresh;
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

  /**
   * Inflates with a null parent and attachToRoot false, so the caller attaches the root view.
   */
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

  /**
   * The cast assumes the binding for the fragment_theater layout id is of this class.
   */
  @Deprecated
  public static FragmentTheaterBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTheaterBinding)bind(component, view, R.layout.fragment_theater);
  }
}
