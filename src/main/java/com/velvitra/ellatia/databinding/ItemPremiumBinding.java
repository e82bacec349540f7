/*
 * Abstract holder for a premium row's cover image, title text and content layout; it stores the
 * views it is given and leaves finding and binding them to a subclass.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.velvitra.ellatia.ui.custom.CornerImageView;

public abstract class ItemPremiumBinding extends ViewDataBinding {
  @NonNull
  public final CornerImageView coverImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged, and the three views are kept as passed.
   */
  public ItemPremiumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CornerImageView coverImage, TextView titleText, ConstraintLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
  }

}
