/*
 * Gives typed entry points for the loading_net layout. Each inflate overload inflates that layout
 * through ViewDataBinding and returns a binding for it, and bind wraps a view that was already
 * inflated from it. The overloads without a component argument fill in DataBindingUtil's default
 * component and forward to the deprecated overloads, which take the component explicitly. The
 * layout exposes no child view fields, so callers reach its views only through getRoot.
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
 * Callers hold this abstract type, while LoadingNetBindingImpl supplies the concrete view mapping
 * and the rebind logic.
 */
public abstract class LoadingNetBinding extends ViewDataBinding {
  protected LoadingNetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LoadingNetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root at once. With false, root only
    // supplies layout params, and the caller adds the view later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoadingNetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passing R.layout.loading_net here is what ties this class to one layout, so the binding
    // returned always matches that layout's views.
    return ViewDataBinding.<LoadingNetBinding>inflateInternal(inflater, R.layout.loading_net, root, attachToRoot, component);
  }

  @NonNull
  public static LoadingNetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params apply and the caller must place getRoot
    // into a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoadingNetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LoadingNetBinding>inflateInternal(inflater, R.layout.loading_net, null, false, component);
  }

  public static LoadingNetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoadingNetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of a loading_net layout, so pass that root
    // here and not a child view.
    return (LoadingNetBinding)bind(component, view, R.layout.loading_net);
  }
}
