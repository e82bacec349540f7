/*
 * Typed holder for the activity_hot_actor layout. It exposes two RecyclerViews, a
 * SmartRefreshLayout and a SideBar as public final fields, plus static inflate and bind factories.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with R.layout.activity_hot_actor,
 * and every bind overload in ViewDataBinding.bind, so the runtime supplies the concrete instance.
 * The fields are assigned once in the protected constructor.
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

public abstract class ActivityHotActorBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvActor;

  @NonNull
  public final com.velvitra.ellatia.view.SideBar sideBar;

  /**
   * Views arrive positionally. recyclerView and rvActor share a type, so swapping their order
   * would compile but attach each field to the other list.
   */
  protected ActivityHotActorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout,
      androidx.recyclerview.widget.RecyclerView rvActor,
      com.velvitra.ellatia.view.SideBar sideBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rvActor = rvActor;
    this.sideBar = sideBar;
  }

  @NonNull
  public static ActivityHotActorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. When attachToRoot is true, the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHotActorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Deprecated, but the overload above still depends on this single inflateInternal call.
    return ViewDataBinding.<ActivityHotActorBinding>inflateInternal(inflater, R.layout.activity_hot_actor, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHotActorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHotActorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and no attach return a detached tree for the caller to place, for example with
    // setContentView.
    return ViewDataBinding.<ActivityHotActorBinding>inflateInternal(inflater, R.layout.activity_hot_actor, null, false, component);
  }

  public static ActivityHotActorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHotActorBinding bind(@NonNull View view, @Nullable Object component) {
    // Lookup is keyed by R.layout.activity_hot_actor, so view is expected to be that layout's
    // root. The result is cast to this type.
    return (ActivityHotActorBinding)bind(component, view, R.layout.activity_hot_actor);
  }
}
