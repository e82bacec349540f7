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
  public final android.widget.ImageView d;

  @NonNull
  public final android.widget.RelativeLayout e;

  @NonNull
  public final android.widget.TextView f;

  @NonNull
  public final android.widget.RelativeLayout h;

  @NonNull
  public final android.widget.ImageView i;

  @NonNull
  public final android.widget.RelativeLayout j;

  @NonNull
  public final android.widget.TextView l;

  @NonNull
  public final android.widget.RelativeLayout m;

  @NonNull
  public final android.widget.ImageView p;

  @NonNull
  public final android.widget.RelativeLayout q;

  @NonNull
  public final android.widget.RelativeLayout s;

  @NonNull
  public final android.widget.RelativeLayout rootLayout;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout o;

  @NonNull
  public final android.widget.HorizontalScrollView u;

  @NonNull
  public final android.widget.ImageView v;

  @NonNull
  public final android.widget.LinearLayout x;

  @NonNull
  public final android.widget.ImageView backButton;

  @NonNull
  public final android.widget.EditText t;

  @NonNull
  public final android.widget.TextView resultTipText;

  @NonNull
  public final android.widget.ImageView clearHistoryButton;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView A;

  @NonNull
  public final android.widget.RelativeLayout clearInputButton;

  @NonNull
  public final android.widget.ImageView discoverLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView E;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView F;

  @NonNull
  public final android.widget.ImageView emptyLayout;

  @NonNull
  public final androidx.core.widget.NestedScrollView historyLayout;

  @NonNull
  public final android.widget.ImageView hotSearchLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView w;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView z;

  @NonNull
  public final android.widget.RelativeLayout loadingLayout;

  @NonNull
  public final android.widget.TextView scrollLayout;

  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView a,
      android.widget.RelativeLayout b,
      android.widget.ImageView d,
      android.widget.RelativeLayout e,
      android.widget.TextView f,
      android.widget.RelativeLayout h,
      android.widget.ImageView i,
      android.widget.RelativeLayout j,
      android.widget.TextView l,
      android.widget.RelativeLayout m,
      android.widget.ImageView p,
      android.widget.RelativeLayout q,
      android.widget.RelativeLayout s,
      android.widget.RelativeLayout rootLayout,
      com.scwang.smart.refresh.layout.SmartRefreshLayout o,
      android.widget.HorizontalScrollView u,
      android.widget.ImageView v,
      android.widget.LinearLayout x,
      android.widget.ImageView backButton,
      android.widget.EditText t,
      android.widget.TextView resultTipText,
      android.widget.ImageView clearHistoryButton,
      androidx.recyclerview.widget.RecyclerView A,
      android.widget.RelativeLayout clearInputButton,
      android.widget.ImageView discoverLayout,
      androidx.recyclerview.widget.RecyclerView E,
      androidx.recyclerview.widget.RecyclerView F,
      android.widget.ImageView emptyLayout,
      androidx.core.widget.NestedScrollView historyLayout,
      android.widget.ImageView hotSearchLayout,
      androidx.recyclerview.widget.RecyclerView w,
      androidx.recyclerview.widget.RecyclerView z,
      android.widget.RelativeLayout loadingLayout,
      android.widget.TextView scrollLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.d = d;
    this.e = e;
    this.f = f;
    this.h = h;
    this.i = i;
    this.j = j;
    this.l = l;
    this.m = m;
    this.p = p;
    this.q = q;
    this.s = s;
    this.rootLayout = rootLayout;
    this.o = o;
    this.u = u;
    this.v = v;
    this.x = x;
    this.backButton = backButton;
    this.t = t;
    this.resultTipText = resultTipText;
    this.clearHistoryButton = clearHistoryButton;
    this.A = A;
    this.clearInputButton = clearInputButton;
    this.discoverLayout = discoverLayout;
    this.E = E;
    this.F = F;
    this.emptyLayout = emptyLayout;
    this.historyLayout = historyLayout;
    this.hotSearchLayout = hotSearchLayout;
    this.w = w;
    this.z = z;
    this.loadingLayout = loadingLayout;
    this.scrollLayout = scrollLayout;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  public static ActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
