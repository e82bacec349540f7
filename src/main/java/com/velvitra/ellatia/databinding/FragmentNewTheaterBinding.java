/*
 * Gives typed access to eight views of the fragment_new_theater layout, among them a material
 * TabLayout and a ViewPager2, each held in a final field that the constructor sets once. The
 * static inflate and bind overloads call ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.fragment_new_theater. Those calls create a concrete subclass that finds the views
 * and calls the protected constructor. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.velvitra.ellatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.velvitra.ellatia.R;

public abstract class FragmentNewTheaterBinding extends ViewDataBinding {
  @NonNull
  public final TextView newTheaterSearchContextWord;

  @NonNull
  public final ImageView newTheaterSearchImage;

  @NonNull
  public final RelativeLayout newTheaterSearchRelativeLayout;

  /**
   * The TabLayout and ViewPager2 are exposed as separate fields; this class does not link tabs to
   * pages.
   */
  @NonNull
  public final TabLayout newTheaterTabLayout;

  @NonNull
  public final ViewPager2 newTheaterViewPager2;

  @NonNull
  public final ImageView noNetworkImage;

  @NonNull
  public final RelativeLayout noNetworkStatues;

  @NonNull
  public final TextView theaterNetworkRefresh;

  /**
   * Stores the eight views in parameter order, which is alphabetical by field name;
   * _localFieldCount sizes ViewDataBinding's observable tracking.
   */
  protected FragmentNewTheaterBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, TextView newTheaterSearchContextWord, ImageView newTheaterSearchImage,
      RelativeLayout newTheaterSearchRelativeLayout, TabLayout newTheaterTabLayout,
      ViewPager2 newTheaterViewPager2, ImageView noNetworkImage, RelativeLayout noNetworkStatues,
      TextView theaterNetworkRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newTheaterSearchContextWord = newTheaterSearchContextWord;
    this.newTheaterSearchImage = newTheaterSearchImage;
    this.newTheaterSearchRelativeLayout = newTheaterSearchRelativeLayout;
    this.newTheaterTabLayout = newTheaterTabLayout;
    this.newTheaterViewPager2 = newTheaterViewPager2;
    this.noNetworkImage = noNetworkImage;
    this.noNetworkStatues = noNetworkStatues;
    this.theaterNetworkRefresh = theaterNetworkRefresh;
  }

  /**
   * When attachToParent is true the root is added to parent; when it is false, parent still
   * supplies the root's layout params.
   */
  @NonNull
  public static FragmentNewTheaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewTheaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewTheaterBinding>inflateInternal(inflater, R.layout.fragment_new_theater, parent, attachToParent, component);
  }

  /**
   * Inflates the layout detached, with no container, so the root has no parent layout params.
   */
  @NonNull
  public static FragmentNewTheaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewTheaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNewTheaterBinding>inflateInternal(inflater, R.layout.fragment_new_theater, null, false, component);
  }

  /**
   * For a view already inflated from fragment_new_theater; it looks up or creates that view's
   * binding instead of inflating.
   */
  @NonNull
  public static FragmentNewTheaterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewTheaterBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNewTheaterBinding)bind(component, view, R.layout.fragment_new_theater);
  }
}
