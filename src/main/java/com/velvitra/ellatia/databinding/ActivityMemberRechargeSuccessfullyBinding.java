/*
 * Exposes the twelve id-carrying views of the activity_member_recharge_successfully layout as
 * public final fields for screen code. The abstract class stores the views its protected
 * constructor receives by position, and its concrete subclass supplies them. Instances come from
 * the inflate overloads, with or without a parent, or from bind for a view tree already inflated
 * from this layout. The overloads that lack a component use DataBindingUtil's default one.
 */
package com.velvitra.ellatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitra.ellatia.R;

/**
 * Holds view references only. Text, images and list contents are set by the code that owns the
 * instance.
 */
public abstract class ActivityMemberRechargeSuccessfullyBinding extends ViewDataBinding {
  /**
   * Fields and parameters share one ASCII order by id, so the memberReChargeSuccess names with a
   * capital C come before the memberRechargeSuccess ones. The subclass relies on parameter
   * position, not on names.
   */
  @NonNull
  public final RelativeLayout enjoyWatchingThePlay;

  @NonNull
  public final LinearLayout memberReChargeSuccessLinearLayout;

  @NonNull
  public final ImageView memberReChargeSuccessMark;

  @NonNull
  public final RelativeLayout memberReChargeSuccessRelativeLayout;

  @NonNull
  public final RelativeLayout memberReChargeSuccessTop;

  @NonNull
  public final ImageView memberRechargeSuccessBack;

  @NonNull
  public final RelativeLayout memberRechargeSuccessFullyEnjoyWatchingRelativeLayout;

  /**
   * The only list in this layout. Nothing here sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView memberRechargeSuccessFullyRecyclerView;

  @NonNull
  public final ImageView memberRechargeSuccessHeadImage;

  @NonNull
  public final TextView memberRechargeSuccessName;

  @NonNull
  public final LinearLayout memberRechargeSuccessPrivilegedOccupancy;

  @NonNull
  public final TextView memberRechargeSuccessTime;

  /**
   * The first three arguments go to the base class. The remaining twelve are views given in field
   * order.
   */
  protected ActivityMemberRechargeSuccessfullyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout enjoyWatchingThePlay,
      LinearLayout memberReChargeSuccessLinearLayout, ImageView memberReChargeSuccessMark,
      RelativeLayout memberReChargeSuccessRelativeLayout, RelativeLayout memberReChargeSuccessTop,
      ImageView memberRechargeSuccessBack,
      RelativeLayout memberRechargeSuccessFullyEnjoyWatchingRelativeLayout,
      RecyclerView memberRechargeSuccessFullyRecyclerView, ImageView memberRechargeSuccessHeadImage,
      TextView memberRechargeSuccessName, LinearLayout memberRechargeSuccessPrivilegedOccupancy,
      TextView memberRechargeSuccessTime) {
    // The base class must be initialised first; it keeps the component and root view that getRoot
    // returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.enjoyWatchingThePlay = enjoyWatchingThePlay;
    this.memberReChargeSuccessLinearLayout = memberReChargeSuccessLinearLayout;
    this.memberReChargeSuccessMark = memberReChargeSuccessMark;
    this.memberReChargeSuccessRelativeLayout = memberReChargeSuccessRelativeLayout;
    this.memberReChargeSuccessTop = memberReChargeSuccessTop;
    this.memberRechargeSuccessBack = memberRechargeSuccessBack;
    this.memberRechargeSuccessFullyEnjoyWatchingRelativeLayout = memberRechargeSuccessFullyEnjoyWatchingRelativeLayout;
    this.memberRechargeSuccessFullyRecyclerView = memberRechargeSuccessFullyRecyclerView;
    this.memberRechargeSuccessHeadImage = memberRechargeSuccessHeadImage;
    this.memberRechargeSuccessName = memberRechargeSuccessName;
    this.memberRechargeSuccessPrivilegedOccupancy = memberRechargeSuccessPrivilegedOccupancy;
    this.memberRechargeSuccessTime = memberRechargeSuccessTime;
  }

  /**
   * Resolves the default component, which is null unless one was registered, and forwards to the
   * two-argument overload.
   */
  @NonNull
  public static ActivityMemberRechargeSuccessfullyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_member_recharge_successfully, root,
   *     attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMemberRechargeSuccessfullyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the returned root view is detached, and its XML layout_*
    // attributes wait until a container adopts it.
    return ViewDataBinding.<ActivityMemberRechargeSuccessfullyBinding>inflateInternal(inflater, R.layout.activity_member_recharge_successfully, null, false, component);
  }

  /**
   * With a known container, the inflater can build layout params from the XML root. attachToRoot
   * decides whether the view is also added to that container.
   */
  @NonNull
  public static ActivityMemberRechargeSuccessfullyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_member_recharge_successfully, root,
   *     attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMemberRechargeSuccessfullyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths reach this call with the same layout resource id and a result typed to
    // this class.
    return ViewDataBinding.<ActivityMemberRechargeSuccessfullyBinding>inflateInternal(inflater, R.layout.activity_member_recharge_successfully, root, attachToRoot, component);
  }

  /**
   * For an existing view tree; it uses the default component just like inflate.
   */
  public static ActivityMemberRechargeSuccessfullyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityMemberRechargeSuccessfullyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base-class bind takes the component first and the layout id last, and its result is
    // narrowed by a cast.
    return (ActivityMemberRechargeSuccessfullyBinding)bind(component, view, R.layout.activity_member_recharge_successfully);
  }
}
