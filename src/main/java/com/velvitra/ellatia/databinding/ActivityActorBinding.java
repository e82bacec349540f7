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
  public final org.libpag.PAGImageView tabLayout;

  @NonNull
  public final android.widget.RelativeLayout ivBack;

  @NonNull
  public final xyz.doikki.videoplayer.ui.custom.CornerImageView tvProfile;

  @NonNull
  public final com.velvitra.ellatia.ui.custom.expandtext.CollapseTextViewUtil tvLikeCount;

  @NonNull
  public final android.widget.RelativeLayout rootLayout;

  @NonNull
  public final android.widget.ImageView ivMore;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvTitleFollow;

  @NonNull
  public final android.widget.TextView tvTitleName;

  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout ivTitleAvatar;

  @NonNull
  public final android.widget.TextView layoutFollow;

  @NonNull
  public final android.widget.ImageView layoutFollowList;

  @NonNull
  public final android.widget.TextView layoutTitleBar;

  @NonNull
  public final android.widget.LinearLayout layoutTitleFollow;

  @NonNull
  public final org.libpag.PAGImageView viewPager;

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
      org.libpag.PAGImageView tabLayout,
      android.widget.RelativeLayout ivBack,
      xyz.doikki.videoplayer.ui.custom.CornerImageView tvProfile,
      com.velvitra.ellatia.ui.custom.expandtext.CollapseTextViewUtil tvLikeCount,
      android.widget.RelativeLayout rootLayout,
      android.widget.ImageView ivMore,
      android.widget.TextView tvName,
      android.widget.TextView tvTitleFollow,
      android.widget.TextView tvTitleName,
      androidx.coordinatorlayout.widget.CoordinatorLayout ivTitleAvatar,
      android.widget.TextView layoutFollow,
      android.widget.ImageView layoutFollowList,
      android.widget.TextView layoutTitleBar,
      android.widget.LinearLayout layoutTitleFollow,
      org.libpag.PAGImageView viewPager,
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
    this.tabLayout = tabLayout;
    this.ivBack = ivBack;
    this.tvProfile = tvProfile;
    this.tvLikeCount = tvLikeCount;
    this.rootLayout = rootLayout;
    this.ivMore = ivMore;
    this.tvName = tvName;
    this.tvTitleFollow = tvTitleFollow;
    this.tvTitleName = tvTitleName;
    this.ivTitleAvatar = ivTitleAvatar;
    this.layoutFollow = layoutFollow;
    this.layoutFollowList = layoutFollowList;
    this.layoutTitleBar = layoutTitleBar;
    this.layoutTitleFollow = layoutTitleFollow;
    this.viewPager = viewPager;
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
