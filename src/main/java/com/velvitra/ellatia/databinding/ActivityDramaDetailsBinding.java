/*
 * Typed holder for the activity_drama_details layout. It exposes twenty-six views as public final
 * fields and provides static factories that inflate the layout or bind an existing view tree. All
 * four inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.activity_drama_details, and both bind overloads end in ViewDataBinding.bind, so
 * instances come from the data binding runtime. The field names match the layout ids the subclass
 * maps to them, and the constructor's parameter order must match the order in which the subclass
 * passes its looked-up views.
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

public abstract class ActivityDramaDetailsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView A;

  @NonNull
  public final android.widget.TextView B;

  @NonNull
  public final com.google.android.material.tabs.TabLayout C;

  @NonNull
  public final android.widget.TextView D;

  @NonNull
  public final com.velvitra.ellatia.ui.custom.CustomerTitle a;

  @NonNull
  public final android.widget.TextView b;

  @NonNull
  public final android.view.View c;

  @NonNull
  public final android.widget.TextView f;

  @NonNull
  public final org.libpag.PAGImageView g;

  @NonNull
  public final android.view.View h;

  @NonNull
  public final android.widget.TextView i;

  @NonNull
  public final android.view.View j;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView k;

  @NonNull
  public final android.widget.ImageView l;

  @NonNull
  public final android.view.View m;

  @NonNull
  public final android.widget.LinearLayout o;

  @NonNull
  public final android.widget.TextView p;

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout q;

  @NonNull
  public final android.view.View r;

  @NonNull
  public final android.view.View s;

  @NonNull
  public final android.widget.TextView t;

  @NonNull
  public final android.widget.ImageView u;

  @NonNull
  public final android.widget.ImageView v;

  @NonNull
  public final com.velvitra.ellatia.ui.custom.expandtext.CollapseTextViewUtil w;

  @NonNull
  public final android.view.View x;

  @NonNull
  public final android.widget.ImageView z;

  /**
   * The parameters are positional, so a subclass must pass views in exactly this order. Swapping
   * two parameters of the same type, such as two TextViews, still compiles but attaches the wrong
   * view to a field.
   */
  protected ActivityDramaDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView A,
      android.widget.TextView B,
      com.google.android.material.tabs.TabLayout C,
      android.widget.TextView D,
      com.velvitra.ellatia.ui.custom.CustomerTitle a,
      android.widget.TextView b,
      android.view.View c,
      android.widget.TextView f,
      org.libpag.PAGImageView g,
      android.view.View h,
      android.widget.TextView i,
      android.view.View j,
      androidx.recyclerview.widget.RecyclerView k,
      android.widget.ImageView l,
      android.view.View m,
      android.widget.LinearLayout o,
      android.widget.TextView p,
      com.google.android.material.appbar.AppBarLayout q,
      android.view.View r,
      android.view.View s,
      android.widget.TextView t,
      android.widget.ImageView u,
      android.widget.ImageView v,
      com.velvitra.ellatia.ui.custom.expandtext.CollapseTextViewUtil w,
      android.view.View x,
      android.widget.ImageView z) {
    // The super call records the component and root and sizes observer tracking by
    // _localFieldCount before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.A = A;
    this.B = B;
    this.C = C;
    this.D = D;
    this.a = a;
    this.b = b;
    this.c = c;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
    this.k = k;
    this.l = l;
    this.m = m;
    this.o = o;
    this.p = p;
    this.q = q;
    this.r = r;
    this.s = s;
    this.t = t;
    this.u = u;
    this.v = v;
    this.w = w;
    this.x = x;
    this.z = z;
  }

  @NonNull
  public static ActivityDramaDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. With attachToRoot true the inflated tree is added to root; with
    // a null root, attachToRoot has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDramaDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Although marked deprecated, this overload is still where the non-deprecated overload above
    // sends its work, so both paths share this single inflateInternal call.
    return ViewDataBinding.<ActivityDramaDetailsBinding>inflateInternal(inflater, R.layout.activity_drama_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDramaDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // This short form leads to the two-argument overload below, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDramaDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and no attach, so the caller receives a detached tree and must add it
    // to a window or parent itself, for example through setContentView.
    return ViewDataBinding.<ActivityDramaDetailsBinding>inflateInternal(inflater, R.layout.activity_drama_details, null, false, component);
  }

  public static ActivityDramaDetailsBinding bind(@NonNull View view) {
    // Fills in the default component so callers need only the view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDramaDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by R.layout.activity_drama_details, so view is expected to be the root
    // of that layout. The result is cast to this type.
    return (ActivityDramaDetailsBinding)bind(component, view, R.layout.activity_drama_details);
  }
}
