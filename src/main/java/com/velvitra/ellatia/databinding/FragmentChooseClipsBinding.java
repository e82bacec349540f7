/*
 * Exposes the RecyclerView of fragment_choose_clips as a typed field. Static factories inflate
 * that layout or bind a view that was already inflated from it, all through ViewDataBinding
 * helpers keyed by R.layout.fragment_choose_clips. The variants without a component argument use
 * DataBindingUtil's default component.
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

public abstract class FragmentChooseClipsBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the mapped views and final afterwards; it is stored without a
   * null check.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  protected FragmentChooseClipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentChooseClipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and forwards to the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChooseClipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the root is used only for layout parameters.
    return ViewDataBinding.<FragmentChooseClipsBinding>inflateInternal(inflater, R.layout.fragment_choose_clips, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChooseClipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChooseClipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the result is never attached and its root layout parameters are
    // not resolved.
    return ViewDataBinding.<FragmentChooseClipsBinding>inflateInternal(inflater, R.layout.fragment_choose_clips, null, false, component);
  }

  public static FragmentChooseClipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChooseClipsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result to this type.
    return (FragmentChooseClipsBinding)bind(component, view, R.layout.fragment_choose_clips);
  }
}
