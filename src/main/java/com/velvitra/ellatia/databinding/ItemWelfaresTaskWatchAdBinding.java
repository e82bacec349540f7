/*
 * Declares the seven views of a watch-ad task row and its four bound values: a background
 * drawable, an int status, a label string and a watch count. Three of the views are plain View
 * instances, and the rest are text views. The values are public fields that the abstract setters
 * store; the implementation decides how the status changes the two status views.
 */
package com.velvitra.ellatia.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemWelfaresTaskWatchAdBinding extends ViewDataBinding {
  public final View extraView;

  public final TextView statusLeftView;

  public final View backgroundView;

  public final View dividerView;

  public final TextView labelView;

  public final TextView statusRightView;

  public final TextView countView;

  public Drawable background;

  /**
   * In the implementation, only the values 0 and 2 change anything; they decide which of the two
   * status views is removed from the layout.
   */
  public int status;

  public String label;

  /**
   * Displayed inside fixed surrounding text rather than on its own.
   */
  public int watchCount;

  public ItemWelfaresTaskWatchAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View extraView, TextView statusLeftView, View backgroundView, View dividerView,
      TextView labelView, TextView statusRightView, TextView countView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.extraView = extraView;
    this.statusLeftView = statusLeftView;
    this.backgroundView = backgroundView;
    this.dividerView = dividerView;
    this.labelView = labelView;
    this.statusRightView = statusRightView;
    this.countView = countView;
  }

  public abstract void setBackgroundDrawable(Drawable backgroundDrawable);

  public abstract void setStatus(int status);

  public abstract void setLabel(String label);

  public abstract void setWatchCount(int watchCount);
}
