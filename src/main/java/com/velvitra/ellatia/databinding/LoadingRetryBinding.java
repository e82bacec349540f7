/*
 * Exposes the loading_retry layout as a typed binding with three child views: loadingIndicator as
 * a plain View, and messageText and retryButton as TextViews. The static inflate and bind
 * overloads create or attach the binding. The ones without a component argument pass
 * DataBindingUtil's default component and forward to the deprecated overloads that take it
 * explicitly. LoadingRetryBindingImpl supplies the views by casting them from its mapped array
 * into this constructor.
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
 * Holding this type gives direct, cast-free access to the three views named in the layout.
 */
public abstract class LoadingRetryBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View loadingIndicator;

  @NonNull
  public final android.widget.TextView messageText;

  @NonNull
  public final android.widget.TextView retryButton;

  /**
   * The view arguments arrive in the same order as slots 1, 2 and 3 of the subclass's mapped
   * array. Reordering either side would pass the wrong view to each field.
   */
  protected LoadingRetryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View loadingIndicator,
      android.widget.TextView messageText,
      android.widget.TextView retryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingIndicator = loadingIndicator;
    this.messageText = messageText;
    this.retryButton = retryButton;
  }

  @NonNull
  public static LoadingRetryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot false lets root lend layout params without adding the view, while true adds it
    // immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoadingRetryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoadingRetryBinding>inflateInternal(inflater, R.layout.loading_retry, root, attachToRoot, component);
  }

  @NonNull
  public static LoadingRetryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add getRoot to a container and supply layout
    // params there.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoadingRetryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LoadingRetryBinding>inflateInternal(inflater, R.layout.loading_retry, null, false, component);
  }

  public static LoadingRetryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoadingRetryBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on the root view of a loading_retry layout, because the result is cast to this
    // type.
    return (LoadingRetryBinding)bind(component, view, R.layout.loading_retry);
  }
}
