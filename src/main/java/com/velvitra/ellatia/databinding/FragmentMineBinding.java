/*
 * Holds typed references to fifty-four views of fragment_mine and offers static factories that
 * inflate that layout or bind a view tree already built from it. The views arrive through the
 * constructor, which a subclass calls with each view in declaration order. They are stored in
 * final fields, so they never change for the life of the binding. Factories without a component
 * argument pass DataBindingUtil's default component, and every factory ends in a ViewDataBinding
 * helper keyed by R.layout.fragment_mine.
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

public abstract class FragmentMineBinding extends ViewDataBinding {
  /**
   * The fields are annotated NonNull, but the constructor stores each argument without checking
   * it.
   */
  @NonNull
  public final android.widget.RelativeLayout bannerContainer;

  /**
   * The only CardView among the fields.
   */
  @NonNull
  public final androidx.cardview.widget.CardView mineMemberFeatureLayout;

  @NonNull
  public final android.widget.ImageView aboutUs;

  /**
   * Despite its name this is a CornerImageView, a project view type, not a list; the three
   * RecyclerViews are mineCollectList2, mineCollectList3 and viewWc.
   */
  @NonNull
  public final com.velvitra.ellatia.ui.custom.CornerImageView mineCollectList;

  @NonNull
  public final android.widget.RelativeLayout adSettingsVipLayout;

  /**
   * Typed as a RelativeLayout, not an ImageView, so image setters are not available on it.
   */
  @NonNull
  public final android.widget.RelativeLayout adSettingsVipLogo;

  @NonNull
  public final android.widget.RelativeLayout afterSellRecord;

  /**
   * One of three MiniStatusLayout fields; collectHistoryStatus and collectionHistoryStatus are
   * separate views despite near-identical names.
   */
  @NonNull
  public final com.velvitra.ellatia.ui.custom.MiniStatusLayout collectHistoryStatus;

  @NonNull
  public final com.velvitra.ellatia.ui.custom.MiniStatusLayout collectionHistoryStatus;

  @NonNull
  public final com.velvitra.ellatia.ui.custom.MiniStatusLayout followHistoryStatus;

  /**
   * A LinearLayout, while tvEntry below is an ImageView; name prefixes here do not match the
   * types.
   */
  @NonNull
  public final android.widget.LinearLayout ivEntry;

  /**
   * A ConstraintLayout rather than an image view, so an image cannot be set on it directly.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mineAvatarImg;

  @NonNull
  public final android.widget.LinearLayout mineCollectList2TabLayout;

  @NonNull
  public final android.widget.RelativeLayout mineCollectList3TabLayout;

  /**
   * An ImageView, while the similarly named mineCollectList2TabLayout and
   * mineCollectList3TabLayout are a LinearLayout and a RelativeLayout; none of them is a
   * TabLayout.
   */
  @NonNull
  public final android.widget.ImageView mineCollectListTabLayout;

  @NonNull
  public final android.widget.ImageView mineMarketCenter;

  /**
   * A RelativeLayout, not an ImageView.
   */
  @NonNull
  public final android.widget.RelativeLayout mineMemberCardImage;

  @NonNull
  public final android.widget.TextView mineCollectNumberText;

  @NonNull
  public final android.widget.RelativeLayout mineMemberCardLayout;

  @NonNull
  public final android.widget.LinearLayout mineUserInfoLayout;

  @NonNull
  public final android.widget.RelativeLayout moneyRecord;

  @NonNull
  public final android.widget.RelativeLayout myEntry;

  /**
   * A RelativeLayout from the layout; getRoot() returns the binding's root view, which this field
   * need not be, and the static factories' root parameter is a different object again.
   */
  @NonNull
  public final android.widget.RelativeLayout root;

  /**
   * An ImageView, not a Button.
   */
  @NonNull
  public final android.widget.ImageView myFollowBtn;

  @NonNull
  public final android.widget.LinearLayout onlineService;

  @NonNull
  public final android.widget.RelativeLayout settings;

  @NonNull
  public final android.widget.RelativeLayout suggestionFeedback;

  /**
   * Like mineCollectNumberText, a plain TextView, so any count shown here is set as text.
   */
  @NonNull
  public final android.widget.TextView mineLikeNumberText;

  @NonNull
  public final android.widget.TextView mineMeBuyMemberText;

  /**
   * An ImageView, unlike suggestionFeedback above, which is a RelativeLayout.
   */
  @NonNull
  public final android.widget.ImageView suggestionFeedbackPoint;

  @NonNull
  public final android.widget.ImageView tvEntry;

  @NonNull
  public final android.widget.ImageView tvRecharge;

  @NonNull
  public final android.widget.RelativeLayout viewVa;

  @NonNull
  public final android.widget.RelativeLayout viewCb;

  @NonNull
  public final android.widget.LinearLayout viewMb;

  /**
   * mineCollectList2, mineCollectList3 and viewWc are the only RecyclerViews here.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView mineCollectList2;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView mineCollectList3;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView viewWc;

  @NonNull
  public final android.widget.TextView mineMeMemberNumberday;

  @NonNull
  public final android.widget.TextView mineMoneyNumberText;

  /**
   * A TextView despite its name.
   */
  @NonNull
  public final android.widget.TextView mineUserInfoLogo;

  @NonNull
  public final android.widget.TextView moneyWithdraw;

  @NonNull
  public final android.widget.TextView tvVersion;

  @NonNull
  public final android.widget.TextView adSettingsVipTime;

  @NonNull
  public final android.widget.TextView collectHistory;

  @NonNull
  public final android.widget.TextView followHistory;

  /**
   * Also a TextView, not a layout container.
   */
  @NonNull
  public final android.widget.TextView mineUserLoginLayout;

  @NonNull
  public final android.widget.TextView watchHistory;

  /**
   * viewPg through viewSg are four TextViews in a row, in the same order as their constructor
   * parameters.
   */
  @NonNull
  public final android.widget.TextView viewPg;

  @NonNull
  public final android.widget.TextView viewQg;

  @NonNull
  public final android.widget.TextView viewRg;

  @NonNull
  public final android.widget.TextView viewSg;

  /**
   * The only field typed as plain View, so subtype methods need a cast.
   */
  @NonNull
  public final android.view.View viewKh;

  /**
   * The last field and the last constructor parameter; adding a view means extending both lists
   * and the assignments in step.
   */
  @NonNull
  public final android.widget.LinearLayout viewLi;

  /**
   * Takes the three base arguments and then fifty-four views in field order; seventeen are
   * TextViews and fourteen are RelativeLayouts, so swapping two arguments of the same type
   * compiles and silently binds the wrong view.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RelativeLayout bannerContainer,
      androidx.cardview.widget.CardView mineMemberFeatureLayout,
      android.widget.ImageView aboutUs,
      com.velvitra.ellatia.ui.custom.CornerImageView mineCollectList,
      android.widget.RelativeLayout adSettingsVipLayout,
      android.widget.RelativeLayout adSettingsVipLogo,
      android.widget.RelativeLayout afterSellRecord,
      com.velvitra.ellatia.ui.custom.MiniStatusLayout collectHistoryStatus,
      com.velvitra.ellatia.ui.custom.MiniStatusLayout collectionHistoryStatus,
      com.velvitra.ellatia.ui.custom.MiniStatusLayout followHistoryStatus,
      android.widget.LinearLayout ivEntry,
      androidx.constraintlayout.widget.ConstraintLayout mineAvatarImg,
      android.widget.LinearLayout mineCollectList2TabLayout,
      android.widget.RelativeLayout mineCollectList3TabLayout,
      android.widget.ImageView mineCollectListTabLayout,
      android.widget.ImageView mineMarketCenter,
      android.widget.RelativeLayout mineMemberCardImage,
      android.widget.TextView mineCollectNumberText,
      android.widget.RelativeLayout mineMemberCardLayout,
      android.widget.LinearLayout mineUserInfoLayout,
      android.widget.RelativeLayout moneyRecord,
      android.widget.RelativeLayout myEntry,
      android.widget.RelativeLayout root,
      android.widget.ImageView myFollowBtn,
      android.widget.LinearLayout onlineService,
      android.widget.RelativeLayout settings,
      android.widget.RelativeLayout suggestionFeedback,
      android.widget.TextView mineLikeNumberText,
      android.widget.TextView mineMeBuyMemberText,
      android.widget.ImageView suggestionFeedbackPoint,
      android.widget.ImageView tvEntry,
      android.widget.ImageView tvRecharge,
      android.widget.RelativeLayout viewVa,
      android.widget.RelativeLayout viewCb,
      android.widget.LinearLayout viewMb,
      androidx.recyclerview.widget.RecyclerView mineCollectList2,
      androidx.recyclerview.widget.RecyclerView mineCollectList3,
      androidx.recyclerview.widget.RecyclerView viewWc,
      android.widget.TextView mineMeMemberNumberday,
      android.widget.TextView mineMoneyNumberText,
      android.widget.TextView mineUserInfoLogo,
      android.widget.TextView moneyWithdraw,
      android.widget.TextView tvVersion,
      android.widget.TextView adSettingsVipTime,
      android.widget.TextView collectHistory,
      android.widget.TextView followHistory,
      android.widget.TextView mineUserLoginLayout,
      android.widget.TextView watchHistory,
      android.widget.TextView viewPg,
      android.widget.TextView viewQg,
      android.widget.TextView viewRg,
      android.widget.TextView viewSg,
      android.view.View viewKh,
      android.widget.LinearLayout viewLi) {
    // Base state is set before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.mineMemberFeatureLayout = mineMemberFeatureLayout;
    this.aboutUs = aboutUs;
    this.mineCollectList = mineCollectList;
    this.adSettingsVipLayout = adSettingsVipLayout;
    this.adSettingsVipLogo = adSettingsVipLogo;
    this.afterSellRecord = afterSellRecord;
    this.collectHistoryStatus = collectHistoryStatus;
    this.collectionHistoryStatus = collectionHistoryStatus;
    this.followHistoryStatus = followHistoryStatus;
    this.ivEntry = ivEntry;
    this.mineAvatarImg = mineAvatarImg;
    this.mineCollectList2TabLayout = mineCollectList2TabLayout;
    this.mineCollectList3TabLayout = mineCollectList3TabLayout;
    this.mineCollectListTabLayout = mineCollectListTabLayout;
    this.mineMarketCenter = mineMarketCenter;
    this.mineMemberCardImage = mineMemberCardImage;
    this.mineCollectNumberText = mineCollectNumberText;
    this.mineMemberCardLayout = mineMemberCardLayout;
    this.mineUserInfoLayout = mineUserInfoLayout;
    this.moneyRecord = moneyRecord;
    this.myEntry = myEntry;
    // this. is needed because the parameter root shadows the field of the same name, as every
    // parameter here shadows its field.
    this.root = root;
    this.myFollowBtn = myFollowBtn;
    this.onlineService = onlineService;
    this.settings = settings;
    this.suggestionFeedback = suggestionFeedback;
    this.mineLikeNumberText = mineLikeNumberText;
    this.mineMeBuyMemberText = mineMeBuyMemberText;
    this.suggestionFeedbackPoint = suggestionFeedbackPoint;
    this.tvEntry = tvEntry;
    this.tvRecharge = tvRecharge;
    this.viewVa = viewVa;
    this.viewCb = viewCb;
    this.viewMb = viewMb;
    this.mineCollectList2 = mineCollectList2;
    this.mineCollectList3 = mineCollectList3;
    this.viewWc = viewWc;
    this.mineMeMemberNumberday = mineMeMemberNumberday;
    this.mineMoneyNumberText = mineMoneyNumberText;
    this.mineUserInfoLogo = mineUserInfoLogo;
    this.moneyWithdraw = moneyWithdraw;
    this.tvVersion = tvVersion;
    this.adSettingsVipTime = adSettingsVipTime;
    this.collectHistory = collectHistory;
    this.followHistory = followHistory;
    this.mineUserLoginLayout = mineUserLoginLayout;
    this.watchHistory = watchHistory;
    this.viewPg = viewPg;
    this.viewQg = viewQg;
    this.viewRg = viewRg;
    this.viewSg = viewSg;
    this.viewKh = viewKh;
    this.viewLi = viewLi;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Here root is the parent ViewGroup parameter, not the root field, which a static method
    // cannot reach.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the result is detached.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result to this type.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
