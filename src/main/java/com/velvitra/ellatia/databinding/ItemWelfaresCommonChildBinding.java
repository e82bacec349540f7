package com.velvitra.ellatia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;

import com.velvitra.ellatia.http.api.WelfareTaskListApi;

/**
 * Views of a common child row, bound from a task list bean and a hidden flag.
 */
public abstract class ItemWelfaresCommonChildBinding extends ViewDataBinding {
  @NonNull
  public final ImageFilterView coverView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView rewardText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  public boolean mHidden;

  /**
   * May be null, since setTaskItem accepts null.
   */
  public WelfareTaskListApi.Bean.TaskListBean mTaskItem;

  /**
   * Parameter order differs from field order: titleText, iconView, subtitleText, coverView,
   * rewardText, progressText, dividerView.
   */
  public ItemWelfaresCommonChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, ImageView iconView, TextView subtitleText,
      ImageFilterView coverView, TextView rewardText, TextView progressText, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconView = iconView;
    this.subtitleText = subtitleText;
    this.coverView = coverView;
    this.rewardText = rewardText;
    this.progressText = progressText;
    this.dividerView = dividerView;
  }

  public abstract void setHidden(boolean hidden);

  public abstract void setTaskItem(@Nullable WelfareTaskListApi.Bean.TaskListBean taskItem);
}
