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
  public final com.velvitra.ellatia.ui.custom.ExpandableRecyclerView accountActionText;

  @NonNull
  public final android.widget.ImageView accountTextView;

  @NonNull
  public final com.velvitra.ellatia.ui.custom.CustomerTitle withdrawButton;

  @NonNull
  public final android.widget.RelativeLayout mainTitleText;

  @NonNull
  public final androidx.core.widget.NestedScrollView d;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout e;

  @NonNull
  public final android.view.View g;

  @NonNull
  public final android.widget.TextView i;

  @NonNull
  public final android.widget.TextView boundView12;

  @NonNull
  public final android.widget.TextView boundView11;

  @NonNull
  public final android.widget.TextView boundView1;

  @NonNull
  public final android.widget.TextView boundView2;

  @NonNull
  public final android.widget.TextView boundView17;

  @NonNull
  public final android.widget.TextView boundView3;

  @NonNull
  public final android.widget.TextView boundView15;

  @NonNull
  public final android.widget.TextView boundView4;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView a;

  @Bindable
  protected com.velvitra.ellatia.ui.withdrawal.viewmodel.WithdrawalVM viewModel;

  protected ActivityWithdrawalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.velvitra.ellatia.ui.custom.ExpandableRecyclerView accountActionText,
      android.widget.ImageView accountTextView,
      com.velvitra.ellatia.ui.custom.CustomerTitle withdrawButton,
      android.widget.RelativeLayout mainTitleText,
      androidx.core.widget.NestedScrollView d,
      androidx.constraintlayout.widget.ConstraintLayout e,
      android.view.View g,
      android.widget.TextView i,
      android.widget.TextView boundView12,
      android.widget.TextView boundView11,
      android.widget.TextView boundView1,
      android.widget.TextView boundView2,
      android.widget.TextView boundView17,
      android.widget.TextView boundView3,
      android.widget.TextView boundView15,
      android.widget.TextView boundView4,
      androidx.recyclerview.widget.RecyclerView a) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountActionText = accountActionText;
    this.accountTextView = accountTextView;
    this.withdrawButton = withdrawButton;
    this.mainTitleText = mainTitleText;
    this.d = d;
    this.e = e;
    this.g = g;
    this.i = i;
    this.boundView12 = boundView12;
    this.boundView11 = boundView11;
    this.boundView1 = boundView1;
    this.boundView2 = boundView2;
    this.boundView17 = boundView17;
    this.boundView3 = boundView3;
    this.boundView15 = boundView15;
    this.boundView4 = boundView4;
    this.a = a;
  }

  public abstract void setViewModel(@Nullable com.velvitra.ellatia.ui.withdrawal.viewmodel.WithdrawalVM viewModel);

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
    return ViewDataBinding.<ActivityWithdrawalBinding>inflateInternal(inflater, R.layout.activity_withdrawal, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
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
    return (ActivityWithdrawalBinding)bind(component, view, R.layout.activity_withdrawal);
  }
}
