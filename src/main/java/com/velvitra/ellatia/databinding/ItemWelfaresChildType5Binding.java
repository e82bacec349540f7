/*
 * Stores eight views of a layout with no included binding: two ImageViews, four TextViews, a
 * ConstraintLayout and a TaskProgressBarView. It also declares a completed flag whose setter a
 * subclass provides.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.velvitra.ellatia.ui.custom.TaskProgressBarView;

public abstract class ItemWelfaresChildType5Binding extends ViewDataBinding {
  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final ConstraintLayout rootLayout6;

  @NonNull
  public final TextView rewardText;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final TaskProgressBarView progressView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView labelText;

  /**
   * Holds the value last given to setCompleted, which the subclass reads when it rebinds.
   */
  public boolean mCompleted;

  /**
   * Parameters run in a different order from the fields: badgeIcon comes before progressView, and
   * rewardText after it.
   */
  public ItemWelfaresChildType5Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgClose, TextView valueText, ConstraintLayout rootLayout6, ImageView badgeIcon,
      TaskProgressBarView progressView, TextView rewardText, TextView titleText,
      TextView labelText) {
    // The fields are final, so each reference given here is fixed for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
    this.valueText = valueText;
    this.rootLayout6 = rootLayout6;
    this.badgeIcon = badgeIcon;
    this.progressView = progressView;
    this.rewardText = rewardText;
    this.titleText = titleText;
    this.labelText = labelText;
  }

  public abstract void setCompleted(boolean completed);
}
