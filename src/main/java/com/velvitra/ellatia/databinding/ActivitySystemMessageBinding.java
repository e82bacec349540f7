/*
 * Holds final references to five views of the activity_system_message layout: an ImageView, a
 * LinearLayout, a libpag PAGImageView, a plain View and a RecyclerView. It offers static factories
 * that inflate the layout or bind an existing view to it. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent() to deprecated overloads, which call ViewDataBinding
 * with R.layout.activity_system_message.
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

public abstract class ActivitySystemMessageBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView systemMessageBack;

  @NonNull
  public final android.widget.LinearLayout systemMessageLoadLinearLayout;

  /**
   * The field type is org.libpag.PAGImageView, so this class needs the libpag library present to
   * load.
   */
  @NonNull
  public final org.libpag.PAGImageView systemMessageLoadPAG;

  /**
   * Typed as a plain View, so narrow it with a cast if a specific widget is needed.
   */
  @NonNull
  public final android.view.View systemMessageNull;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView systemMessageRecyclerView;

  /**
   * Arguments are positional, so the subclass call must follow this exact order.
   */
  protected ActivitySystemMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView systemMessageBack,
      android.widget.LinearLayout systemMessageLoadLinearLayout,
      org.libpag.PAGImageView systemMessageLoadPAG,
      android.view.View systemMessageNull,
      androidx.recyclerview.widget.RecyclerView systemMessageRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.systemMessageBack = systemMessageBack;
    this.systemMessageLoadLinearLayout = systemMessageLoadLinearLayout;
    this.systemMessageLoadPAG = systemMessageLoadPAG;
    this.systemMessageNull = systemMessageNull;
    this.systemMessageRecyclerView = systemMessageRecyclerView;
  }

  @NonNull
  public static ActivitySystemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySystemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end in inflateInternal with the same layout id; only the parent and the
    // attach flag differ.
    return ViewDataBinding.<ActivitySystemMessageBinding>inflateInternal(inflater, R.layout.activity_system_message, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySystemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySystemMessageBinding>inflateInternal(inflater, R.layout.activity_system_message, null, false, component);
  }

  public static ActivitySystemMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySystemMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view, and is valid only for activity_system_message.
    return (ActivitySystemMessageBinding)bind(component, view, R.layout.activity_system_message);
  }
}
