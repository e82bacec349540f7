/*
 * Holds typed, final references to the views of the fragment_mvvm_mine layout, so a screen can
 * reach each view without looking it up by id. The static inflate and bind methods are the only
 * way to get an instance. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). All of them pass R.layout.fragment_mvvm_mine to
 * ViewDataBinding, which returns a concrete subclass that hands every view to the protected
 * constructor. The constructor stores each view once, so a field points at the same view for the
 * life of the binding. The class declares no bindable variables, so it carries view references and
 * no data of its own.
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

/**
 * Abstract, so callers get an instance from the inflate or bind methods below and never by
 * instantiating this type directly.
 */
public abstract class FragmentMvvmMineBinding extends ViewDataBinding {
  @NonNull
  public final androidx.cardview.widget.CardView adBannerContainer;

  @NonNull
  public final android.widget.LinearLayout clCardMedia;

  @NonNull
  public final android.widget.ImageView clCardWithdraw;

  @NonNull
  public final android.widget.ImageView consumeRecord;

  @NonNull
  public final android.widget.RelativeLayout flCollect;

  @NonNull
  public final android.widget.RelativeLayout llIconContainer;

  @NonNull
  public final android.widget.RelativeLayout flDiscoveryServiceCard;

  @NonNull
  public final android.widget.RelativeLayout flHistory;

  @NonNull
  public final android.widget.RelativeLayout flLike;

  /**
   * The four statusError fields share the project's MiniStatusLayout type. This class only holds
   * the references and calls nothing on them.
   */
  @NonNull
  public final com.velvitra.ellatia.ui.custom.MiniStatusLayout statusErrorCollect;

  @NonNull
  public final com.velvitra.ellatia.ui.custom.MiniStatusLayout statusErrorLike;

  @NonNull
  public final com.velvitra.ellatia.ui.custom.MiniStatusLayout statusErrorNovel;

  @NonNull
  public final com.velvitra.ellatia.ui.custom.MiniStatusLayout statusErrorWatch;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout flNotice;

  @NonNull
  public final android.widget.LinearLayout flNovel;

  @NonNull
  public final android.widget.LinearLayout flOrderCard;

  @NonNull
  public final android.widget.LinearLayout flSettingCard;

  @NonNull
  public final android.widget.HorizontalScrollView hsvTabsMine;

  /**
   * The declared types here do not always follow the name prefixes. ivHeaderPhoto is a
   * LinearLayout, and clCardWithdraw and consumeRecord are ImageViews. ivCardMediaRemark,
   * rlNoticeInfo and rlUsIntroduce are TextViews, and rlInfo is a LinearLayout. The declared type
   * decides which methods compile, so check it before calling view-specific methods.
   */
  @NonNull
  public final android.widget.LinearLayout ivHeaderPhoto;

  @NonNull
  public final android.widget.ImageView ivLoginFlag;

  @NonNull
  public final android.widget.RelativeLayout renyuan;

  @NonNull
  public final android.widget.TextView ivCardMediaRemark;

  @NonNull
  public final android.widget.TextView tvLogin;

  @NonNull
  public final android.widget.ImageView ivVipFlagMember;

  @NonNull
  public final android.widget.ImageView ivVipFlagNotMember;

  @NonNull
  public final android.widget.LinearLayout llcomplain;

  @NonNull
  public final android.widget.ImageView ivVipBadge;

  /**
   * rvCollect, rvLike, rvNovel and rvWatch are four separate RecyclerView instances. Each needs
   * its own adapter and layout manager before it shows any rows.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvCollect;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvLike;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvNovel;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvWatch;

  /**
   * viewSi is typed as the project's BounceNestedScrollView, so its own methods can be called on
   * this field without a cast.
   */
  @NonNull
  public final com.velvitra.ellatia.ui.custom.BounceNestedScrollView viewSi;

  @NonNull
  public final android.widget.LinearLayout rlInfo;

  @NonNull
  public final android.widget.TextView tvMcoinNum;

  @NonNull
  public final android.widget.TextView tvMemberBtn;

  @NonNull
  public final android.widget.TextView tvWalletNum;

  @NonNull
  public final android.widget.TextView tvTabCollect;

  @NonNull
  public final android.widget.TextView tvTabHistory;

  @NonNull
  public final android.widget.TextView tvTabLike;

  @NonNull
  public final android.widget.TextView tvTabNovel;

  @NonNull
  public final android.widget.TextView tvValidTimeMember;

  @NonNull
  public final android.widget.TextView rlNoticeInfo;

  @NonNull
  public final android.widget.TextView rlUsIntroduce;

  @NonNull
  public final android.widget.TextView tvMoreCard;

  @NonNull
  public final android.widget.TextView tvRedDot;

  @NonNull
  public final android.widget.TextView viewComplainPoint;

  @NonNull
  public final android.widget.TextView tvLoginFrist;

  @NonNull
  public final android.widget.TextView viewTi;

  @NonNull
  public final android.widget.TextView viewUi;

  @NonNull
  public final android.widget.TextView viewWi;

  @NonNull
  public final android.widget.TextView viewYi;

  @NonNull
  public final android.widget.LinearLayout viewTk;

  /**
   * The parameter order differs from the field declaration order. For example, ivLoginFlag is the
   * fifth parameter but is declared after ivHeaderPhoto. Fields are assigned by name, so a
   * subclass must pass views in this parameter order. Swapping two arguments of the same type,
   * such as two RelativeLayouts, would still compile but bind the wrong views.
   */
  protected FragmentMvvmMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.cardview.widget.CardView adBannerContainer,
      android.widget.LinearLayout clCardMedia,
      android.widget.ImageView clCardWithdraw,
      android.widget.ImageView consumeRecord,
      android.widget.ImageView ivLoginFlag,
      android.widget.RelativeLayout llIconContainer,
      android.widget.RelativeLayout flDiscoveryServiceCard,
      android.widget.RelativeLayout flHistory,
      android.widget.RelativeLayout flLike,
      com.velvitra.ellatia.ui.custom.MiniStatusLayout statusErrorCollect,
      com.velvitra.ellatia.ui.custom.MiniStatusLayout statusErrorLike,
      com.velvitra.ellatia.ui.custom.MiniStatusLayout statusErrorNovel,
      com.velvitra.ellatia.ui.custom.MiniStatusLayout statusErrorWatch,
      androidx.constraintlayout.widget.ConstraintLayout flNotice,
      android.widget.LinearLayout flNovel,
      android.widget.LinearLayout flOrderCard,
      android.widget.LinearLayout flSettingCard,
      android.widget.LinearLayout rlInfo,
      android.widget.LinearLayout ivHeaderPhoto,
      android.widget.RelativeLayout flCollect,
      android.widget.RelativeLayout renyuan,
      android.widget.TextView ivCardMediaRemark,
      android.widget.TextView tvLogin,
      android.widget.ImageView ivVipFlagMember,
      android.widget.ImageView ivVipFlagNotMember,
      android.widget.LinearLayout llcomplain,
      android.widget.ImageView ivVipBadge,
      androidx.recyclerview.widget.RecyclerView rvCollect,
      androidx.recyclerview.widget.RecyclerView rvLike,
      androidx.recyclerview.widget.RecyclerView rvNovel,
      androidx.recyclerview.widget.RecyclerView rvWatch,
      com.velvitra.ellatia.ui.custom.BounceNestedScrollView viewSi,
      android.widget.HorizontalScrollView hsvTabsMine,
      android.widget.TextView tvMcoinNum,
      android.widget.TextView tvMemberBtn,
      android.widget.TextView tvWalletNum,
      android.widget.TextView tvTabCollect,
      android.widget.TextView tvTabHistory,
      android.widget.TextView tvTabLike,
      android.widget.TextView tvTabNovel,
      android.widget.TextView tvValidTimeMember,
      android.widget.TextView rlNoticeInfo,
      android.widget.TextView rlUsIntroduce,
      android.widget.TextView tvMoreCard,
      android.widget.TextView tvRedDot,
      android.widget.TextView viewComplainPoint,
      android.widget.TextView tvLoginFrist,
      android.widget.TextView viewTi,
      android.widget.TextView viewUi,
      android.widget.TextView viewWi,
      android.widget.TextView viewYi,
      android.widget.LinearLayout viewTk) {
    // super runs before any field is set. It receives the binding component, the root view and the
    // count of observable fields the base class tracks.
    super(_bindingComponent, _root, _localFieldCount);
    // Each line stores one argument in the field of the same name. Because the fields are final,
    // this is their only assignment.
    this.adBannerContainer = adBannerContainer;
    this.clCardMedia = clCardMedia;
    this.clCardWithdraw = clCardWithdraw;
    this.consumeRecord = consumeRecord;
    this.flCollect = flCollect;
    this.llIconContainer = llIconContainer;
    this.flDiscoveryServiceCard = flDiscoveryServiceCard;
    this.flHistory = flHistory;
    this.flLike = flLike;
    this.statusErrorCollect = statusErrorCollect;
    this.statusErrorLike = statusErrorLike;
    this.statusErrorNovel = statusErrorNovel;
    this.statusErrorWatch = statusErrorWatch;
    this.flNotice = flNotice;
    this.flNovel = flNovel;
    this.flOrderCard = flOrderCard;
    this.flSettingCard = flSettingCard;
    this.hsvTabsMine = hsvTabsMine;
    this.ivHeaderPhoto = ivHeaderPhoto;
    this.ivLoginFlag = ivLoginFlag;
    this.renyuan = renyuan;
    this.ivCardMediaRemark = ivCardMediaRemark;
    this.tvLogin = tvLogin;
    this.ivVipFlagMember = ivVipFlagMember;
    this.ivVipFlagNotMember = ivVipFlagNotMember;
    this.llcomplain = llcomplain;
    this.ivVipBadge = ivVipBadge;
    this.rvCollect = rvCollect;
    this.rvLike = rvLike;
    this.rvNovel = rvNovel;
    this.rvWatch = rvWatch;
    this.viewSi = viewSi;
    this.rlInfo = rlInfo;
    this.tvMcoinNum = tvMcoinNum;
    this.tvMemberBtn = tvMemberBtn;
    this.tvWalletNum = tvWalletNum;
    this.tvTabCollect = tvTabCollect;
    this.tvTabHistory = tvTabHistory;
    this.tvTabLike = tvTabLike;
    this.tvTabNovel = tvTabNovel;
    this.tvValidTimeMember = tvValidTimeMember;
    this.rlNoticeInfo = rlNoticeInfo;
    this.rlUsIntroduce = rlUsIntroduce;
    this.tvMoreCard = tvMoreCard;
    this.tvRedDot = tvRedDot;
    this.viewComplainPoint = viewComplainPoint;
    this.tvLoginFrist = tvLoginFrist;
    this.viewTi = viewTi;
    this.viewUi = viewUi;
    this.viewWi = viewWi;
    this.viewYi = viewYi;
    this.viewTk = viewTk;
  }

  /**
   * Delegates with DataBindingUtil.getDefaultComponent(), so inflation uses whatever default
   * component has been set. With a non-null root and attachToRoot true, the inflated layout is
   * added to that parent. With false, the root only supplies layout params.
   */
  @NonNull
  public static FragmentMvvmMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fragment_mvvm_mine through ViewDataBinding.inflateInternal with the given
   * component. The explicit type argument types the result as this class.
   */
  @NonNull
  @Deprecated
  public static FragmentMvvmMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMvvmMineBinding>inflateInternal(inflater, R.layout.fragment_mvvm_mine, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so it reaches the two-argument overload, which inflates with a null root and
   * attachToRoot false. The caller must add the returned root view to a hierarchy itself.
   */
  @NonNull
  public static FragmentMvvmMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMvvmMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMvvmMineBinding>inflateInternal(inflater, R.layout.fragment_mvvm_mine, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static FragmentMvvmMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the binding returned for the fragment_mvvm_mine layout id is an instance of
   * this class.
   */
  @Deprecated
  public static FragmentMvvmMineBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMvvmMineBinding)bind(component, view, R.layout.fragment_mvvm_mine);
  }
}
