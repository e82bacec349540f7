/*
 * Abstract holder for a row with two CornerImageView images and four text views; it only stores
 * the views it is given, and a subclass locates them and supplies the binding logic.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.velvitra.ellatia.ui.custom.CornerImageView;

public abstract class ItemMyClickLikeBinding extends ViewDataBinding {
  @NonNull
  public final CornerImageView firstImage;

  @NonNull
  public final CornerImageView secondImage;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged, and each view is stored as given with no
   * null check.
   */
  public ItemMyClickLikeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CornerImageView firstImage, CornerImageView secondImage, TextView firstText,
      TextView secondText, TextView thirdText, TextView fourthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

}
