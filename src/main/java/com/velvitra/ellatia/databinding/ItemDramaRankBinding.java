/*
 * Holds typed references to the views of the item_drama_rank layout and offers static ways to
 * inflate that layout or to wrap a view already inflated from it. Every factory ends in a
 * ViewDataBinding static call that is given R.layout.item_drama_rank. The library then builds the
 * concrete subclass, which calls the protected constructor with the views it has found. The
 * overloads that take no component pass DataBindingUtil.getDefaultComponent() on to their
 * component-taking partners, so both kinds of call reach the same library path.
 */
package com.velvitra.ellatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.velvitra.ellatia.R;

/**
 * The public fields are final and set once in the constructor, so callers read views straight from
 * the binding without searching the tree; viewY4 is the custom CornerImageView and the five view*g
 * fields are TextViews.
 */
public abstract class ItemDramaRankBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final android.widget.ImageView viewW4;

  @NonNull
  public final com.velvitra.ellatia.ui.custom.CornerImageView viewY4;

  @NonNull
  public final android.widget.TextView viewCg;

  @NonNull
  public final android.widget.TextView viewDg;

  @NonNull
  public final android.widget.TextView viewEg;

  @NonNull
  public final android.widget.TextView viewFg;

  @NonNull
  public final android.widget.TextView viewGg;

  protected ItemDramaRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      android.widget.ImageView viewW4,
      com.velvitra.ellatia.ui.custom.CornerImageView viewY4,
      android.widget.TextView viewCg,
      android.widget.TextView viewDg,
      android.widget.TextView viewEg,
      android.widget.TextView viewFg,
      android.widget.TextView viewGg) {
    // The parent must receive the component, root view and local field count before the view
    // references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.viewW4 = viewW4;
    this.viewY4 = viewY4;
    this.viewCg = viewCg;
    this.viewDg = viewDg;
    this.viewEg = viewEg;
    this.viewFg = viewFg;
    this.viewGg = viewGg;
  }

  @NonNull
  public static ItemDramaRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a non-null root and attachToRoot false, LayoutInflater uses root only for layout
    // parameters and does not add the new view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDramaRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The generic parameter types the returned binding, so no cast is needed here.
    return ViewDataBinding.<ItemDramaRankBinding>inflateInternal(inflater, R.layout.item_drama_rank, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDramaRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDramaRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with no attach yields a parentless view; the caller must add binding.getRoot()
    // to a container itself.
    return ViewDataBinding.<ItemDramaRankBinding>inflateInternal(inflater, R.layout.item_drama_rank, null, false, component);
  }

  public static ItemDramaRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDramaRankBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view instead of inflating a new one; the cast assumes the view came from
    // item_drama_rank.
    return (ItemDramaRankBinding)bind(component, view, R.layout.item_drama_rank);
  }
}
