/*
 * Holds three views of a dialog layout: a plain image, a CornerImageView and a text, each set once
 * by the subclass constructor.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velvitra.ellatia.ui.custom.CornerImageView;

public abstract class DialogAdUnlockBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final CornerImageView cornerImageView;

  public final TextView textView;

  public DialogAdUnlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, CornerImageView cornerImageView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.cornerImageView = cornerImageView;
    this.textView = textView;
  }
}
