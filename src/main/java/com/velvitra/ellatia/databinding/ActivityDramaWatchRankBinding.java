/*
 * Typed holder for the activity_drama_watch_rank layout. It exposes eight views, including an
 * AppBarLayout, a SmartRefreshLayout and a RecyclerView, as public final fields, and provides
 * static factories that create or attach the binding. The four inflate overloads reach
 * ViewDataBinding.inflateInternal with R.layout.activity_drama_watch_rank, and the two bind
 * overloads reach ViewDataBinding.bind. The protected constructor assigns each field once, in the
 * order the subclass supplies the views.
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

public abstract class ActivityDramaWatchRankBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  @NonNull
  public final android.widget.LinearLayout contentLayout;

  @NonNull
  public final android.widget.ImageView firstImage;

  @NonNull
  public final android.widget.TextView firstText;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final android.widget.TextView secondText;

  @NonNull
  public final android.widget.TextView thirdText;

  /**
   * Parameter order is fixed, and the subclass passes views positionally. firstText, secondText
   * and thirdText are all TextViews, so swapping them would compile but misassign the fields.
   */
  protected ActivityDramaWatchRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.appbar.AppBarLayout appBarLayout,
      android.widget.LinearLayout contentLayout,
      android.widget.ImageView firstImage,
      android.widget.TextView firstText,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout,
      android.widget.TextView secondText,
      android.widget.TextView thirdText) {
    // Runs the parent setup with the component, root and tracked-field count before the view
    // fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.contentLayout = contentLayout;
    this.firstImage = firstImage;
    this.firstText = firstText;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @NonNull
  public static ActivityDramaWatchRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component. If attachToRoot is true and root is non-null, the new tree
    // becomes a child of root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDramaWatchRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Deprecated, yet the non-deprecated overload above routes through this single inflateInternal
    // call.
    return ViewDataBinding.<ActivityDramaWatchRankBinding>inflateInternal(inflater, R.layout.activity_drama_watch_rank, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDramaWatchRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDramaWatchRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the returned tree is detached and takes no
    // layout params from a parent.
    return ViewDataBinding.<ActivityDramaWatchRankBinding>inflateInternal(inflater, R.layout.activity_drama_watch_rank, null, false, component);
  }

  public static ActivityDramaWatchRankBinding bind(@NonNull View view) {
    // Fills in the default component so callers need only the view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDramaWatchRankBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup uses R.layout.activity_drama_watch_rank, so view is expected to be that layout's
    // root. The result is cast to this type.
    return (ActivityDramaWatchRankBinding)bind(component, view, R.layout.activity_drama_watch_rank);
  }
}
