/*
 * Keeps final references to seven views of the activity_related_skit layout and offers static
 * factories that either inflate that layout or bind to a view already inflated from it. The
 * overloads without a component argument add DataBindingUtil.getDefaultComponent() and forward to
 * deprecated overloads, which hand R.layout.activity_related_skit to ViewDataBinding. The abstract
 * class itself only stores the views that a concrete subclass passes in.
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

public abstract class ActivityRelatedSkitBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView viewL9;

  @NonNull
  public final android.widget.LinearLayout viewM9;

  @NonNull
  public final android.widget.ImageView viewN9;

  @NonNull
  public final android.widget.RelativeLayout viewO9;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView viewP9;

  @NonNull
  public final android.widget.TextView viewQ9;

  @NonNull
  public final android.widget.EditText viewR9;

  /**
   * Views arrive by position, so a subclass must pass them in exactly this parameter order, and
   * the two ImageView parameters can be swapped without a compile error; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected ActivityRelatedSkitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView viewL9,
      android.widget.LinearLayout viewM9,
      android.widget.ImageView viewN9,
      android.widget.RelativeLayout viewO9,
      androidx.recyclerview.widget.RecyclerView viewP9,
      android.widget.TextView viewQ9,
      android.widget.EditText viewR9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewL9 = viewL9;
    this.viewM9 = viewM9;
    this.viewN9 = viewN9;
    this.viewO9 = viewO9;
    this.viewP9 = viewP9;
    this.viewQ9 = viewQ9;
    this.viewR9 = viewR9;
  }

  @NonNull
  public static ActivityRelatedSkitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component. Under LayoutInflater rules, a non-null root with
    // attachToRoot false only lends its layout parameters, while true also adds the new view to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRelatedSkitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRelatedSkitBinding>inflateInternal(inflater, R.layout.activity_related_skit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRelatedSkitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRelatedSkitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is detached and gets no parent layout
    // parameters until the caller adds it somewhere.
    return ViewDataBinding.<ActivityRelatedSkitBinding>inflateInternal(inflater, R.layout.activity_related_skit, null, false, component);
  }

  public static ActivityRelatedSkitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRelatedSkitBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for an existing view; the cast assumes that view was
    // inflated from activity_related_skit.
    return (ActivityRelatedSkitBinding)bind(component, view, R.layout.activity_related_skit);
  }
}
