/*
 * Stores seven views of a layout, among them an ImageFilterView, an ImageView and four TextViews.
 * It declares two variables, a boolean and a WelfareTaskListApi.Bean.TaskListBean, whose setters a
 * subclass must supply.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;

import com.velvitra.ellatia.http.api.WelfareTaskListApi;

public abstract class ItemWelfaresCommonChildBinding extends ViewDataBinding {
  @NonNull
  public final ImageFilterView imageIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final TextView pointText;

  @NonNull
  public final TextView subNameText;

  @NonNull
  public final TextView nameText;

  /**
   * hidden and taskItem are public and non-final, and nothing in this class writes them; the
   * abstract setters below are where new values arrive.
   */
  public boolean hidden;

  public WelfareTaskListApi.Bean.TaskListBean taskItem;

  /**
   * Parameter order differs from field order: nameText, iconView, subNameText, imageIcon,
   * pointText, buttonText, divider.
   */
  public ItemWelfaresCommonChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView nameText, ImageView iconView, TextView subNameText,
      ImageFilterView imageIcon, TextView pointText, TextView buttonText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.iconView = iconView;
    this.subNameText = subNameText;
    this.imageIcon = imageIcon;
    this.pointText = pointText;
    this.buttonText = buttonText;
    this.divider = divider;
  }

  public abstract void setHidden(boolean hidden);

  /**
   * The task item may be null, per the annotation.
   */
  public abstract void setTaskItem(@Nullable WelfareTaskListApi.Bean.TaskListBean taskItem);
}
