/*
 * Holds direct references to the views of the activity_about layout and builds them either by
 * inflating that layout or by attaching to a view already inflated from it. The inflate and bind
 * overloads without a component fill in DataBindingUtil's default component and pass on to the
 * overloads that take one, which do the work through ViewDataBinding. The binding declares no
 * bindable variable, so it only hands out views.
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

public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout a;

  @NonNull
  public final android.widget.RelativeLayout b;

  @NonNull
  public final android.widget.TextView c;

  @NonNull
  public final android.widget.RelativeLayout d;

  @NonNull
  public final android.widget.ImageView e;

  @NonNull
  public final android.widget.RelativeLayout f;

  @NonNull
  public final android.widget.RelativeLayout g;

  @NonNull
  public final android.widget.RelativeLayout h;

  @NonNull
  public final android.widget.RelativeLayout i;

  @NonNull
  public final android.widget.RelativeLayout j;

  @NonNull
  public final android.widget.RelativeLayout k;

  @NonNull
  public final android.widget.RelativeLayout l;

  @NonNull
  public final android.widget.RelativeLayout m;

  @NonNull
  public final com.velvitra.ellatia.ui.custom.CustomerTitle n;

  @NonNull
  public final android.widget.TextView o;

  /**
   * Receives the views in the same order as the fields; a subclass supplies them, and
   * _localFieldCount is how many observable fields that subclass watches.
   */
  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RelativeLayout a,
      android.widget.RelativeLayout b,
      android.widget.TextView c,
      android.widget.RelativeLayout d,
      android.widget.ImageView e,
      android.widget.RelativeLayout f,
      android.widget.RelativeLayout g,
      android.widget.RelativeLayout h,
      android.widget.RelativeLayout i,
      android.widget.RelativeLayout j,
      android.widget.RelativeLayout k,
      android.widget.RelativeLayout l,
      android.widget.RelativeLayout m,
      com.velvitra.ellatia.ui.custom.CustomerTitle n,
      android.widget.TextView o) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
    this.k = k;
    this.l = l;
    this.m = m;
    this.n = n;
    this.o = o;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through: true adds the inflated tree to root, false only uses root
    // for the layout parameters.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root view gets no parent layout parameters and is left unattached for
    // the caller to add.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }

  public static ActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_about and casts the binding found for it to this type.
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }
}
