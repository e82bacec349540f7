/*
 * Typed handle to the eight views of the dialog_novel_payment layout, plus static factories that
 * inflate that layout or bind to an existing tree built from it. Factories without a component
 * argument use DataBindingUtil's default component and delegate to their deprecated twins, which
 * pass the layout id to ViewDataBinding. A concrete subclass casts the located views and passes
 * them through the protected constructor, which stores them in final fields.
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

public abstract class DialogNovelPaymentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox agreementCheckBox;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView benefitsList;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout closeButton;

  @NonNull
  public final com.velvitra.ellatia.ui.custom.expandtext.CollapseTextViewUtil descriptionText;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView optionsList;

  @NonNull
  public final android.widget.TextView originalPriceText;

  @NonNull
  public final android.widget.TextView priceText;

  @NonNull
  public final android.widget.TextView tipText;

  /**
   * The parameters arrive in the order the subclass reads its mapped slots 1 to 8, and each is
   * stored unchanged.
   */
  protected DialogNovelPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.CheckBox agreementCheckBox,
      androidx.recyclerview.widget.RecyclerView benefitsList,
      androidx.constraintlayout.widget.ConstraintLayout closeButton,
      com.velvitra.ellatia.ui.custom.expandtext.CollapseTextViewUtil descriptionText,
      androidx.recyclerview.widget.RecyclerView optionsList,
      android.widget.TextView originalPriceText,
      android.widget.TextView priceText,
      android.widget.TextView tipText) {
    // _localFieldCount goes straight to ViewDataBinding as the number of observable slots; the
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementCheckBox = agreementCheckBox;
    this.benefitsList = benefitsList;
    this.closeButton = closeButton;
    this.descriptionText = descriptionText;
    this.optionsList = optionsList;
    this.originalPriceText = originalPriceText;
    this.priceText = priceText;
    this.tipText = tipText;
  }

  @NonNull
  public static DialogNovelPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNovelPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<DialogNovelPaymentBinding>inflateInternal(inflater, R.layout.dialog_novel_payment, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNovelPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNovelPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false: the result is a detached view with no parent layout
    // parameters.
    return ViewDataBinding.<DialogNovelPaymentBinding>inflateInternal(inflater, R.layout.dialog_novel_payment, null, false, component);
  }

  public static DialogNovelPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNovelPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from dialog_novel_payment, as the binding is
    // looked up by that layout id.
    return (DialogNovelPaymentBinding)bind(component, view, R.layout.dialog_novel_payment);
  }
}
