/*
 * Typed access to the views of activity_member_activation_successful, plus a bindable view-model
 * slot. A caller gets an instance from an inflate or bind factory and then calls setViewModel. The
 * concrete subclass implements that setter, so how the model reaches the views is decided there.
 * getViewModel only reads back what is stored in mViewModel.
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

public abstract class ActivityMemberActivationSuccessfulBinding extends ViewDataBinding {
  @NonNull
  public final com.velvitra.ellatia.ui.custom.CustomerTitle viewW1;

  @NonNull
  public final com.velvitra.ellatia.ui.custom.ExpandableGridView benefitsList;

  @NonNull
  public final android.widget.ImageView viewH3;

  @NonNull
  public final android.widget.ImageView viewM5;

  @NonNull
  public final android.widget.TextView secondText;

  @NonNull
  public final android.widget.TextView thirdText;

  @Bindable
  protected com.velvitra.ellatia.ui.member.viewmodel.MemberActivationSuccessfulVM mViewModel;

  /**
   * The six views arrive in declaration order; the two ImageViews and two TextViews share types,
   * so swapping them compiles but binds wrongly.
   */
  protected ActivityMemberActivationSuccessfulBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.velvitra.ellatia.ui.custom.CustomerTitle viewW1,
      com.velvitra.ellatia.ui.custom.ExpandableGridView benefitsList,
      android.widget.ImageView viewH3,
      android.widget.ImageView viewM5,
      android.widget.TextView secondText,
      android.widget.TextView thirdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewW1 = viewW1;
    this.benefitsList = benefitsList;
    this.viewH3 = viewH3;
    this.viewM5 = viewM5;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  /**
   * Subclass-implemented; accepts null to detach the current model.
   */
  public abstract void setViewModel(@Nullable com.velvitra.ellatia.ui.member.viewmodel.MemberActivationSuccessfulVM viewModel);

  /**
   * Returns the field directly and triggers no rebind.
   */
  @Nullable public com.velvitra.ellatia.ui.member.viewmodel.MemberActivationSuccessfulVM getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot decides whether the tree is added to root or root only supplies layout params.
   */
  @NonNull
  public static ActivityMemberActivationSuccessfulBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form taking an explicit component; the three-argument overload passes the default.
   */
  @NonNull
  @Deprecated
  public static ActivityMemberActivationSuccessfulBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMemberActivationSuccessfulBinding>inflateInternal(inflater, R.layout.activity_member_activation_successful, root, attachToRoot, component);
  }

  /**
   * Same result as inflate(inflater, null, false): both reach inflateInternal with no parent and
   * attachToRoot false.
   */
  @NonNull
  public static ActivityMemberActivationSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMemberActivationSuccessfulBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMemberActivationSuccessfulBinding>inflateInternal(inflater, R.layout.activity_member_activation_successful, null, false, component);
  }

  /**
   * view must already be the root of this layout's inflated tree.
   */
  public static ActivityMemberActivationSuccessfulBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMemberActivationSuccessfulBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed by this layout's id.
    return (ActivityMemberActivationSuccessfulBinding)bind(component, view, R.layout.activity_member_activation_successful);
  }
}
