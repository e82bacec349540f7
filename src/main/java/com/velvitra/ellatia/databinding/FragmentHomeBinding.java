/*
 * Gives typed access to seven views of fragment_home: three RelativeLayouts, an ImageView, a
 * TabLayout, a TextView and a ViewPager2. Static factories inflate the layout or bind a view tree
 * already built from it, and each ends in a ViewDataBinding helper keyed by
 * R.layout.fragment_home. The forms without a component argument use DataBindingUtil's default
 * component.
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

public abstract class FragmentHomeBinding extends ViewDataBinding {
  /**
   * Typed as a RelativeLayout rather than a Button, so code treating it as a button works through
   * View methods such as click listeners.
   */
  @NonNull
  public final android.widget.RelativeLayout cancelButton;

  /**
   * ViewDataBinding's getRoot() returns the binding's root view, which this field need not be.
   */
  @NonNull
  public final android.widget.RelativeLayout rootLayout;

  /**
   * An ImageView, not a Button.
   */
  @NonNull
  public final android.widget.ImageView searchButton;

  /**
   * No link between tabLayout and viewPager is set up in this class.
   */
  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  /**
   * The only TextView among the seven views.
   */
  @NonNull
  public final android.widget.TextView placeholderView;

  @NonNull
  public final android.widget.RelativeLayout topBar;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  /**
   * Parameters follow field order; cancelButton, rootLayout and topBar share a type, so swapping
   * any two of them compiles and assigns the wrong view.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RelativeLayout cancelButton,
      android.widget.RelativeLayout rootLayout,
      android.widget.ImageView searchButton,
      com.google.android.material.tabs.TabLayout tabLayout,
      android.widget.TextView placeholderView,
      android.widget.RelativeLayout topBar,
      androidx.viewpager2.widget.ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.rootLayout = rootLayout;
    this.searchButton = searchButton;
    this.tabLayout = tabLayout;
    this.placeholderView = placeholderView;
    this.topBar = topBar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the result is detached.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result to this type.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
