/*
 * Holds a CornerImageView and two TextViews as final fields that a subclass constructor sets once;
 * no variables or binding logic are declared.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velvitra.ellatia.ui.custom.CornerImageView;

public abstract class ItemActorHotBinding extends ViewDataBinding {
  public final CornerImageView cornerImageView;

  public final TextView titleText;

  public final TextView countText;

  public ItemActorHotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CornerImageView cornerImageView, TextView titleText, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cornerImageView = cornerImageView;
    this.titleText = titleText;
    this.countText = countText;
  }
}
