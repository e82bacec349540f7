package com.velvitra.ellatia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.velvitra.ellatia.ui.custom.TaskProgressBarView;

/**
 * Row views for the fifth child type. Unlike the other child rows, it holds no included common
 * binding.
 */
public abstract class ItemWelfaresChildType5Binding extends ViewDataBinding {
  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView tvUserCount;

  @NonNull
  public final ConstraintLayout rootLayout6;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final TaskProgressBarView progressView;

  @NonNull
  public final TextView tvRewardReminder;

  @NonNull
  public final TextView tvAmountWithdraw;

  public boolean mCompleted;

  /**
   * Parameters run in a different order from the fields: ivBadge comes before progressView, and
   * tvDesc after it.
   */
  public ItemWelfaresChildType5Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgClose, TextView tvUserCount, ConstraintLayout rootLayout6, ImageView ivBadge,
      TaskProgressBarView progressView, TextView tvDesc, TextView tvRewardReminder,
      TextView tvAmountWithdraw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
    this.tvUserCount = tvUserCount;
    this.rootLayout6 = rootLayout6;
    this.ivBadge = ivBadge;
    this.progressView = progressView;
    this.tvDesc = tvDesc;
    this.tvRewardReminder = tvRewardReminder;
    this.tvAmountWithdraw = tvAmountWithdraw;
  }

  public abstract void setCompleted(boolean completed);
}
