/*
 * Holds typed references to four views of the order screen: a spacer, tabs, a title bar and a
 * pager. Subclasses find the views and pass them in, and the constructor only stores them.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.velvitra.ellatia.ui.custom.CustomerTitle;

public abstract class ActivityOrderBinding extends ViewDataBinding {
  @NonNull
  public final View spacer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CustomerTitle titleBar;

  @NonNull
  public final ViewPager2 viewPager;

  public ActivityOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View spacer, TabLayout tabLayout, CustomerTitle titleBar, ViewPager2 viewPager) {
    // The local field count lets ViewDataBinding size its tracking of observable fields before any
    // view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.spacer = spacer;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }
}
