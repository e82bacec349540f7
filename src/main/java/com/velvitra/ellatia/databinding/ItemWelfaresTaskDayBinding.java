/*
 * Declares the three views of a task-day cell and the four values bound to it: a text colour, a
 * done-interval bean, a title string and a background drawable. The views are fixed at
 * construction; the values are public fields that the abstract setters store and then follow with
 * a rebind in the implementation.
 */
package com.velvitra.ellatia.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velvitra.ellatia.http.api.WelfareTaskListApi;

public abstract class ItemWelfaresTaskDayBinding extends ViewDataBinding {
  public final TextView titleView;

  public final ImageView iconView;

  public final TextView timeView;

  public int textColor;

  public WelfareTaskListApi.Bean.DoneIntervalBean doneInterval;

  public String titleText;

  /**
   * Written by setBackgroundDrawable despite the different name.
   */
  public Drawable background;

  public ItemWelfaresTaskDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, ImageView iconView, TextView timeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.iconView = iconView;
    this.timeView = timeView;
  }

  public abstract void setTextColor(int textColor);

  public abstract void setDoneInterval(WelfareTaskListApi.Bean.DoneIntervalBean doneInterval);

  public abstract void setTitleText(String titleText);

  public abstract void setBackgroundDrawable(Drawable backgroundDrawable);
}
