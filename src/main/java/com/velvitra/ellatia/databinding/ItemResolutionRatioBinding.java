/*
 * Abstract binding for a row with an icon, title, subtitle and arrow image. It also declares two
 * variables, a presenter and a position, whose setters a subclass must implement.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import model.ItemPresenter;

public abstract class ItemResolutionRatioBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView arrowImage;

  /**
   * mPresenter and mPosition back setPresenter and setPosition; nothing in this class reads or
   * writes them itself.
   */
  public ItemPresenter mPresenter;

  public int mPosition;

  public ItemResolutionRatioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, TextView titleText, TextView subtitleText, ImageView arrowImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.arrowImage = arrowImage;
  }

  /**
   * The presenter may be null, as the annotation allows.
   */
  public abstract void setPresenter(@Nullable ItemPresenter presenter);

  public abstract void setPosition(int position);
}
