/*
 * Gives typed access to the fragment_cash_details layout through static factories that either
 * inflate the layout or bind a view tree already built from it. Every path ends in a
 * ViewDataBinding helper keyed by R.layout.fragment_cash_details, and the forms without a
 * component argument fill in DataBindingUtil's default component.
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

public abstract class FragmentCashDetailsBinding extends ViewDataBinding {
  /**
   * No view fields are declared, so the constructor only forwards the binding component, root view
   * and local field count to ViewDataBinding.
   */
  protected FragmentCashDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentCashDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCashDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentCashDetailsBinding>inflateInternal(inflater, R.layout.fragment_cash_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCashDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCashDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the inflated root is not attached and has no parent to
    // resolve its layout parameters against.
    return ViewDataBinding.<FragmentCashDetailsBinding>inflateInternal(inflater, R.layout.fragment_cash_details, null, false, component);
  }

  public static FragmentCashDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCashDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result is cast to this type.
    return (FragmentCashDetailsBinding)bind(component, view, R.layout.fragment_cash_details);
  }
}
