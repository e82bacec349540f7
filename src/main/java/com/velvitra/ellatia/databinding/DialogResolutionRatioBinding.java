/*
 * Declares the ratioList reference for the dialog_resolution_ratio layout and the static methods
 * that inflate or bind it. All inflate overloads end in inflateInternal with that layout id.
 * Overloads without a component use DataBindingUtil's default component, and bind casts the
 * library lookup result. DialogResolutionRatioBindingImpl hands in the view through the protected
 * constructor.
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

public abstract class DialogResolutionRatioBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView ratioList;

  /**
   * Stores the view located by the subclass; the shown subclass passes 0 observed fields.
   */
  protected DialogResolutionRatioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView ratioList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ratioList = ratioList;
  }

  @NonNull
  public static DialogResolutionRatioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogResolutionRatioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root gives layout params, and it takes the view as a child only when attachToRoot is true.
    return ViewDataBinding.<DialogResolutionRatioBinding>inflateInternal(inflater, R.layout.dialog_resolution_ratio, root, attachToRoot, component);
  }

  @NonNull
  public static DialogResolutionRatioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogResolutionRatioBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach.
    return ViewDataBinding.<DialogResolutionRatioBinding>inflateInternal(inflater, R.layout.dialog_resolution_ratio, null, false, component);
  }

  public static DialogResolutionRatioBinding bind(@NonNull View view) {
    // Binds an existing view through the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogResolutionRatioBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding is cast, so the view should come from dialog_resolution_ratio.
    return (DialogResolutionRatioBinding)bind(component, view, R.layout.dialog_resolution_ratio);
  }
}
