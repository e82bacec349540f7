/*
 * Exposes the CustomerTitle view viewW1 and the fragment container viewJ2 of the activity_welfares
 * layout, with static methods to inflate that layout or attach to an existing view of it. The
 * overloads without a component supply DataBindingUtil.getDefaultComponent(), which may be null,
 * and forward to the deprecated overloads, which do the work through ViewDataBinding.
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

public abstract class ActivityWelfaresBinding extends ViewDataBinding {
  @NonNull
  public final com.velvitra.ellatia.ui.custom.CustomerTitle viewW1;

  @NonNull
  public final androidx.fragment.app.FragmentContainerView viewJ2;

  /**
   * Both views arrive already found by the concrete binding; this class only keeps the references.
   */
  protected ActivityWelfaresBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.velvitra.ellatia.ui.custom.CustomerTitle viewW1,
      androidx.fragment.app.FragmentContainerView viewJ2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewW1 = viewW1;
    this.viewJ2 = viewJ2;
  }

  @NonNull
  public static ActivityWelfaresBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWelfaresBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The inflated view is added to root only when attachToRoot is true and root is non-null.
    return ViewDataBinding.<ActivityWelfaresBinding>inflateInternal(inflater, R.layout.activity_welfares, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWelfaresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWelfaresBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Equivalent to passing a null root with attachToRoot set to false.
    return ViewDataBinding.<ActivityWelfaresBinding>inflateInternal(inflater, R.layout.activity_welfares, null, false, component);
  }

  public static ActivityWelfaresBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWelfaresBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from activity_welfares; the cast fixes the return
    // type.
    return (ActivityWelfaresBinding)bind(component, view, R.layout.activity_welfares);
  }
}
