/*
 * Holds final references to the eight views of the item_actor_video layout: a project
 * CornerImageView, four TextViews, two ImageViews and a LinearLayout. The constructor stores each
 * one once, in declaration order. The static inflate and bind methods supply the default component
 * when none is given and build the binding for R.layout.item_actor_video through ViewDataBinding.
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

public abstract class ItemActorVideoBinding extends ViewDataBinding {
  /**
   * viewC9 is typed as the project's CornerImageView, so its own methods can be called without a
   * cast.
   */
  @NonNull
  public final com.velvitra.ellatia.ui.custom.CornerImageView viewC9;

  @NonNull
  public final android.widget.TextView viewD9;

  @NonNull
  public final android.widget.ImageView viewE9;

  @NonNull
  public final android.widget.TextView viewF9;

  @NonNull
  public final android.widget.TextView viewG9;

  @NonNull
  public final android.widget.ImageView viewH9;

  @NonNull
  public final android.widget.LinearLayout viewI9;

  @NonNull
  public final android.widget.TextView viewJ9;

  /**
   * Parameters follow the field order one to one. Swapping two same-typed arguments, for example
   * two of the TextViews, would compile but store the wrong views.
   */
  protected ItemActorVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.velvitra.ellatia.ui.custom.CornerImageView viewC9,
      android.widget.TextView viewD9,
      android.widget.ImageView viewE9,
      android.widget.TextView viewF9,
      android.widget.TextView viewG9,
      android.widget.ImageView viewH9,
      android.widget.LinearLayout viewI9,
      android.widget.TextView viewJ9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewC9 = viewC9;
    this.viewD9 = viewD9;
    this.viewE9 = viewE9;
    this.viewF9 = viewF9;
    this.viewG9 = viewG9;
    this.viewH9 = viewH9;
    this.viewI9 = viewI9;
    this.viewJ9 = viewJ9;
  }

  /**
   * For a RecyclerView row, passing the parent with attachToRoot false keeps the parent's layout
   * params without adding the view, which is what an adapter needs.
   */
  @NonNull
  public static ItemActorVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActorVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemActorVideoBinding>inflateInternal(inflater, R.layout.item_actor_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemActorVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null parent and no attachment, the row's XML layout params are not resolved against a
   * parent.
   */
  @NonNull
  @Deprecated
  public static ItemActorVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemActorVideoBinding>inflateInternal(inflater, R.layout.item_actor_video, null, false, component);
  }

  public static ItemActorVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the binding for the item_actor_video layout id is of this class.
   */
  @Deprecated
  public static ItemActorVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemActorVideoBinding)bind(component, view, R.layout.item_actor_video);
  }
}
