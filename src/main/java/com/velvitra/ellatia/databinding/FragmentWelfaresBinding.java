/*
 * Holds the five views of a layout, together with the WelfaresVM model it carries, and leaves the
 * binding logic to a subclass; the views are public final fields set once in the constructor.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitra.ellatia.ui.custom.CustomerTitle;
import com.velvitra.ellatia.ui.fragment.viewmodel.WelfaresVM;

public abstract class FragmentWelfaresBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final ConstraintLayout constraintLayout;

  public final CustomerTitle customerTitle;

  public final View contentView;

  public final RecyclerView recyclerView;

  /**
   * Model reference written by the subclass's setViewModel; unlike the view fields it is not
   * final, so it can be replaced after construction.
   */
  public WelfaresVM mViewModel;

  public FragmentWelfaresBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ConstraintLayout constraintLayout, CustomerTitle customerTitle,
      View contentView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.constraintLayout = constraintLayout;
    this.customerTitle = customerTitle;
    this.contentView = contentView;
    this.recyclerView = recyclerView;
  }
}
