/*
 * Holds nine views of a dialog layout (header and footer containers, an episode list, tabs, a
 * close image and four texts) plus a ChooseWatchDialogVM field.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.velvitra.ellatia.ui.play.viewmodel.ChooseWatchDialogVM;

public abstract class DialogChooseWatchBinding extends ViewDataBinding {
  public final LinearLayout headerLayout;

  public final RecyclerView episodeRecyclerView;

  public final TabLayout tabLayout;

  public final LinearLayout footerLayout;

  public final ImageView closeImageView;

  public final TextView titleView;

  public final TextView priceView;

  public final TextView buttonView;

  public final TextView hintView;

  /**
   * Not assigned by this constructor, so it stays null until set elsewhere.
   */
  public ChooseWatchDialogVM viewModel;

  /**
   * Each view is stored once; _localFieldCount goes to ViewDataBinding as the number of observed
   * slots.
   */
  public DialogChooseWatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout headerLayout, RecyclerView episodeRecyclerView, TabLayout tabLayout,
      LinearLayout footerLayout, ImageView closeImageView, TextView titleView, TextView priceView,
      TextView buttonView, TextView hintView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.episodeRecyclerView = episodeRecyclerView;
    this.tabLayout = tabLayout;
    this.footerLayout = footerLayout;
    this.closeImageView = closeImageView;
    this.titleView = titleView;
    this.priceView = priceView;
    this.buttonView = buttonView;
    this.hintView = hintView;
  }
}
