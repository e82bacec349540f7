/*
 * Abstract holder for the episode-choice dialog's views and its ChooseWatchDialogVM variable. A
 * subclass finds the views, passes them to this constructor and evaluates the expressions.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.velvitra.ellatia.ui.play.viewmodel.ChooseWatchDialogVM;

public abstract class ChooseEpisodeDialogBinding extends ViewDataBinding {

  /**
   * Null until the subclass's setViewModel writes it; the subclass's executeBindings reads it.
   */
  public ChooseWatchDialogVM viewModel;

  public final LinearLayout contentLayout;

  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  public final ImageView icon;

  public final TextView statusText;

  public final TextView titleText;

  /**
   * Stores each view as given; _localFieldCount tells the base class how many observed fields the
   * subclass registers.
   */
  public ChooseEpisodeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, TabLayout tabLayout, ViewPager2 viewPager, ImageView icon,
      TextView statusText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.icon = icon;
    this.statusText = statusText;
    this.titleText = titleText;
  }
}
