/*
 * Holds final references to fifteen views of activity_ranking_page. They include an AppBarLayout,
 * a TabLayout, a ViewPager2, and the RelativeLayouts rootLayout and viewWf. Instances come from
 * the static factories. inflate runs ViewDataBinding.inflateInternal on
 * R.layout.activity_ranking_page. bind wraps a tree already inflated from that layout, and both
 * fall back to DataBindingUtil's default component.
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

public abstract class ActivityRankingPageBinding extends ViewDataBinding {
  /**
   * backButton and refreshButton are typed LinearLayout, so only View and LinearLayout methods
   * apply to them.
   */
  @NonNull
  public final android.widget.LinearLayout backButton;

  /**
   * contentLayout and errorLayout are typed ImageView, not layouts; they cannot hold child views.
   */
  @NonNull
  public final android.widget.ImageView contentLayout;

  @NonNull
  public final android.widget.ImageView errorLayout;

  @NonNull
  public final android.widget.LinearLayout refreshButton;

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  @NonNull
  public final android.widget.LinearLayout titleView;

  @NonNull
  public final android.widget.LinearLayout topBar;

  /**
   * The TabLayout and the ViewPager2 below are separate views; this class does not link them.
   */
  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final android.widget.ImageView viewJ9;

  @NonNull
  public final android.widget.ImageView viewK9;

  @NonNull
  public final android.widget.RelativeLayout rootLayout;

  @NonNull
  public final android.widget.RelativeLayout viewWf;

  @NonNull
  public final android.widget.TextView viewHh;

  @NonNull
  public final android.widget.TextView viewWi;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  /**
   * The subclass must pass views in this order; the ImageViews viewJ9 and viewK9, like the
   * TextViews viewHh and viewWi, share a type, so a swap compiles but binds the wrong view.
   */
  protected ActivityRankingPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout backButton,
      android.widget.ImageView contentLayout,
      android.widget.ImageView errorLayout,
      android.widget.LinearLayout refreshButton,
      com.google.android.material.appbar.AppBarLayout appBarLayout,
      android.widget.LinearLayout titleView,
      android.widget.LinearLayout topBar,
      com.google.android.material.tabs.TabLayout tabLayout,
      android.widget.ImageView viewJ9,
      android.widget.ImageView viewK9,
      android.widget.RelativeLayout rootLayout,
      android.widget.RelativeLayout viewWf,
      android.widget.TextView viewHh,
      android.widget.TextView viewWi,
      androidx.viewpager2.widget.ViewPager2 viewPager) {
    // Java requires the parent constructor before the view fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.contentLayout = contentLayout;
    this.errorLayout = errorLayout;
    this.refreshButton = refreshButton;
    this.appBarLayout = appBarLayout;
    this.titleView = titleView;
    this.topBar = topBar;
    this.tabLayout = tabLayout;
    this.viewJ9 = viewJ9;
    this.viewK9 = viewK9;
    this.rootLayout = rootLayout;
    this.viewWf = viewWf;
    this.viewHh = viewHh;
    this.viewWi = viewWi;
    this.viewPager = viewPager;
  }

  /**
   * attachToRoot true adds the tree to root; false uses root only for layout params.
   */
  @NonNull
  public static ActivityRankingPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form taking an explicit component.
   */
  @NonNull
  @Deprecated
  public static ActivityRankingPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRankingPageBinding>inflateInternal(inflater, R.layout.activity_ranking_page, root, attachToRoot, component);
  }

  /**
   * No parent and no attach, so the caller adds the returned root.
   */
  @NonNull
  public static ActivityRankingPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRankingPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityRankingPageBinding>inflateInternal(inflater, R.layout.activity_ranking_page, null, false, component);
  }

  /**
   * view must already be the root of an activity_ranking_page tree.
   */
  public static ActivityRankingPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRankingPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid because the lookup uses this layout's id.
    return (ActivityRankingPageBinding)bind(component, view, R.layout.activity_ranking_page);
  }
}
