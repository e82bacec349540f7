package com.velvitra.ellatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.velvitra.ellatia.R;

public abstract class ActivityActorBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  @NonNull
  public final android.widget.TextView tvActorType;

  @NonNull
  public final android.widget.TextView tvFansCount;

  @NonNull
  public final android.widget.TextView tvFollow;

  @NonNull
  public final android.widget.LinearLayout ivActorType;

  @NonNull
  public final org.libpag.PAGImageView tvProfile;

  @NonNull
  public final android.widget.RelativeLayout ivAvatar;

  @NonNull
  public final xyz.doikki.videoplayer.ui.custom.CornerImageView viewPager;

  @NonNull
  public final com.velvitra.ellatia.ui.custom.expandtext.CollapseTextViewUtil tabLayout;

  @NonNull
  public final android.widget.RelativeLayout rootLayout;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.TextView tvLikeCount;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvTitleFollow;

  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout ivMore;

  @NonNull
  public final android.widget.TextView tvTitleName;

  @NonNull
  public final android.widget.ImageView ivTitleAvatar;

  @NonNull
  public final android.widget.TextView layoutFollow;

  @NonNull
  public final android.widget.LinearLayout layoutFollowList;

  @NonNull
  public final org.libpag.PAGImageView layoutTitleBar;

  @NonNull
  public final xyz.doikki.videoplayer.ui.custom.CornerImageView layoutTitleFollow;

  @NonNull
  public final android.widget.ImageView layoutTop;

  @NonNull
  public final android.widget.TextView pagFollowLoading;

  @NonNull
  public final android.widget.ImageView pagTitleFollowLoading;

  @NonNull
  public final android.widget.LinearLayout statusLayout;

  @NonNull
  public final android.widget.TextView tvFollowList;

  @NonNull
  public final android.widget.LinearLayout viewD8;

  @NonNull
  public final android.widget.LinearLayout viewIa;

  @NonNull
  public final com.google.android.material.tabs.TabLayout viewQe;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewUj;

  protected ActivityActorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.appbar.AppBarLayout appBarLayout,
      android.widget.TextView tvActorType,
      android.widget.TextView tvFansCount,
      android.widget.TextView tvFollow,
      android.widget.LinearLayout ivActorType,
      org.libpag.PAGImageView tvProfile,
      android.widget.RelativeLayout ivAvatar,
      xyz.doikki.videoplayer.ui.custom.CornerImageView viewPager,
      com.velvitra.ellatia.ui.custom.expandtext.CollapseTextViewUtil tabLayout,
      android.widget.RelativeLayout rootLayout,
      android.widget.ImageView ivBack,
      android.widget.TextView tvLikeCount,
      android.widget.TextView tvName,
      android.widget.TextView tvTitleFollow,
      androidx.coordinatorlayout.widget.CoordinatorLayout ivMore,
      android.widget.TextView tvTitleName,
      android.widget.ImageView ivTitleAvatar,
      android.widget.TextView layoutFollow,
      android.widget.LinearLayout layoutFollowList,
      org.libpag.PAGImageView layoutTitleBar,
      xyz.doikki.videoplayer.ui.custom.CornerImageView layoutTitleFollow,
      android.widget.ImageView layoutTop,
      android.widget.TextView pagFollowLoading,
      android.widget.ImageView pagTitleFollowLoading,
      android.widget.LinearLayout statusLayout,
      android.widget.TextView tvFollowList,
      android.widget.LinearLayout viewD8,
      android.widget.LinearLayout viewIa,
      com.google.android.material.tabs.TabLayout viewQe,
      androidx.viewpager2.widget.ViewPager2 viewUj) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.tvActorType = tvActorType;
    this.tvFansCount = tvFansCount;
    this.tvFollow = tvFollow;
    this.ivActorType = ivActorType;
    this.tvProfile = tvProfile;
    this.ivAvatar = ivAvatar;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
    this.rootLayout = rootLayout;
    this.ivBack = ivBack;
    this.tvLikeCount = tvLikeCount;
    this.tvName = tvName;
    this.tvTitleFollow = tvTitleFollow;
    this.ivMore = ivMore;
    this.tvTitleName = tvTitleName;
    this.ivTitleAvatar = ivTitleAvatar;
    this.layoutFollow = layoutFollow;
    this.layoutFollowList = layoutFollowList;
    this.layoutTitleBar = layoutTitleBar;
    this.layoutTitleFollow = layoutTitleFollow;
    this.layoutTop = layoutTop;
    this.pagFollowLoading = pagFollowLoading;
    this.pagTitleFollowLoading = pagTitleFollowLoading;
    this.statusLayout = statusLayout;
    this.tvFollowList = tvFollowList;
    this.viewD8 = viewD8;
    this.viewIa = viewIa;
    this.viewQe = viewQe;
    this.viewUj = viewUj;
  }

  @NonNull
  public static ActivityActorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityActorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityActorBinding>inflateInternal(inflater, R.layout.activity_actor, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityActorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityActorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityActorBinding>inflateInternal(inflater, R.layout.activity_actor, null, false, component);
  }

  public static ActivityActorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityActorBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityActorBinding)bind(component, view, R.layout.activity_actor);
  }
}
