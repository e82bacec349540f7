/*
 * Holds references to 18 views of one inflated layout. These are five TextViews, four
 * RecyclerViews, four RelativeLayouts, two ImageViews, and one each of LinearLayout,
 * SmartRefreshLayout and NestedScrollView. The constructor passes the binding component, root and
 * observed-field count to ViewDataBinding and stores each view argument in the final field of the
 * same name. ActivityMyFavoriteNewBindingImpl supplies those views from its slot array.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityMyFavoriteNewBinding extends ViewDataBinding {
  @NonNull
  public final TextView MineLikeBeforeBefore;

  @NonNull
  public final TextView MineLikeBeforeEarlie;

  @NonNull
  public final TextView MineLikeBeforeToday;

  @NonNull
  public final TextView MineLikeBeforeYesterday;

  @NonNull
  public final RecyclerView MineLikeEarlieRecycleView;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * SmartRefreshLayout comes from the com.scwang smart refresh library; this is the only view of
   * that type here.
   */
  @NonNull
  public final SmartRefreshLayout MineLikeSmartRefreshLayout;

  @NonNull
  public final RecyclerView MineLikeTodayRecycleView;

  @NonNull
  public final RecyclerView MineLikeYesterdayRecycleView;

  @NonNull
  public final RecyclerView MineLikebeforeRecycleView;

  @NonNull
  public final RelativeLayout MyFavoriteNull;

  @NonNull
  public final ImageView complainBack;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final RelativeLayout myFavoriteNullGotoJuchang;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView;

  @NonNull
  public final RelativeLayout relativeLayout4;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Parameters are matched by position and follow the field order. The four RecyclerView
   * parameters sit close together, so swapping two of them at the call site compiles but binds
   * each field to the other's view.
   */
  public ActivityMyFavoriteNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView MineLikeBeforeBefore, TextView MineLikeBeforeEarlie, TextView MineLikeBeforeToday, TextView MineLikeBeforeYesterday,
      RecyclerView MineLikeEarlieRecycleView, LinearLayout linearLayout, SmartRefreshLayout MineLikeSmartRefreshLayout,
      RecyclerView MineLikeTodayRecycleView, RecyclerView MineLikeYesterdayRecycleView, RecyclerView MineLikebeforeRecycleView,
      RelativeLayout MyFavoriteNull, ImageView complainBack, RelativeLayout relativeLayout2,
      RelativeLayout myFavoriteNullGotoJuchang, ImageView imageView2, TextView textView,
      RelativeLayout relativeLayout4, NestedScrollView nestedScrollView) {
    // Runs first, as Java requires; ActivityMyFavoriteNewBindingImpl passes 0 observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.MineLikeBeforeBefore = MineLikeBeforeBefore;
    this.MineLikeBeforeEarlie = MineLikeBeforeEarlie;
    this.MineLikeBeforeToday = MineLikeBeforeToday;
    this.MineLikeBeforeYesterday = MineLikeBeforeYesterday;
    this.MineLikeEarlieRecycleView = MineLikeEarlieRecycleView;
    this.linearLayout = linearLayout;
    this.MineLikeSmartRefreshLayout = MineLikeSmartRefreshLayout;
    this.MineLikeTodayRecycleView = MineLikeTodayRecycleView;
    this.MineLikeYesterdayRecycleView = MineLikeYesterdayRecycleView;
    this.MineLikebeforeRecycleView = MineLikebeforeRecycleView;
    this.MyFavoriteNull = MyFavoriteNull;
    this.complainBack = complainBack;
    this.relativeLayout2 = relativeLayout2;
    this.myFavoriteNullGotoJuchang = myFavoriteNullGotoJuchang;
    this.imageView2 = imageView2;
    this.textView = textView;
    this.relativeLayout4 = relativeLayout4;
    this.nestedScrollView = nestedScrollView;
  }
}
