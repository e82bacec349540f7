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
  @NonNull
  public final android.widget.LinearLayout rootLayout;

  @NonNull
  public final android.widget.ImageView backButton;

  @NonNull
  public final android.widget.ImageView contentLayout;

  @NonNull
  public final android.widget.LinearLayout errorLayout;

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  @NonNull
  public final android.widget.LinearLayout refreshButton;

  @NonNull
  public final android.widget.LinearLayout titleView;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final android.widget.ImageView topBar;

  @NonNull
  public final android.widget.ImageView boundView5;

  @NonNull
  public final android.widget.RelativeLayout boundView0;

  @NonNull
  public final android.widget.RelativeLayout boundView4;

  @NonNull
  public final android.widget.TextView boundView13;

  @NonNull
  public final android.widget.TextView boundView14;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  protected ActivityRankingPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout rootLayout,
      android.widget.ImageView backButton,
      android.widget.ImageView contentLayout,
      android.widget.LinearLayout errorLayout,
      com.google.android.material.appbar.AppBarLayout appBarLayout,
      android.widget.LinearLayout refreshButton,
      android.widget.LinearLayout titleView,
      com.google.android.material.tabs.TabLayout tabLayout,
      android.widget.ImageView topBar,
      android.widget.ImageView boundView5,
      android.widget.RelativeLayout boundView0,
      android.widget.RelativeLayout boundView4,
      android.widget.TextView boundView13,
      android.widget.TextView boundView14,
      androidx.viewpager2.widget.ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.contentLayout = contentLayout;
    this.errorLayout = errorLayout;
    this.appBarLayout = appBarLayout;
    this.refreshButton = refreshButton;
    this.titleView = titleView;
    this.tabLayout = tabLayout;
    this.topBar = topBar;
    this.boundView5 = boundView5;
    this.boundView0 = boundView0;
    this.boundView4 = boundView4;
    this.boundView13 = boundView13;
    this.boundView14 = boundView14;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityRankingPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRankingPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRankingPageBinding>inflateInternal(inflater, R.layout.activity_ranking_page, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRankingPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRankingPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityRankingPageBinding>inflateInternal(inflater, R.layout.activity_ranking_page, null, false, component);
  }

  public static ActivityRankingPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRankingPageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRankingPageBinding)bind(component, view, R.layout.activity_ranking_page);
  }
}
