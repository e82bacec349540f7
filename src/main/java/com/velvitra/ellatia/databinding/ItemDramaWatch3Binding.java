/*
 * Provides typed handles on the item_drama_watch3 layout's views: three TextViews, an ImageView
 * and a RecyclerView. Static methods inflate that layout or wrap an already inflated view of it.
 * The overloads that take no component fill in the default one and delegate. Every path ends in a
 * ViewDataBinding call with R.layout.item_drama_watch3, and the library returns the concrete
 * subclass built from the found views.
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
 * The fields are final and set only in the constructor, so one binding keeps valid references for
 * the lifetime of its views.
 */
public abstract class ItemDramaWatch3Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView firstTextView;

  @NonNull
  public final android.widget.ImageView imageView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView secondTextView;

  @NonNull
  public final android.widget.TextView thirdTextView;

  protected ItemDramaWatch3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView firstTextView,
      android.widget.ImageView imageView,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.TextView secondTextView,
      android.widget.TextView thirdTextView) {
    // The parent stores the component, root view and local field count; the five views are then
    // kept here.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstTextView = firstTextView;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
  }

  @NonNull
  public static ItemDramaWatch3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component fills the missing argument; with attachToRoot false a non-null root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDramaWatch3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflating item_drama_watch3 and creating its binding happen in one library call.
    return ViewDataBinding.<ItemDramaWatch3Binding>inflateInternal(inflater, R.layout.item_drama_watch3, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDramaWatch3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDramaWatch3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null root and false leaves the view unattached, so the caller adds it to a parent.
    return ViewDataBinding.<ItemDramaWatch3Binding>inflateInternal(inflater, R.layout.item_drama_watch3, null, false, component);
  }

  public static ItemDramaWatch3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDramaWatch3Binding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view from item_drama_watch3; the cast depends on the library matching that
    // layout id.
    return (ItemDramaWatch3Binding)bind(component, view, R.layout.item_drama_watch3);
  }
}
