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
  public final android.widget.TextView resultTipText;

  @NonNull
  public final android.widget.RelativeLayout a;

  @NonNull
  public final android.widget.ImageView b;

  @NonNull
  public final android.widget.RelativeLayout backButton;

  @NonNull
  public final android.widget.TextView clearHistoryButton;

  @NonNull
  public final android.widget.RelativeLayout clearInputButton;

  @NonNull
  public final android.widget.ImageView d;

  @NonNull
  public final android.widget.RelativeLayout discoverLayout;

  @NonNull
  public final android.widget.TextView e;

  @NonNull
  public final android.widget.RelativeLayout emptyLayout;

  @NonNull
  public final android.widget.ImageView f;

  @NonNull
  public final android.widget.RelativeLayout h;

  @NonNull
  public final android.widget.RelativeLayout historyLayout;

  @NonNull
  public final android.widget.RelativeLayout rootLayout;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout hotSearchLayout;

  @NonNull
  public final android.widget.HorizontalScrollView i;

  @NonNull
  public final android.widget.ImageView j;

  @NonNull
  public final android.widget.LinearLayout l;

  @NonNull
  public final android.widget.ImageView loadingLayout;

  @NonNull
  public final android.widget.EditText searchEdit;

  @NonNull
  public final android.widget.TextView m;

  @NonNull
  public final android.widget.ImageView p;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView A;

  @NonNull
  public final android.widget.RelativeLayout q;

  @NonNull
  public final android.widget.ImageView s;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView E;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView F;

  @NonNull
  public final android.widget.ImageView scrollLayout;

  @NonNull
  public final androidx.core.widget.NestedScrollView searchButton;

  @NonNull
  public final android.widget.ImageView u;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView historyRecycler;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView hotBRecycler;

  @NonNull
  public final android.widget.RelativeLayout v;

  @NonNull
  public final android.widget.TextView x;

  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView resultTipText,
      android.widget.RelativeLayout a,
      android.widget.ImageView b,
      android.widget.RelativeLayout backButton,
      android.widget.TextView clearHistoryButton,
      android.widget.RelativeLayout clearInputButton,
      android.widget.ImageView d,
      android.widget.RelativeLayout discoverLayout,
      android.widget.TextView e,
      android.widget.RelativeLayout emptyLayout,
      android.widget.ImageView f,
      android.widget.RelativeLayout h,
      android.widget.RelativeLayout historyLayout,
      android.widget.RelativeLayout rootLayout,
      com.scwang.smart.refresh.layout.SmartRefreshLayout hotSearchLayout,
      android.widget.HorizontalScrollView i,
      android.widget.ImageView j,
      android.widget.LinearLayout l,
      android.widget.ImageView loadingLayout,
      android.widget.EditText searchEdit,
      android.widget.TextView m,
      android.widget.ImageView p,
      androidx.recyclerview.widget.RecyclerView A,
      android.widget.RelativeLayout q,
      android.widget.ImageView s,
      androidx.recyclerview.widget.RecyclerView E,
      androidx.recyclerview.widget.RecyclerView F,
      android.widget.ImageView scrollLayout,
      androidx.core.widget.NestedScrollView searchButton,
      android.widget.ImageView u,
      androidx.recyclerview.widget.RecyclerView historyRecycler,
      androidx.recyclerview.widget.RecyclerView hotBRecycler,
      android.widget.RelativeLayout v,
      android.widget.TextView x) {
    super(_bindingComponent, _root, _localFieldCount);
    this.resultTipText = resultTipText;
    this.a = a;
    this.b = b;
    this.backButton = backButton;
    this.clearHistoryButton = clearHistoryButton;
    this.clearInputButton = clearInputButton;
    this.d = d;
    this.discoverLayout = discoverLayout;
    this.e = e;
    this.emptyLayout = emptyLayout;
    this.f = f;
    this.h = h;
    this.historyLayout = historyLayout;
    this.rootLayout = rootLayout;
    this.hotSearchLayout = hotSearchLayout;
    this.i = i;
    this.j = j;
    this.l = l;
    this.loadingLayout = loadingLayout;
    this.searchEdit = searchEdit;
    this.m = m;
    this.p = p;
    this.A = A;
    this.q = q;
    this.s = s;
    this.E = E;
    this.F = F;
    this.scrollLayout = scrollLayout;
    this.searchButton = searchButton;
    this.u = u;
    this.historyRecycler = historyRecycler;
    this.hotBRecycler = hotBRecycler;
    this.v = v;
    this.x = x;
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
