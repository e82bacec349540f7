/*
 * Holds six views of a layout as public final fields that a subclass fills once in the
 * constructor: a CornerImageView, three TextViews, an ImageView and a LinearLayout. It declares no
 * bound variables and no binding logic.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velvitra.ellatia.ui.custom.CornerImageView;

public abstract class ItemActorClipsBinding extends ViewDataBinding {
  public final CornerImageView cornerImageView;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView durationText;

  public final ImageView coverImage;

  public final LinearLayout container;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks; the
   * subclass shown passes 0.
   */
  public ItemActorClipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CornerImageView cornerImageView, TextView titleText, TextView subtitleText,
      TextView durationText, ImageView coverImage, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cornerImageView = cornerImageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.durationText = durationText;
    this.coverImage = coverImage;
    this.container = container;
  }
}
