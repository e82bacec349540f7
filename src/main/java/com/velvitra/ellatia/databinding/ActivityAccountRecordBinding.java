/*
 * Holds the views of the activity_account_record layout plus one bindable variable, an
 * AccountRecordVM, for the layout's expressions. Callers inflate or bind through the static
 * methods and then set the view model; the concrete subclass implements setViewModel and decides
 * how the change reaches the views. Overloads without a component delegate with DataBindingUtil's
 * default component.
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

public abstract class ActivityAccountRecordBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView viewR;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout viewI0;

  @NonNull
  public final com.velvitra.ellatia.ui.custom.CustomerTitle viewW1;

  @NonNull
  public final android.widget.TextView accountRecordTab;

  @NonNull
  public final android.widget.TextView withdrawRecordTab;

  @NonNull
  public final android.widget.TextView tvCash;

  @NonNull
  public final android.widget.TextView tvCoin;

  @NonNull
  public final android.widget.TextView viewHh;

  @NonNull
  public final android.widget.TextView viewIh;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  /**
   * Written by the subclass's setViewModel; null until a view model is set.
   */
  @Bindable
  protected com.velvitra.ellatia.ui.withdrawal.viewmodel.AccountRecordVM mViewModel;

  /**
   * Views arrive in field order; viewR, viewI0, viewW1, viewHh and viewIh are kept under these
   * names with the types shown.
   */
  protected ActivityAccountRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView viewR,
      androidx.constraintlayout.widget.ConstraintLayout viewI0,
      com.velvitra.ellatia.ui.custom.CustomerTitle viewW1,
      android.widget.TextView accountRecordTab,
      android.widget.TextView withdrawRecordTab,
      android.widget.TextView tvCash,
      android.widget.TextView tvCoin,
      android.widget.TextView viewHh,
      android.widget.TextView viewIh,
      androidx.viewpager2.widget.ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewR = viewR;
    this.viewI0 = viewI0;
    this.viewW1 = viewW1;
    this.accountRecordTab = accountRecordTab;
    this.withdrawRecordTab = withdrawRecordTab;
    this.tvCash = tvCash;
    this.tvCoin = tvCoin;
    this.viewHh = viewHh;
    this.viewIh = viewIh;
    this.viewPager = viewPager;
  }

  /**
   * Abstract here, so each concrete binding decides how storing the model schedules a rebind.
   */
  public abstract void setViewModel(@Nullable com.velvitra.ellatia.ui.withdrawal.viewmodel.AccountRecordVM viewModel);

  /**
   * Returns whatever was last stored, or null before any view model is set.
   */
  @Nullable public com.velvitra.ellatia.ui.withdrawal.viewmodel.AccountRecordVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAccountRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot passes straight through to the inflation of activity_account_record.
    return ViewDataBinding.<ActivityAccountRecordBinding>inflateInternal(inflater, R.layout.activity_account_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller adds the root view itself.
    return ViewDataBinding.<ActivityAccountRecordBinding>inflateInternal(inflater, R.layout.activity_account_record, null, false, component);
  }

  public static ActivityAccountRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view already inflated from activity_account_record and casts the binding found for
    // it.
    return (ActivityAccountRecordBinding)bind(component, view, R.layout.activity_account_record);
  }
}
