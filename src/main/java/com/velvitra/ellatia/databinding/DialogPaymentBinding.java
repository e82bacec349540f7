/*
 * Declares ten view references for the dialog_payment layout, plus the static methods that inflate
 * or bind it. Every inflate overload ends in inflateInternal with R.layout.dialog_payment.
 * Overloads without a component argument pass DataBindingUtil's default component, and bind casts
 * the library's lookup result. DialogPaymentBindingImpl fills the fields through the protected
 * constructor from array slots 1 to 10, in declaration order.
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

public abstract class DialogPaymentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView a;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView b;

  @NonNull
  public final android.widget.CheckBox c;

  @NonNull
  public final android.view.View e;

  @NonNull
  public final android.widget.TextView f;

  @NonNull
  public final android.widget.TextView g;

  @NonNull
  public final android.view.View h;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView i;

  @NonNull
  public final com.velvitra.ellatia.ui.custom.expandtext.CollapseTextViewUtil l;

  @NonNull
  public final android.widget.TextView o;

  /**
   * Each argument is stored in the field of the same name; several share a type, so argument order
   * alone ties a view to its field.
   */
  protected DialogPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView a,
      androidx.recyclerview.widget.RecyclerView b,
      android.widget.CheckBox c,
      android.view.View e,
      android.widget.TextView f,
      android.widget.TextView g,
      android.view.View h,
      androidx.recyclerview.widget.RecyclerView i,
      com.velvitra.ellatia.ui.custom.expandtext.CollapseTextViewUtil l,
      android.widget.TextView o) {
    // The base class receives the root and the observed field count before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.c = c;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.l = l;
    this.o = o;
  }

  @NonNull
  public static DialogPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Routes through the deprecated overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root lends layout params to the inflated root, and it becomes the parent only when
    // attachToRoot is true.
    return ViewDataBinding.<DialogPaymentBinding>inflateInternal(inflater, R.layout.dialog_payment, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller adds the returned root to a view group
    // itself.
    return ViewDataBinding.<DialogPaymentBinding>inflateInternal(inflater, R.layout.dialog_payment, null, false, component);
  }

  public static DialogPaymentBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup result is cast to this type, so the view must come from the dialog_payment
    // layout.
    return (DialogPaymentBinding)bind(component, view, R.layout.dialog_payment);
  }
}
