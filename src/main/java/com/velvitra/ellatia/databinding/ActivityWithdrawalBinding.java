/*
 * Gives typed access to the seventeen views of the activity_withdrawal layout and carries one
 * bindable WithdrawalVM variable. Callers create it through the static inflate or bind methods,
 * which resolve to the concrete binding for that layout id, and then supply a view model through
 * setViewModel. getViewModel only reads the protected field, so it returns null until that field
 * is assigned.
 */
package com.velvitra.ellatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.Bindable;
import com.velvitra.ellatia.R;

public abstract class ActivityWithdrawalBinding extends ViewDataBinding {
  @NonNull
  public final com.velvitra.ellatia.ui.custom.ExpandableRecyclerView a;

  @NonNull
  public final android.widget.ImageView d;

  @NonNull
  public final com.velvitra.ellatia.ui.custom.CustomerTitle c;

  @NonNull
  public final androidx.core.widget.NestedScrollView e;

  @NonNull
  public final android.widget.RelativeLayout g;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout viewCf;

  @NonNull
  public final android.view.View viewFf;

  @NonNull
  public final android.widget.TextView i;

  @NonNull
  public final android.widget.TextView viewSg;

  @NonNull
  public final android.widget.TextView viewTg;

  @NonNull
  public final android.widget.TextView accountActionText;

  @NonNull
  public final android.widget.TextView accountTextView;

  @NonNull
  public final android.widget.TextView viewBi;

  @NonNull
  public final android.widget.TextView mainTitleText;

  @NonNull
  public final android.widget.TextView viewVi;

  @NonNull
  public final android.widget.TextView withdrawButton;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView viewEk;

  @Bindable
  protected com.velvitra.ellatia.ui.withdrawal.viewmodel.WithdrawalVM viewModel;

  /**
   * Parameter order differs from field order: g is taken before e, so a caller passing views by
   * position must follow this list, not the order of the field declarations.
   */
  protected ActivityWithdrawalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.velvitra.ellatia.ui.custom.ExpandableRecyclerView a,
      android.widget.ImageView d,
      com.velvitra.ellatia.ui.custom.CustomerTitle c,
      android.widget.RelativeLayout g,
      androidx.core.widget.NestedScrollView e,
      androidx.constraintlayout.widget.ConstraintLayout viewCf,
      android.view.View viewFf,
      android.widget.TextView i,
      android.widget.TextView viewSg,
      android.widget.TextView viewTg,
      android.widget.TextView accountActionText,
      android.widget.TextView accountTextView,
      android.widget.TextView viewBi,
      android.widget.TextView mainTitleText,
      android.widget.TextView viewVi,
      android.widget.TextView withdrawButton,
      androidx.recyclerview.widget.RecyclerView viewEk) {
    // Passing _localFieldCount lets the base class size its table of observed fields before any
    // view reference is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.d = d;
    this.c = c;
    this.e = e;
    this.g = g;
    this.viewCf = viewCf;
    this.viewFf = viewFf;
    this.i = i;
    this.viewSg = viewSg;
    this.viewTg = viewTg;
    this.accountActionText = accountActionText;
    this.accountTextView = accountTextView;
    this.viewBi = viewBi;
    this.mainTitleText = mainTitleText;
    this.viewVi = viewVi;
    this.withdrawButton = withdrawButton;
    this.viewEk = viewEk;
  }

  /**
   * Abstract here, so the concrete binding decides how the value is stored; the annotation allows
   * null.
   */
  public abstract void setViewModel(@Nullable com.velvitra.ellatia.ui.withdrawal.viewmodel.WithdrawalVM viewModel);

  /**
   * Returns the stored reference itself, so changes made through the returned object affect the
   * same model the binding holds.
   */
  @Nullable public com.velvitra.ellatia.ui.withdrawal.viewmodel.WithdrawalVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this call to activity_withdrawal; a component other than the default
    // changes where binding adapters are looked up.
    return ViewDataBinding.<ActivityWithdrawalBinding>inflateInternal(inflater, R.layout.activity_withdrawal, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component and no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityWithdrawalBinding>inflateInternal(inflater, R.layout.activity_withdrawal, null, false, component);
  }

  public static ActivityWithdrawalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWithdrawalBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from activity_withdrawal for the cast to this binding type
    // to succeed.
    return (ActivityWithdrawalBinding)bind(component, view, R.layout.activity_withdrawal);
  }
}
