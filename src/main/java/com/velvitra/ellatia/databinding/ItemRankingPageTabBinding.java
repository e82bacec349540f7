/*
 * Abstract holder for a ranking tab item that exposes its single text view, tabText, which a
 * subclass supplies.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRankingPageTabBinding extends ViewDataBinding {
  @NonNull
  public final TextView tabText;

  public ItemRankingPageTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tabText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabText = tabText;
  }

}
