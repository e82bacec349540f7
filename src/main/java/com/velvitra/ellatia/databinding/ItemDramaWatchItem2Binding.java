/*
 * Lets callers inflate the item_drama_watch_item2 layout or wrap an existing view of it, returning
 * a binding that exposes no named views. Callers reach the layout through the binding's root only.
 * The component-free overloads pass the default component on, and the others call ViewDataBinding
 * with R.layout.item_drama_watch_item2.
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
 * Only the parent's state is set up, since the layout exposes no view fields.
 */
public abstract class ItemDramaWatchItem2Binding extends ViewDataBinding {
  protected ItemDramaWatchItem2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemDramaWatchItem2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A non-null root with attachToRoot false is used for layout parameters only.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDramaWatchItem2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The library inflates item_drama_watch_item2 and returns its binding in one step.
    return ViewDataBinding.<ItemDramaWatchItem2Binding>inflateInternal(inflater, R.layout.item_drama_watch_item2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDramaWatchItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDramaWatchItem2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The view comes back without a parent; add it to a container before it is shown.
    return ViewDataBinding.<ItemDramaWatchItem2Binding>inflateInternal(inflater, R.layout.item_drama_watch_item2, null, false, component);
  }

  public static ItemDramaWatchItem2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDramaWatchItem2Binding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated item_drama_watch_item2 view; the cast expects a binding for that
    // layout.
    return (ItemDramaWatchItem2Binding)bind(component, view, R.layout.item_drama_watch_item2);
  }
}
