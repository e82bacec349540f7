/*
 * Declares the typed view handles for the fragment_bingewatch layout. A subclass pulls the views
 * out of the inflated tree and hands them to the protected constructor, which stores each in a
 * public final field so callers can reach views without findViewById. The static inflate overloads
 * create the tree through ViewDataBinding.inflateInternal. The bind overloads instead attach to a
 * tree that was already inflated. The overloads without a component argument delegate to the ones
 * with it, passing DataBindingUtil.getDefaultComponent().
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitra.ellatia.R;

public abstract class FragmentBingewatchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bingWatchSearch;

  @NonNull
  public final ImageView bingWatchSearchAa;

  @NonNull
  public final ImageView bingWatchSearchBb;

  @NonNull
  public final ImageView bingwatchQh;

  /**
   * The scroll container is a NestedScrollView rather than a plain ScrollView, so the layout
   * element with this id must be that class for the subclass's cast to succeed.
   */
  @NonNull
  public final NestedScrollView bingwatchScrollView;

  @NonNull
  public final LinearLayout bingwatchSort;

  @NonNull
  public final TextView bingwatchSwitchName;

  @NonNull
  public final TextView bingwatchSwitchkqfx;

  @NonNull
  public final TextView bingwatchSwitchkqfxa;

  @NonNull
  public final TextView bingwatchSwitchnhmy;

  @NonNull
  public final TextView bingwatchSwitchwsczjTitles;

  @NonNull
  public final TextView bingwatchSwitchzjtitles;

  @NonNull
  public final TextView bingwatchTitles;

  @NonNull
  public final LinearLayout bingwatchXdA;

  @NonNull
  public final RelativeLayout bingwatchXdSs;

  @NonNull
  public final RecyclerView bwBingwatchRecyclerview;

  @NonNull
  public final LinearLayout bwBlackFirst;

  @NonNull
  public final LinearLayout bwDiscover;

  @NonNull
  public final RecyclerView bwListRecyclerview;

  @NonNull
  public final LinearLayout bwLogin;

  @NonNull
  public final LinearLayout bwNullLl;

  @NonNull
  public final RelativeLayout bwOklogin;

  @NonNull
  public final RelativeLayout bwRecLl;

  @NonNull
  public final RelativeLayout bwRl;

  @NonNull
  public final RelativeLayout bwRlSj;

  @NonNull
  public final LinearLayout bwSortLl;

  @NonNull
  public final RecyclerView bwThemeRecycleview;

  @NonNull
  public final TextView bwTimeSort;

  @NonNull
  public final RelativeLayout bwUnlogin;

  @NonNull
  public final LinearLayout bwUnloginLl;

  @NonNull
  public final TextView bwUnloginStatus;

  @NonNull
  public final LinearLayout bwUnloginUpdateLl;

  @NonNull
  public final RecyclerView bwUpdateRecyclerview;

  @NonNull
  public final RelativeLayout bwUpdateRecyclerviewLl;

  @NonNull
  public final RelativeLayout loginNozjZd;

  @NonNull
  public final TextView loginNozjZdText;

  @NonNull
  public final ImageView noNetworkImage;

  @NonNull
  public final RelativeLayout noNetworkStatues;

  @NonNull
  public final RelativeLayout okBwTextLl;

  @NonNull
  public final RelativeLayout okThemeRr;

  @NonNull
  public final TextView theaterNetworkRefresh;

  /**
   * Many parameters share a type (eleven TextViews, several ImageViews and RelativeLayouts), so
   * swapping two arguments in a subclass still compiles but wires a field to the wrong view; the
   * argument order in the subclass must follow this list exactly.
   */
  protected FragmentBingewatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bingWatchSearch, ImageView bingWatchSearchAa, ImageView bingWatchSearchBb,
      ImageView bingwatchQh, NestedScrollView bingwatchScrollView, LinearLayout bingwatchSort,
      TextView bingwatchSwitchName, TextView bingwatchSwitchkqfx,
      TextView bingwatchSwitchkqfxa, TextView bingwatchSwitchnhmy,
      TextView bingwatchSwitchwsczjTitles, TextView bingwatchSwitchzjtitles,
      TextView bingwatchTitles, LinearLayout bingwatchXdA, RelativeLayout bingwatchXdSs,
      RecyclerView bwBingwatchRecyclerview, LinearLayout bwBlackFirst, LinearLayout bwDiscover,
      RecyclerView bwListRecyclerview, LinearLayout bwLogin, LinearLayout bwNullLl,
      RelativeLayout bwOklogin, RelativeLayout bwRecLl, RelativeLayout bwRl,
      RelativeLayout bwRlSj, LinearLayout bwSortLl, RecyclerView bwThemeRecycleview,
      TextView bwTimeSort, RelativeLayout bwUnlogin, LinearLayout bwUnloginLl,
      TextView bwUnloginStatus, LinearLayout bwUnloginUpdateLl,
      RecyclerView bwUpdateRecyclerview, RelativeLayout bwUpdateRecyclerviewLl,
      RelativeLayout loginNozjZd, TextView loginNozjZdText, ImageView noNetworkImage,
      RelativeLayout noNetworkStatues, RelativeLayout okBwTextLl, RelativeLayout okThemeRr,
      TextView theaterNetworkRefresh) {
    // _localFieldCount tells the base class how many observable fields to track; the subclass
    // passes 0 because the layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.bingWatchSearch = bingWatchSearch;
    this.bingWatchSearchAa = bingWatchSearchAa;
    this.bingWatchSearchBb = bingWatchSearchBb;
    this.bingwatchQh = bingwatchQh;
    this.bingwatchScrollView = bingwatchScrollView;
    this.bingwatchSort = bingwatchSort;
    this.bingwatchSwitchName = bingwatchSwitchName;
    this.bingwatchSwitchkqfx = bingwatchSwitchkqfx;
    this.bingwatchSwitchkqfxa = bingwatchSwitchkqfxa;
    this.bingwatchSwitchnhmy = bingwatchSwitchnhmy;
    this.bingwatchSwitchwsczjTitles = bingwatchSwitchwsczjTitles;
    this.bingwatchSwitchzjtitles = bingwatchSwitchzjtitles;
    this.bingwatchTitles = bingwatchTitles;
    this.bingwatchXdA = bingwatchXdA;
    this.bingwatchXdSs = bingwatchXdSs;
    this.bwBingwatchRecyclerview = bwBingwatchRecyclerview;
    this.bwBlackFirst = bwBlackFirst;
    this.bwDiscover = bwDiscover;
    this.bwListRecyclerview = bwListRecyclerview;
    this.bwLogin = bwLogin;
    this.bwNullLl = bwNullLl;
    this.bwOklogin = bwOklogin;
    this.bwRecLl = bwRecLl;
    this.bwRl = bwRl;
    this.bwRlSj = bwRlSj;
    this.bwSortLl = bwSortLl;
    this.bwThemeRecycleview = bwThemeRecycleview;
    this.bwTimeSort = bwTimeSort;
    this.bwUnlogin = bwUnlogin;
    this.bwUnloginLl = bwUnloginLl;
    this.bwUnloginStatus = bwUnloginStatus;
    this.bwUnloginUpdateLl = bwUnloginUpdateLl;
    this.bwUpdateRecyclerview = bwUpdateRecyclerview;
    this.bwUpdateRecyclerviewLl = bwUpdateRecyclerviewLl;
    this.loginNozjZd = loginNozjZd;
    this.loginNozjZdText = loginNozjZdText;
    this.noNetworkImage = noNetworkImage;
    this.noNetworkStatues = noNetworkStatues;
    this.okBwTextLl = okBwTextLl;
    this.okThemeRr = okThemeRr;
    this.theaterNetworkRefresh = theaterNetworkRefresh;
  }

  @NonNull
  public static FragmentBingewatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBingewatchBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // With a null parent and attachToParent false, the new tree is returned unattached, and
    // LayoutInflater ignores the root's layout_ attributes because there is no parent to resolve
    // them against.
    return ViewDataBinding.<FragmentBingewatchBinding>inflateInternal(inflater, R.layout.fragment_bingewatch, null, false, component);
  }

  @NonNull
  public static FragmentBingewatchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Delegates to the four-argument form with the default component; the parent is used for
    // layout parameters even when attachToParent is false.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBingewatchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, Object component) {
    // When attachToParent is true the root is added to parent during inflation, so the caller must
    // not add it again.
    return ViewDataBinding.<FragmentBingewatchBinding>inflateInternal(inflater, R.layout.fragment_bingewatch, parent, attachToParent, component);
  }

  public static FragmentBingewatchBinding bind(@NonNull View view) {
    // For a view inflated without data binding, for example by a plain LayoutInflater.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBingewatchBinding bind(@NonNull View view, Object component) {
    // The view must have been inflated from fragment_bingewatch; the cast assumes the binding
    // found or created for that layout id is this type.
    return (FragmentBingewatchBinding)bind(component, view, R.layout.fragment_bingewatch);
  }
}
