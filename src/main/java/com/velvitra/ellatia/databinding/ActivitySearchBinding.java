/*
 * Keeps final references to the thirty-four views of the activity_search layout that this binding
 * exposes, and offers static factories that either inflate that layout or attach to a view already
 * inflated from it. Every overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and forwards to a deprecated twin, and those twins call
 * ViewDataBinding with R.layout.activity_search. The class is abstract: its constructor only
 * stores the views handed to it by a subclass, so each field is final and set once.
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

public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView a;

  @NonNull
  public final android.widget.RelativeLayout b;

  @NonNull
  public final android.widget.ImageView c;

  @NonNull
  public final android.widget.RelativeLayout d;

  @NonNull
  public final android.widget.TextView e;

  @NonNull
  public final android.widget.RelativeLayout f;

  @NonNull
  public final android.widget.ImageView g;

  @NonNull
  public final android.widget.RelativeLayout h;

  @NonNull
  public final android.widget.TextView i;

  @NonNull
  public final android.widget.RelativeLayout j;

  @NonNull
  public final android.widget.ImageView k;

  @NonNull
  public final android.widget.RelativeLayout l;

  @NonNull
  public final android.widget.RelativeLayout m;

  @NonNull
  public final android.widget.RelativeLayout rootLayout;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout o;

  @NonNull
  public final android.widget.HorizontalScrollView p;

  @NonNull
  public final android.widget.ImageView q;

  @NonNull
  public final android.widget.LinearLayout r;

  @NonNull
  public final android.widget.ImageView s;

  @NonNull
  public final android.widget.EditText t;

  @NonNull
  public final android.widget.TextView u;

  @NonNull
  public final android.widget.ImageView v;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView w;

  @NonNull
  public final android.widget.RelativeLayout x;

  @NonNull
  public final android.widget.ImageView y;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView z;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView A;

  @NonNull
  public final android.widget.ImageView B;

  @NonNull
  public final androidx.core.widget.NestedScrollView C;

  @NonNull
  public final android.widget.ImageView D;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView E;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView F;

  @NonNull
  public final android.widget.RelativeLayout G;

  @NonNull
  public final android.widget.TextView H;

  /**
   * Each of the thirty-four views is matched by position alone, and many neighbouring parameters
   * share a type. Swapping two same-typed arguments in the subclass call would still compile but
   * would wire the wrong view, so keep the call in exactly this order. _localFieldCount is
   * forwarded to ViewDataBinding unchanged.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView a,
      android.widget.RelativeLayout b,
      android.widget.ImageView c,
      android.widget.RelativeLayout d,
      android.widget.TextView e,
      android.widget.RelativeLayout f,
      android.widget.ImageView g,
      android.widget.RelativeLayout h,
      android.widget.TextView i,
      android.widget.RelativeLayout j,
      android.widget.ImageView k,
      android.widget.RelativeLayout l,
      android.widget.RelativeLayout m,
      android.widget.RelativeLayout rootLayout,
      com.scwang.smart.refresh.layout.SmartRefreshLayout o,
      android.widget.HorizontalScrollView p,
      android.widget.ImageView q,
      android.widget.LinearLayout r,
      android.widget.ImageView s,
      android.widget.EditText t,
      android.widget.TextView u,
      android.widget.ImageView v,
      androidx.recyclerview.widget.RecyclerView w,
      android.widget.RelativeLayout x,
      android.widget.ImageView y,
      androidx.recyclerview.widget.RecyclerView z,
      androidx.recyclerview.widget.RecyclerView A,
      android.widget.ImageView B,
      androidx.core.widget.NestedScrollView C,
      android.widget.ImageView D,
      androidx.recyclerview.widget.RecyclerView E,
      androidx.recyclerview.widget.RecyclerView F,
      android.widget.RelativeLayout G,
      android.widget.TextView H) {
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
    // rootLayout sits between m and o in the argument list, so it is the fourteenth view passed
    // in.
    this.rootLayout = rootLayout;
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
    this.y = y;
    this.z = z;
    this.A = A;
    this.B = B;
    this.C = C;
    this.D = D;
    this.E = E;
    this.F = F;
    this.G = G;
    this.H = H;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Convenience overload that fills in DataBindingUtil.getDefaultComponent() and forwards. A
    // non-null root lends its layout parameters, and attachToRoot decides whether the new view is
    // added to root right away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_search and returns its binding; the explicit type
    // argument only fixes the static return type.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the two-argument overload, which supplies no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root view is standalone. The caller
    // must add it to a hierarchy or set it as content, and it has no parent layout parameters
    // until then.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  public static ActivitySearchBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of creating one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind receives the layout id, and the cast to ActivitySearchBinding holds
    // only when the view came from activity_search.
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
