/*
 * Gives typed references to the id-carrying views of activity_main and static ways to get a
 * binding for that layout. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_main. When the caller gives no component, DataBindingUtil's default component
 * is used. The bind overloads do the same for a view that is already inflated. The class is
 * abstract and its constructor protected, so instances are always a subclass such as
 * ActivityMainBindingImpl, which fills every view field once.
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

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View blurview;

  @NonNull
  public final com.velvitra.ellatia.ui.custom.bottomNavigation.BottomNavigationView bottomNavigation;

  @NonNull
  public final android.view.View bottomNavigationBarSplit;

  @NonNull
  public final android.view.View dividerView;

  @NonNull
  public final android.widget.LinearLayout llTab;

  @NonNull
  public final android.view.View mainTabLlFirst;

  @NonNull
  public final android.view.View mainTabLlSecond;

  @NonNull
  public final android.view.View mainTabLlThird;

  @NonNull
  public final android.widget.TextView mainTabOne;

  @NonNull
  public final android.widget.TextView mainTabThree;

  @NonNull
  public final android.widget.TextView mainTabTwo;

  /**
   * mainViewpager and viewPager are two distinct ViewPager2 instances; work done on one does not
   * touch the other.
   */
  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 mainViewpager;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  /**
   * Parameter order must match what the subclass passes; many parameters share the type View, so a
   * swapped argument would compile and quietly bind the wrong view.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View blurview,
      com.velvitra.ellatia.ui.custom.bottomNavigation.BottomNavigationView bottomNavigation,
      android.view.View bottomNavigationBarSplit,
      android.view.View dividerView,
      android.widget.LinearLayout llTab,
      android.view.View mainTabLlFirst,
      android.view.View mainTabLlSecond,
      android.view.View mainTabLlThird,
      android.widget.TextView mainTabOne,
      android.widget.TextView mainTabThree,
      android.widget.TextView mainTabTwo,
      androidx.viewpager2.widget.ViewPager2 mainViewpager,
      androidx.viewpager2.widget.ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurview = blurview;
    this.bottomNavigation = bottomNavigation;
    this.bottomNavigationBarSplit = bottomNavigationBarSplit;
    this.dividerView = dividerView;
    this.llTab = llTab;
    this.mainTabLlFirst = mainTabLlFirst;
    this.mainTabLlSecond = mainTabLlSecond;
    this.mainTabLlThird = mainTabLlThird;
    this.mainTabOne = mainTabOne;
    this.mainTabThree = mainTabThree;
    this.mainTabTwo = mainTabTwo;
    this.mainViewpager = mainViewpager;
    this.viewPager = viewPager;
  }

  /**
   * With attachToRoot false, root only lends layout params and the caller adds the returned view;
   * with true, the tree is added to root here.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is deprecated; the overload above supplies the default one.
   */
  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes have no parent params to resolve
   * against.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * view must already be the root of an inflated activity_main tree.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
