/*
 * Gives typed access to the five views of the activity_update_message layout: a RecyclerView, a
 * PAGImageView, a LinearLayout, a plain View and an ImageView. Static inflate overloads build a
 * new tree from that layout, and bind overloads wrap a view already inflated; overloads without a
 * component argument fill in the default component and delegate to the deprecated forms.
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

public abstract class ActivityUpdateMessageBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView messageUpdateRecycleview;

  @NonNull
  public final org.libpag.PAGImageView umLoad;

  @NonNull
  public final android.widget.LinearLayout umLoadLl;

  @NonNull
  public final android.view.View umNull;

  @NonNull
  public final android.widget.ImageView updateBack;

  protected ActivityUpdateMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView messageUpdateRecycleview,
      org.libpag.PAGImageView umLoad,
      android.widget.LinearLayout umLoadLl,
      android.view.View umNull,
      android.widget.ImageView updateBack) {
    // The local field count is handed to ViewDataBinding unchanged; each view is then stored in
    // the field of the same name.
    super(_bindingComponent, _root, _localFieldCount);
    this.messageUpdateRecycleview = messageUpdateRecycleview;
    this.umLoad = umLoad;
    this.umLoadLl = umLoadLl;
    this.umNull = umNull;
    this.updateBack = updateBack;
  }

  @NonNull
  public static ActivityUpdateMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root or only sized by root's
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUpdateMessageBinding>inflateInternal(inflater, R.layout.activity_update_message, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpdateMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the returned root has no layout parameters from a container.
    return ViewDataBinding.<ActivityUpdateMessageBinding>inflateInternal(inflater, R.layout.activity_update_message, null, false, component);
  }

  public static ActivityUpdateMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpdateMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding with this layout's id and casts the result to this type.
    return (ActivityUpdateMessageBinding)bind(component, view, R.layout.activity_update_message);
  }
}
