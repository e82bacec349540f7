/*
 * Holds four views of a dialog layout (a list, a title, an image and a container), each handed in
 * once by a subclass constructor and then fixed.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogActorBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final TextView titleView;

  public final ImageView imageView;

  public final LinearLayout layoutContainer;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed slots.
   */
  public DialogActorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView titleView, ImageView imageView,
      LinearLayout layoutContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.imageView = imageView;
    this.layoutContainer = layoutContainer;
  }
}
