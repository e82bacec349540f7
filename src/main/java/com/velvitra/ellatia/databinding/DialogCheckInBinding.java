/*
 * Holds six views of a dialog layout (two images, two texts, a list and a button text), each set
 * once by a subclass constructor.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogCheckInBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final TextView titleView;

  public final TextView subtitleView;

  public final ImageView iconView;

  public final RecyclerView recyclerView;

  public final TextView buttonView;

  /**
   * _localFieldCount is passed to ViewDataBinding as the count of observed slots.
   */
  public DialogCheckInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView titleView, TextView subtitleView, ImageView iconView,
      RecyclerView recyclerView, TextView buttonView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.iconView = iconView;
    this.recyclerView = recyclerView;
    this.buttonView = buttonView;
  }
}
