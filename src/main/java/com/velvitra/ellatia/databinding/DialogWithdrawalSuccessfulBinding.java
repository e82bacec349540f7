/*
 * Gives typed access to the dialog_withdrawal_successful layout, exposing one TextView as the
 * field c. The static inflate overloads create the layout, and the bind overloads attach to a root
 * view that already exists. All of them go through ViewDataBinding with
 * R.layout.dialog_withdrawal_successful and use the default component when none is passed. The
 * concrete subclass provides c through the protected constructor.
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

public abstract class DialogWithdrawalSuccessfulBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView c;

  /**
   * Subclasses pass the TextView found through its id in the layout; it is stored unchanged.
   */
  protected DialogWithdrawalSuccessfulBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView c) {
    super(_bindingComponent, _root, _localFieldCount);
    this.c = c;
  }

  @NonNull
  public static DialogWithdrawalSuccessfulBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false only borrows root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWithdrawalSuccessfulBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the binding the library builds for this layout id, cast to this class.
    return ViewDataBinding.<DialogWithdrawalSuccessfulBinding>inflateInternal(inflater, R.layout.dialog_withdrawal_successful, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWithdrawalSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWithdrawalSuccessfulBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the caller attaches the returned root view itself.
    return ViewDataBinding.<DialogWithdrawalSuccessfulBinding>inflateInternal(inflater, R.layout.dialog_withdrawal_successful, null, false, component);
  }

  public static DialogWithdrawalSuccessfulBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWithdrawalSuccessfulBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of dialog_withdrawal_successful; the binding found by that layout id
    // is cast to this type.
    return (DialogWithdrawalSuccessfulBinding)bind(component, view, R.layout.dialog_withdrawal_successful);
  }
}
