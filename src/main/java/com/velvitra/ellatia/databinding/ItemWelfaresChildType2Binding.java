/*
 * Stores references to three views and one included binding of a layout, plus a completed flag
 * whose setter a subclass supplies.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemWelfaresChildType2Binding extends ViewDataBinding {
  @NonNull
  public final ItemWelfaresChildCommonBinding common;

  @NonNull
  public final View firstView;

  @NonNull
  public final View secondView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the last value given to setCompleted; the subclass reads it back when it rebinds.
   */
  public boolean mCompleted;

  /**
   * The view arguments come in a different order from the fields, with recyclerView first.
   */
  public ItemWelfaresChildType2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, ItemWelfaresChildCommonBinding common, View firstView, View secondView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.common = common;
    this.firstView = firstView;
    this.secondView = secondView;
  }

  public abstract void setCompleted(boolean completed);
}
