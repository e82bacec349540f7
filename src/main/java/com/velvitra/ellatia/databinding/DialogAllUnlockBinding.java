package com.velvitra.ellatia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds eleven views of a dialog layout, two of them plain View dividers, each assigned once
 * through the constructor for a subclass to supply.
 */
public abstract class DialogAllUnlockBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final ImageView closeImageView;

  public final View divider;

  public final LinearLayout layoutContainer;

  public final View footerDivider;

  public final RecyclerView recyclerView;

  public final TextView titleView;

  public final TextView descriptionView;

  public final TextView priceView;

  public final TextView buttonView;

  public final TextView hintView;

  /**
   * _localFieldCount is forwarded to ViewDataBinding as the number of observed slots; the views
   * are stored in the order received.
   */
  public DialogAllUnlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ImageView closeImageView, View divider, LinearLayout layoutContainer,
      View footerDivider, RecyclerView recyclerView, TextView titleView, TextView descriptionView,
      TextView priceView, TextView buttonView, TextView hintView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.closeImageView = closeImageView;
    this.divider = divider;
    this.layoutContainer = layoutContainer;
    this.footerDivider = footerDivider;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.descriptionView = descriptionView;
    this.priceView = priceView;
    this.buttonView = buttonView;
    this.hintView = hintView;
  }
}
