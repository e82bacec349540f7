/*
 * Stores an included binding, a ProgressBar and a TextView, plus a completed flag set through an
 * abstract setter.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemWelfaresChildType3Binding extends ViewDataBinding {
  @NonNull
  public final ItemWelfaresChildCommonBinding common;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView valueText;

  /**
   * The last value stored by setCompleted, read back when the views are rebound.
   */
  public boolean mCompleted;

  public ItemWelfaresChildType3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemWelfaresChildCommonBinding common, ProgressBar progressBar, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.common = common;
    this.progressBar = progressBar;
    this.valueText = valueText;
  }

  public abstract void setCompleted(boolean completed);
}
