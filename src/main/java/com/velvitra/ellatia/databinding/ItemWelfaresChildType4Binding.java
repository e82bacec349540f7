/*
 * Stores an included binding, a nested ConstraintLayout, an ImageView, a TaskProgressBarView and
 * three TextViews exactly as the constructor receives them, plus a completed flag whose setter is
 * left to a subclass.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.velvitra.ellatia.ui.custom.TaskProgressBarView;

public abstract class ItemWelfaresChildType4Binding extends ViewDataBinding {
  @NonNull
  public final ItemWelfaresChildCommonBinding common;

  @NonNull
  public final ImageView iconDrama;

  @NonNull
  public final TaskProgressBarView progressView;

  @NonNull
  public final ConstraintLayout rootLayout5;

  @NonNull
  public final TextView tvDramaTitle;

  @NonNull
  public final TextView tvExpansion;

  @NonNull
  public final TextView subtitleText;

  /**
   * The value last passed to setCompleted; the subclass reads it while rebinding.
   */
  public boolean mCompleted;

  /**
   * Arguments come in a different order from the fields: rootLayout5 comes right after common,
   * ahead of iconDrama and progressView.
   */
  public ItemWelfaresChildType4Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemWelfaresChildCommonBinding common, ConstraintLayout rootLayout5, ImageView iconDrama,
      TaskProgressBarView progressView, TextView tvDramaTitle, TextView tvExpansion,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.common = common;
    this.rootLayout5 = rootLayout5;
    this.iconDrama = iconDrama;
    this.progressView = progressView;
    this.tvDramaTitle = tvDramaTitle;
    this.tvExpansion = tvExpansion;
    this.subtitleText = subtitleText;
  }

  public abstract void setCompleted(boolean completed);
}
