/*
 * Holds typed references to the play screen's parts for subclasses to fill: a player frame, a
 * cover image, an episode list, a pager, a title view, side and bottom bars, and a banner area
 * with its loading, empty and button views. One member, adTimeContainer, is itself a binding for a
 * nested layout, not a view. The constructor stores each reference after ViewDataBinding is set
 * up. mViewModel is the only field the constructor leaves unset.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.velvitra.ellatia.ui.play.viewmodel.PlayVM;

import xyz.doikki.videoplayer.ui.TitleView;

public abstract class ActivityPlayBinding extends ViewDataBinding {
  /**
   * Holds a binding object instead of a view, so its own views are reached through it.
   */
  @NonNull
  public final LayoutAdTimeContainerBinding adTimeContainer;

  @NonNull
  public final FrameLayout playerFrame;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Unlike the view fields, mViewModel is neither final nor marked non-null. The constructor does
   * not set it, so it stays null until assigned.
   */
  public PlayVM mViewModel;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final LinearLayout sideBar;

  @NonNull
  public final RecyclerView episodeList;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final View bannerLoadingView;

  @NonNull
  public final View bannerEmptyView;

  @NonNull
  public final LinearLayout bannerButtonLayout;

  @NonNull
  public final TextView bannerButtonText;

  /**
   * The sixteen references are matched by position, and several share a type, such as FrameLayout,
   * LinearLayout and View. A subclass that passes two of them in the wrong order compiles but
   * fills the wrong fields.
   */
  public ActivityPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutAdTimeContainerBinding adTimeContainer, FrameLayout playerFrame, TextView titleText,
      LinearLayout bottomBar, FrameLayout adContainer, ConstraintLayout rootLayout,
      ImageView coverImage, LinearLayout sideBar, RecyclerView episodeList, TitleView titleView,
      ViewPager2 pager, FrameLayout bannerContainer, View bannerLoadingView, View bannerEmptyView,
      LinearLayout bannerButtonLayout, TextView bannerButtonText) {
    // The ViewDataBinding constructor runs first, as Java requires, before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.adTimeContainer = adTimeContainer;
    this.playerFrame = playerFrame;
    this.titleText = titleText;
    this.bottomBar = bottomBar;
    this.adContainer = adContainer;
    this.rootLayout = rootLayout;
    this.coverImage = coverImage;
    this.sideBar = sideBar;
    this.episodeList = episodeList;
    this.titleView = titleView;
    this.pager = pager;
    this.bannerContainer = bannerContainer;
    this.bannerLoadingView = bannerLoadingView;
    this.bannerEmptyView = bannerEmptyView;
    this.bannerButtonLayout = bannerButtonLayout;
    this.bannerButtonText = bannerButtonText;
  }
}
