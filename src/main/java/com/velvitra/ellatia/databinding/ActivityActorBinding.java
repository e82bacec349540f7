/*
 * Holds the views of the activity_actor layout, among them an AppBarLayout, a CoordinatorLayout, a
 * TabLayout and a ViewPager2, plus profile views that appear twice, once plainly named and once
 * with a Title prefix. It declares no bindable variable, so callers inflate or bind it only to
 * reach these views and fill them from their own code. The overloads without a component hand
 * DataBindingUtil's default component to the ones that take one, and those inflate or bind
 * activity_actor through ViewDataBinding.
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
  public final android.widget.LinearLayout layoutFollow;

  /**
   * A PAG animation view from the libpag library, kept beside the follow text and separate from
   * pagTitleFollowLoading.
   */
  @NonNull
  public final org.libpag.PAGImageView pagFollowLoading;

  @NonNull
  public final android.widget.RelativeLayout layoutTop;

  /**
   * CornerImageView comes from the video player library's package; ivTitleAvatar is a separate
   * instance, so loading an image into one does not fill the other.
   */
  @NonNull
  public final xyz.doikki.videoplayer.ui.custom.CornerImageView ivAvatar;

  /**
   * Held with the app's own CollapseTextViewUtil type, so callers reach its methods without a
   * cast.
   */
  @NonNull
  public final com.velvitra.ellatia.ui.custom.expandtext.CollapseTextViewUtil tvProfile;

  @NonNull
  public final android.widget.RelativeLayout rootLayout;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.TextView tvLikeCount;

  @NonNull
  public final android.widget.TextView tvName;

  /**
   * tvTitleFollow, tvTitleName, ivTitleAvatar, layoutTitleFollow and pagTitleFollowLoading pair
   * with tvFollow, tvName, ivAvatar, layoutFollow and pagFollowLoading; each is its own view, so
   * code that updates one of a pair has to update the other to keep them alike.
   */
  @NonNull
  public final android.widget.TextView tvTitleFollow;

  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout statusLayout;

  @NonNull
  public final android.widget.TextView tvTitleName;

  @NonNull
  public final android.widget.ImageView ivMore;

  @NonNull
  public final android.widget.TextView tvFollowList;

  @NonNull
  public final android.widget.LinearLayout layoutFollowList;

  @NonNull
  public final org.libpag.PAGImageView pagTitleFollowLoading;

  @NonNull
  public final xyz.doikki.videoplayer.ui.custom.CornerImageView ivTitleAvatar;

  @NonNull
  public final android.widget.ImageView ivActorType;

  /**
   * viewT7, viewU7, viewW7 and viewIa are held as a TextView, an ImageView, a TextView and a
   * LinearLayout.
   */
  @NonNull
  public final android.widget.TextView viewT7;

  @NonNull
  public final android.widget.ImageView viewU7;

  @NonNull
  public final android.widget.LinearLayout layoutTitleBar;

  @NonNull
  public final android.widget.TextView viewW7;

  @NonNull
  public final android.widget.LinearLayout layoutTitleFollow;

  @NonNull
  public final android.widget.LinearLayout viewIa;

  /**
   * A TabLayout and a ViewPager2 do not follow each other on their own; they move together only
   * after something links them, such as TabLayoutMediator.
   */
  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  /**
   * Thirty views arrive in the same order as the fields; swapping two parameters of the same type
   * would still compile and bind the wrong view to a field.
   */
  protected ActivityActorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.appbar.AppBarLayout appBarLayout,
      android.widget.TextView tvActorType,
      android.widget.TextView tvFansCount,
      android.widget.TextView tvFollow,
      android.widget.LinearLayout layoutFollow,
      org.libpag.PAGImageView pagFollowLoading,
      android.widget.RelativeLayout layoutTop,
      xyz.doikki.videoplayer.ui.custom.CornerImageView ivAvatar,
      com.velvitra.ellatia.ui.custom.expandtext.CollapseTextViewUtil tvProfile,
      android.widget.RelativeLayout rootLayout,
      android.widget.ImageView ivBack,
      android.widget.TextView tvLikeCount,
      android.widget.TextView tvName,
      android.widget.TextView tvTitleFollow,
      androidx.coordinatorlayout.widget.CoordinatorLayout statusLayout,
      android.widget.TextView tvTitleName,
      android.widget.ImageView ivMore,
      android.widget.TextView tvFollowList,
      android.widget.LinearLayout layoutFollowList,
      org.libpag.PAGImageView pagTitleFollowLoading,
      xyz.doikki.videoplayer.ui.custom.CornerImageView ivTitleAvatar,
      android.widget.ImageView ivActorType,
      android.widget.TextView viewT7,
      android.widget.ImageView viewU7,
      android.widget.LinearLayout layoutTitleBar,
      android.widget.TextView viewW7,
      android.widget.LinearLayout layoutTitleFollow,
      android.widget.LinearLayout viewIa,
      com.google.android.material.tabs.TabLayout tabLayout,
      androidx.viewpager2.widget.ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.tvActorType = tvActorType;
    this.tvFansCount = tvFansCount;
    this.tvFollow = tvFollow;
    this.layoutFollow = layoutFollow;
    this.pagFollowLoading = pagFollowLoading;
    this.layoutTop = layoutTop;
    this.ivAvatar = ivAvatar;
    this.tvProfile = tvProfile;
    this.rootLayout = rootLayout;
    this.ivBack = ivBack;
    this.tvLikeCount = tvLikeCount;
    this.tvName = tvName;
    this.tvTitleFollow = tvTitleFollow;
    this.statusLayout = statusLayout;
    this.tvTitleName = tvTitleName;
    this.ivMore = ivMore;
    this.tvFollowList = tvFollowList;
    this.layoutFollowList = layoutFollowList;
    this.pagTitleFollowLoading = pagTitleFollowLoading;
    this.ivTitleAvatar = ivTitleAvatar;
    this.ivActorType = ivActorType;
    this.viewT7 = viewT7;
    this.viewU7 = viewU7;
    this.layoutTitleBar = layoutTitleBar;
    this.viewW7 = viewW7;
    this.layoutTitleFollow = layoutTitleFollow;
    this.viewIa = viewIa;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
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
    // Inflates activity_actor into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<ActivityActorBinding>inflateInternal(inflater, R.layout.activity_actor, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityActorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityActorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent: the tree is neither attached nor given parent layout parameters.
    return ViewDataBinding.<ActivityActorBinding>inflateInternal(inflater, R.layout.activity_actor, null, false, component);
  }

  public static ActivityActorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityActorBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from activity_actor; the binding found for it is cast to this
    // type.
    return (ActivityActorBinding)bind(component, view, R.layout.activity_actor);
  }
}
