/*
 * Holds final references to the 29 views of the fragment_welfare layout. These include four
 * RecyclerViews, a PAG loading animation and a NestedScrollView. The constructor stores each view
 * once, in the same order as the fields are declared. The static inflate and bind methods are the
 * entry points. The overloads without a component use DataBindingUtil's default, and all of them
 * hand R.layout.fragment_welfare to ViewDataBinding.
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

public abstract class FragmentWelfareBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView backButton;

  /**
   * collapsedTitleLayout is declared as an ImageView, so layout-container methods do not apply to
   * it. memberExchangeLayout, mpointHeaderLayout and scrollView are ImageViews as well.
   */
  @NonNull
  public final android.widget.ImageView collapsedTitleLayout;

  @NonNull
  public final android.widget.TextView keepSignText;

  @NonNull
  public final android.widget.RelativeLayout dailyTaskLayout;

  @NonNull
  public final android.widget.ImageView memberExchangeLayout;

  /**
   * dailyTaskRecycler, memberExchangeRecycler, newTaskRecycler and signInRecycler are four
   * separate RecyclerViews. Each needs its own adapter and layout manager before it shows rows.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView dailyTaskRecycler;

  @NonNull
  public final android.widget.RelativeLayout memberExchangeTitle;

  @NonNull
  public final android.widget.TextView mpointBalanceText;

  @NonNull
  public final android.widget.ImageView mpointHeaderLayout;

  @NonNull
  public final android.widget.RelativeLayout mpointRecordButton;

  /**
   * signInButton and signInCard are plain TextViews. Click handling is set on them as on any View,
   * and this class sets none.
   */
  @NonNull
  public final android.widget.TextView signInButton;

  @NonNull
  public final android.widget.TextView signTitleText;

  @NonNull
  public final android.widget.RelativeLayout newTaskLayout;

  /**
   * noNetworkLayout is a NestedScrollView, so any content shown in it is a child of that scroll
   * container.
   */
  @NonNull
  public final androidx.core.widget.NestedScrollView noNetworkLayout;

  @NonNull
  public final android.widget.TextView topMpointText;

  /**
   * refreshButton, rulesButton and mpointRecordButton are RelativeLayouts, so a click listener
   * must be set on the layout itself.
   */
  @NonNull
  public final android.widget.RelativeLayout refreshButton;

  @NonNull
  public final android.widget.RelativeLayout rulesButton;

  /**
   * loadingView is a libpag PAGImageView. This class neither starts nor stops its animation.
   */
  @NonNull
  public final org.libpag.PAGImageView loadingView;

  @NonNull
  public final android.widget.TextView unlockEpisodeText;

  @NonNull
  public final android.widget.ImageView scrollView;

  @NonNull
  public final android.widget.TextView signInCard;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView memberExchangeRecycler;

  /**
   * viewXf, viewYf, viewZf and viewAf are TextViews, and viewDf is a LinearLayout. This class sets
   * no content on any of them.
   */
  @NonNull
  public final android.widget.TextView viewXf;

  @NonNull
  public final android.widget.TextView viewYf;

  @NonNull
  public final android.widget.TextView viewZf;

  @NonNull
  public final android.widget.TextView viewAf;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView newTaskRecycler;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView signInRecycler;

  @NonNull
  public final android.widget.LinearLayout viewDf;

  /**
   * Parameters follow the field declaration order one to one. Swapping two same-typed arguments,
   * such as two RecyclerViews, would still compile but bind the wrong views.
   */
  protected FragmentWelfareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView backButton,
      android.widget.ImageView collapsedTitleLayout,
      android.widget.TextView keepSignText,
      android.widget.RelativeLayout dailyTaskLayout,
      android.widget.ImageView memberExchangeLayout,
      androidx.recyclerview.widget.RecyclerView dailyTaskRecycler,
      android.widget.RelativeLayout memberExchangeTitle,
      android.widget.TextView mpointBalanceText,
      android.widget.ImageView mpointHeaderLayout,
      android.widget.RelativeLayout mpointRecordButton,
      android.widget.TextView signInButton,
      android.widget.TextView signTitleText,
      android.widget.RelativeLayout newTaskLayout,
      androidx.core.widget.NestedScrollView noNetworkLayout,
      android.widget.TextView topMpointText,
      android.widget.RelativeLayout refreshButton,
      android.widget.RelativeLayout rulesButton,
      org.libpag.PAGImageView loadingView,
      android.widget.TextView unlockEpisodeText,
      android.widget.ImageView scrollView,
      android.widget.TextView signInCard,
      androidx.recyclerview.widget.RecyclerView memberExchangeRecycler,
      android.widget.TextView viewXf,
      android.widget.TextView viewYf,
      android.widget.TextView viewZf,
      android.widget.TextView viewAf,
      androidx.recyclerview.widget.RecyclerView newTaskRecycler,
      androidx.recyclerview.widget.RecyclerView signInRecycler,
      android.widget.LinearLayout viewDf) {
    // super runs first with the component, root view and observable field count. Each final field
    // is then assigned exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.collapsedTitleLayout = collapsedTitleLayout;
    this.keepSignText = keepSignText;
    this.dailyTaskLayout = dailyTaskLayout;
    this.memberExchangeLayout = memberExchangeLayout;
    this.dailyTaskRecycler = dailyTaskRecycler;
    this.memberExchangeTitle = memberExchangeTitle;
    this.mpointBalanceText = mpointBalanceText;
    this.mpointHeaderLayout = mpointHeaderLayout;
    this.mpointRecordButton = mpointRecordButton;
    this.signInButton = signInButton;
    this.signTitleText = signTitleText;
    this.newTaskLayout = newTaskLayout;
    this.noNetworkLayout = noNetworkLayout;
    this.topMpointText = topMpointText;
    this.refreshButton = refreshButton;
    this.rulesButton = rulesButton;
    this.loadingView = loadingView;
    this.unlockEpisodeText = unlockEpisodeText;
    this.scrollView = scrollView;
    this.signInCard = signInCard;
    this.memberExchangeRecycler = memberExchangeRecycler;
    this.viewXf = viewXf;
    this.viewYf = viewYf;
    this.viewZf = viewZf;
    this.viewAf = viewAf;
    this.newTaskRecycler = newTaskRecycler;
    this.signInRecycler = signInRecycler;
    this.viewDf = viewDf;
  }

  @NonNull
  public static FragmentWelfareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWelfareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWelfareBinding>inflateInternal(inflater, R.layout.fragment_welfare, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the returned root view is not yet
   * attached.
   */
  @NonNull
  public static FragmentWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWelfareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentWelfareBinding>inflateInternal(inflater, R.layout.fragment_welfare, null, false, component);
  }

  public static FragmentWelfareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the binding for the fragment_welfare layout id is of this class.
   */
  @Deprecated
  public static FragmentWelfareBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWelfareBinding)bind(component, view, R.layout.fragment_welfare);
  }
}
