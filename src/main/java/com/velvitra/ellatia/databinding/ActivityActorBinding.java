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
  public final com.google.android.material.appbar.AppBarLayout ivActorType;

  @NonNull
  public final android.widget.TextView tvActorType;

  @NonNull
  public final android.widget.TextView tvFansCount;

  @NonNull
  public final android.widget.TextView tvFollow;

  @NonNull
  public final android.widget.LinearLayout ivAvatar;

  @NonNull
  public final org.libpag.PAGImageView tvProfile;

  @NonNull
  public final android.widget.RelativeLayout ivBack;

  @NonNull
  public final xyz.doikki.videoplayer.ui.custom.CornerImageView viewPager;

  @NonNull
  public final com.velvitra.ellatia.ui.custom.expandtext.CollapseTextViewUtil tabLayout;

  @NonNull
  public final android.widget.RelativeLayout rootLayout;

  @NonNull
  public final android.widget.ImageView ivMore;

  @NonNull
  public final android.widget.TextView tvLikeCount;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvTitleFollow;

  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout ivTitleAvatar;

  @NonNull
  public final android.widget.TextView tvTitleName;

  @NonNull
  public final android.widget.ImageView layoutFollow;

  @NonNull
  public final android.widget.TextView layoutFollowList;

  @NonNull
  public final android.widget.LinearLayout layoutTitleBar;

  @NonNull
  public final org.libpag.PAGImageView layoutTitleFollow;

  @NonNull
  public final xyz.doikki.videoplayer.ui.custom.CornerImageView layoutTop;

  @NonNull
  public final android.widget.ImageView pagFollowLoading;

  @NonNull
  public final android.widget.TextView pagTitleFollowLoading;

  @NonNull
  public final android.widget.ImageView statusLayout;

  @NonNull
  public final android.widget.LinearLayout tvFollowList;

  @NonNull
  public final android.widget.TextView viewW7;

  @NonNull
  public final android.widget.LinearLayout viewD8;

  @NonNull
  public final android.widget.LinearLayout viewIa;

  @NonNull
  public final com.google.android.material.tabs.TabLayout viewQe;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewUj;

  protected ActivityActorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.appbar.AppBarLayout ivActorType,
      android.widget.TextView tvActorType,
      android.widget.TextView tvFansCount,
      android.widget.TextView tvFollow,
      android.widget.LinearLayout ivAvatar,
      org.libpag.PAGImageView tvProfile,
      android.widget.RelativeLayout ivBack,
      xyz.doikki.videoplayer.ui.custom.CornerImageView viewPager,
      com.velvitra.ellatia.ui.custom.expandtext.CollapseTextViewUtil tabLayout,
      android.widget.RelativeLayout rootLayout,
      android.widget.ImageView ivMore,
      android.widget.TextView tvLikeCount,
      android.widget.TextView tvName,
      android.widget.TextView tvTitleFollow,
      androidx.coordinatorlayout.widget.CoordinatorLayout ivTitleAvatar,
      android.widget.TextView tvTitleName,
      android.widget.ImageView layoutFollow,
      android.widget.TextView layoutFollowList,
      android.widget.LinearLayout layoutTitleBar,
      org.libpag.PAGImageView layoutTitleFollow,
      xyz.doikki.videoplayer.ui.custom.CornerImageView layoutTop,
      android.widget.ImageView pagFollowLoading,
      android.widget.TextView pagTitleFollowLoading,
      android.widget.ImageView statusLayout,
      android.widget.LinearLayout tvFollowList,
      android.widget.TextView viewW7,
      android.widget.LinearLayout viewD8,
      android.widget.LinearLayout viewIa,
      com.google.android.material.tabs.TabLayout viewQe,
      androidx.viewpager2.widget.ViewPager2 viewUj) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivActorType = ivActorType;
    this.tvActorType = tvActorType;
    this.tvFansCount = tvFansCount;
    this.tvFollow = tvFollow;
    this.ivAvatar = ivAvatar;
    this.tvProfile = tvProfile;
    this.ivBack = ivBack;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
    this.rootLayout = rootLayout;
    this.ivMore = ivMore;
    this.tvLikeCount = tvLikeCount;
    this.tvName = tvName;
    this.tvTitleFollow = tvTitleFollow;
    this.ivTitleAvatar = ivTitleAvatar;
    this.tvTitleName = tvTitleName;
    this.layoutFollow = layoutFollow;
    this.layoutFollowList = layoutFollowList;
    this.layoutTitleBar = layoutTitleBar;
    this.layoutTitleFollow = layoutTitleFollow;
    this.layoutTop = layoutTop;
    this.pagFollowLoading = pagFollowLoading;
    this.pagTitleFollowLoading = pagTitleFollowLoading;
    this.statusLayout = statusLayout;
    this.tvFollowList = tvFollowList;
    this.viewW7 = viewW7;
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
