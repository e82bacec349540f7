/*
 * Holds seven final view references for the fragment_welfares2 layout, each set once in the
 * constructor. The static inflate and bind methods are the only way to get an instance. The
 * overloads without a component use DataBindingUtil's default component, and all of them build the
 * binding for R.layout.fragment_welfares2 through ViewDataBinding.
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

public abstract class FragmentWelfares2Binding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout a;

  @NonNull
  public final android.widget.TextView b;

  @NonNull
  public final android.widget.TextView c;

  @NonNull
  public final com.velvitra.ellatia.ui.custom.CustomerTitle d;

  @NonNull
  public final android.widget.TextView e;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout f;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView g;

  /**
   * Parameters share names and order with the fields, so the first argument after the field count
   * lands in the first field, and so on. There are two ConstraintLayout parameters and three
   * TextView parameters, so swapping same-typed arguments would compile but store the wrong views.
   */
  protected FragmentWelfares2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout a,
      android.widget.TextView b,
      android.widget.TextView c,
      com.velvitra.ellatia.ui.custom.CustomerTitle d,
      android.widget.TextView e,
      androidx.constraintlayout.widget.ConstraintLayout f,
      androidx.recyclerview.widget.RecyclerView g) {
    // super receives the component, root view and observable field count before any field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
  }

  /**
   * With a non-null root and attachToRoot false, the root only supplies layout params and the view
   * stays detached.
   */
  @NonNull
  public static FragmentWelfares2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWelfares2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWelfares2Binding>inflateInternal(inflater, R.layout.fragment_welfares2, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent at all, so layout params from the XML root are not resolved against a
   * parent.
   */
  @NonNull
  public static FragmentWelfares2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWelfares2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentWelfares2Binding>inflateInternal(inflater, R.layout.fragment_welfares2, null, false, component);
  }

  public static FragmentWelfares2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the binding for the fragment_welfares2 layout id is of this class.
   */
  @Deprecated
  public static FragmentWelfares2Binding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWelfares2Binding)bind(component, view, R.layout.fragment_welfares2);
  }
}
