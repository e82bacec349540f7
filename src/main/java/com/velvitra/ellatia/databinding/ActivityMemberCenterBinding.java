/*
 * Exposes each id-carrying view of the activity_member_center layout as a public final field, so
 * screen code can use the views directly. The abstract class only stores the views its protected
 * constructor receives. The concrete subclass supplies those views after mapping the inflated
 * tree. Callers get an instance from the inflate overloads, which inflate the layout, or from
 * bind, which attaches to a view tree already inflated from it. Each overload without a component
 * argument fills in DataBindingUtil's default component and forwards to its deprecated
 * Object-typed partner.
 */
package com.velvitra.ellatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitra.ellatia.R;
import com.velvitra.ellatia.ui.custom.SlideRecyclerView;

/**
 * Holds references only. It has no variables or binding logic of its own, and every value shown on
 * screen is set by whoever owns the instance.
 */
public abstract class ActivityMemberCenterBinding extends ViewDataBinding {
  /**
   * Fields and constructor parameters follow one ASCII order of view ids. That order puts the
   * uppercase MemberCenterMaiMengImage first and memberSetmealRecyclerView before
   * membershipPrivilegesRecycleView. The subclass passes views by position, so a parameter and the
   * argument that supplies it must sit at the same index.
   */
  @NonNull
  public final ImageView MemberCenterMaiMengImage;

  @NonNull
  public final RelativeLayout gg;

  @NonNull
  public final LinearLayout mcLlFirst;

  @NonNull
  public final TextView memberCenterAgrmeet;

  @NonNull
  public final ImageView memberCenterBack;

  @NonNull
  public final LinearLayout memberCenterBdLinearLayoutFirst;

  @NonNull
  public final ImageView memberCenterHeadImage;

  @NonNull
  public final TextView memberCenterIntro;

  @NonNull
  public final LinearLayout memberCenterMembershipPrivilegesLinearLayout;

  @NonNull
  public final RelativeLayout memberCenterMembershipPrivilegesPlaceholder;

  @NonNull
  public final RelativeLayout memberCenterMembershipPrivilegesRelativeLayout;

  @NonNull
  public final TextView memberCenterName;

  @NonNull
  public final LinearLayout memberCenterNameLinearLayout;

  @NonNull
  public final RelativeLayout memberCenterNavigationBar;

  @NonNull
  public final LinearLayout memberCenterPayLinearLayout;

  @NonNull
  public final LinearLayout memberCenterPayWeChatLinearLayout;

  @NonNull
  public final TextView memberCenterPaymentMethod;

  @NonNull
  public final RelativeLayout memberCenterRechargeAgreement;

  @NonNull
  public final ScrollView memberCenterScrollView;

  @NonNull
  public final ImageView memberCenterSelect;

  @NonNull
  public final RelativeLayout memberCenterSelectRelativeLayout;

  @NonNull
  public final RelativeLayout memberCenterServiceAgreement;

  @NonNull
  public final LinearLayout memberCenterSwitchWechat;

  @NonNull
  public final TextView memberCenterSwitchktzsb;

  @NonNull
  public final RelativeLayout memberCenterTopGONE;

  @NonNull
  public final ImageView memberCenterTopGONEBack;

  @NonNull
  public final LinearLayout memberCenterTopLinearLayout;

  @NonNull
  public final TextView memberCenterTopPayContent;

  @NonNull
  public final LinearLayout memberCenterTopUpImmediately;

  @NonNull
  public final ImageView memberCenterUnSelect;

  @NonNull
  public final TextView memberCenterUserContent;

  @NonNull
  public final ImageView memberCenterUserMark;

  @NonNull
  public final RelativeLayout memberCenterUserRelativeLayout;

  @NonNull
  public final ImageView memberCenterVIPImager;

  @NonNull
  public final RecyclerView memberSetmealRecyclerView;

  /**
   * Unlike memberSetmealRecyclerView, this list is typed as the project's SlideRecyclerView. The
   * view declared in the XML must be of that class, or the subclass's cast of its slot fails with
   * a ClassCastException.
   */
  @NonNull
  public final SlideRecyclerView membershipPrivilegesRecycleView;

  /**
   * The first three arguments go to the base class: component, root view and the number of
   * observed fields. After them comes one view per field, in field order.
   */
  protected ActivityMemberCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView MemberCenterMaiMengImage, RelativeLayout gg, LinearLayout mcLlFirst,
      TextView memberCenterAgrmeet, ImageView memberCenterBack,
      LinearLayout memberCenterBdLinearLayoutFirst, ImageView memberCenterHeadImage,
      TextView memberCenterIntro, LinearLayout memberCenterMembershipPrivilegesLinearLayout,
      RelativeLayout memberCenterMembershipPrivilegesPlaceholder,
      RelativeLayout memberCenterMembershipPrivilegesRelativeLayout, TextView memberCenterName,
      LinearLayout memberCenterNameLinearLayout, RelativeLayout memberCenterNavigationBar,
      LinearLayout memberCenterPayLinearLayout, LinearLayout memberCenterPayWeChatLinearLayout,
      TextView memberCenterPaymentMethod, RelativeLayout memberCenterRechargeAgreement,
      ScrollView memberCenterScrollView, ImageView memberCenterSelect,
      RelativeLayout memberCenterSelectRelativeLayout,
      RelativeLayout memberCenterServiceAgreement, LinearLayout memberCenterSwitchWechat,
      TextView memberCenterSwitchktzsb, RelativeLayout memberCenterTopGONE,
      ImageView memberCenterTopGONEBack, LinearLayout memberCenterTopLinearLayout,
      TextView memberCenterTopPayContent, LinearLayout memberCenterTopUpImmediately,
      ImageView memberCenterUnSelect, TextView memberCenterUserContent,
      ImageView memberCenterUserMark, RelativeLayout memberCenterUserRelativeLayout,
      ImageView memberCenterVIPImager, RecyclerView memberSetmealRecyclerView,
      SlideRecyclerView membershipPrivilegesRecycleView) {
    // Java requires the base constructor to run before any field is assigned. It keeps the
    // component and root view that getRoot and rebinding use.
    super(_bindingComponent, _root, _localFieldCount);
    // Each parameter is copied into its field as given, with no checks or conversion.
    this.MemberCenterMaiMengImage = MemberCenterMaiMengImage;
    this.gg = gg;
    this.mcLlFirst = mcLlFirst;
    this.memberCenterAgrmeet = memberCenterAgrmeet;
    this.memberCenterBack = memberCenterBack;
    this.memberCenterBdLinearLayoutFirst = memberCenterBdLinearLayoutFirst;
    this.memberCenterHeadImage = memberCenterHeadImage;
    this.memberCenterIntro = memberCenterIntro;
    this.memberCenterMembershipPrivilegesLinearLayout = memberCenterMembershipPrivilegesLinearLayout;
    this.memberCenterMembershipPrivilegesPlaceholder = memberCenterMembershipPrivilegesPlaceholder;
    this.memberCenterMembershipPrivilegesRelativeLayout = memberCenterMembershipPrivilegesRelativeLayout;
    this.memberCenterName = memberCenterName;
    this.memberCenterNameLinearLayout = memberCenterNameLinearLayout;
    this.memberCenterNavigationBar = memberCenterNavigationBar;
    this.memberCenterPayLinearLayout = memberCenterPayLinearLayout;
    this.memberCenterPayWeChatLinearLayout = memberCenterPayWeChatLinearLayout;
    this.memberCenterPaymentMethod = memberCenterPaymentMethod;
    this.memberCenterRechargeAgreement = memberCenterRechargeAgreement;
    this.memberCenterScrollView = memberCenterScrollView;
    this.memberCenterSelect = memberCenterSelect;
    this.memberCenterSelectRelativeLayout = memberCenterSelectRelativeLayout;
    this.memberCenterServiceAgreement = memberCenterServiceAgreement;
    this.memberCenterSwitchWechat = memberCenterSwitchWechat;
    this.memberCenterSwitchktzsb = memberCenterSwitchktzsb;
    this.memberCenterTopGONE = memberCenterTopGONE;
    this.memberCenterTopGONEBack = memberCenterTopGONEBack;
    this.memberCenterTopLinearLayout = memberCenterTopLinearLayout;
    this.memberCenterTopPayContent = memberCenterTopPayContent;
    this.memberCenterTopUpImmediately = memberCenterTopUpImmediately;
    this.memberCenterUnSelect = memberCenterUnSelect;
    this.memberCenterUserContent = memberCenterUserContent;
    this.memberCenterUserMark = memberCenterUserMark;
    this.memberCenterUserRelativeLayout = memberCenterUserRelativeLayout;
    this.memberCenterVIPImager = memberCenterVIPImager;
    this.memberSetmealRecyclerView = memberSetmealRecyclerView;
    this.membershipPrivilegesRecycleView = membershipPrivilegesRecycleView;
  }

  /**
   * The simplest form. It resolves the default component through DataBindingUtil, which is null
   * unless one was registered, and hands it to the two-argument overload.
   */
  @NonNull
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_member_center, root,
   *     attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root view is detached.
    // LayoutInflater also ignores the layout_* attributes on the XML root until the caller adds
    // the view to a container.
    return ViewDataBinding.<ActivityMemberCenterBinding>inflateInternal(inflater, R.layout.activity_member_center, null, false, component);
  }

  /**
   * Use this form when a container is known. Passing root lets the inflater build layout params
   * from the XML root, and attachToRoot decides whether the view is also added to root.
   */
  @NonNull
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same default-component lookup as the one-argument form, then forwards with root and
    // attachToRoot unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_member_center, root,
   *     attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here with the same layout resource id. The explicit type argument on
    // inflateInternal gives the result this class's type.
    return ViewDataBinding.<ActivityMemberCenterBinding>inflateInternal(inflater, R.layout.activity_member_center, root, attachToRoot, component);
  }

  /**
   * For a view tree that already exists, for example one set through setContentView. It uses the
   * default component just like the inflate overloads.
   */
  public static ActivityMemberCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityMemberCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The base-class bind takes the component first and the layout id last. Its result is then
    // narrowed to this class by a cast.
    return (ActivityMemberCenterBinding)bind(component, view, R.layout.activity_member_center);
  }
}
