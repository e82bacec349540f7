/*
 * Gives typed access to the item_welfares_type_1 layout: eleven views (seven TextViews, three
 * ConstraintLayouts and one LinearLayout) and two bindable values, a boolean login flag and a
 * BalanceApi.Bean. The views are fixed in final fields at construction. setLogin and setBean are
 * abstract, and the getters read the protected fields login and bean directly. Static inflate and
 * bind overloads create or wrap the binding for R.layout.item_welfares_type_1, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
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

public abstract class ItemWelfaresType1Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView goldTitleView;

  @NonNull
  public final android.widget.TextView mineEarnings;

  @NonNull
  public final android.widget.TextView mineScore;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout cashWallet;

  @NonNull
  public final android.widget.TextView loginButton;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout loggedInLayout;

  @NonNull
  public final android.widget.TextView moneyTitleView;

  @NonNull
  public final android.widget.TextView entryView;

  @NonNull
  public final android.widget.TextView goldWallet;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout viewPb;

  @NonNull
  public final android.widget.LinearLayout loggedOutLayout;

  /**
   * The bindable flag is false until a setter stores a value, since boolean fields start false.
   */
  @Bindable
  protected boolean login;

  /**
   * The bindable balance data may be null, as the nullable getter allows.
   */
  @Bindable
  protected com.velvitra.ellatia.http.api.BalanceApi.Bean bean;

  /**
   * All eleven views are stored one-for-one in final fields, in the order the parameters list
   * them.
   */
  protected ItemWelfaresType1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView goldTitleView,
      android.widget.TextView mineEarnings,
      android.widget.TextView mineScore,
      androidx.constraintlayout.widget.ConstraintLayout cashWallet,
      android.widget.TextView loginButton,
      androidx.constraintlayout.widget.ConstraintLayout loggedInLayout,
      android.widget.TextView moneyTitleView,
      android.widget.TextView entryView,
      android.widget.TextView goldWallet,
      androidx.constraintlayout.widget.ConstraintLayout viewPb,
      android.widget.LinearLayout loggedOutLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goldTitleView = goldTitleView;
    this.mineEarnings = mineEarnings;
    this.mineScore = mineScore;
    this.cashWallet = cashWallet;
    this.loginButton = loginButton;
    this.loggedInLayout = loggedInLayout;
    this.moneyTitleView = moneyTitleView;
    this.entryView = entryView;
    this.goldWallet = goldWallet;
    this.viewPb = viewPb;
    this.loggedOutLayout = loggedOutLayout;
  }

  /**
   * Abstract, so how the flag reaches the views is left to the concrete binding.
   */
  public abstract void setLogin(boolean login);

  public boolean getLogin() {
    return login;
  }

  public abstract void setBean(@Nullable com.velvitra.ellatia.http.api.BalanceApi.Bean bean);

  @Nullable public com.velvitra.ellatia.http.api.BalanceApi.Bean getBean() {
    return bean;
  }

  /**
   * With attachToRoot true the result is added to root; root may be null, in which case nothing is
   * attached.
   */
  @NonNull
  public static ItemWelfaresType1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWelfaresType1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWelfaresType1Binding>inflateInternal(inflater, R.layout.item_welfares_type_1, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWelfaresType1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWelfaresType1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout params until a parent adds it.
    return ViewDataBinding.<ItemWelfaresType1Binding>inflateInternal(inflater, R.layout.item_welfares_type_1, null, false, component);
  }

  public static ItemWelfaresType1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWelfaresType1Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_welfares_type_1 for the cast to this type to hold.
    return (ItemWelfaresType1Binding)bind(component, view, R.layout.item_welfares_type_1);
  }
}
