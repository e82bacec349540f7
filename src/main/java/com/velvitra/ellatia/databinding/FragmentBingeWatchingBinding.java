/*
 * Gives typed access to the fragment_binge_watching layout, exposing eight views as final fields:
 * the edit, header, loading and status bars, the empty text, a PAG loading image, a RecyclerView
 * and a SmartRefreshLayout. The static inflate overloads create the layout, and the bind overloads
 * attach to its root view; all of them reach ViewDataBinding with R.layout.fragment_binge_watching
 * and use the default component when none is given. The concrete subclass passes the views to the
 * protected constructor in parameter order. Further bound views without ids are kept only in the
 * subclass.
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

public abstract class FragmentBingeWatchingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout editLayout;

  @NonNull
  public final android.widget.TextView emptyText;

  @NonNull
  public final android.widget.LinearLayout headerLayout;

  @NonNull
  public final android.widget.LinearLayout loadingLayout;

  /**
   * loadingView is a PAGImageView from the libpag library rather than a platform ImageView.
   */
  @NonNull
  public final org.libpag.PAGImageView loadingView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * refreshLayout is the container whose visibility the subclass drives from contentVisibility.
   */
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final android.widget.LinearLayout statusLayout;

  /**
   * Subclasses must pass the views in exactly this order, since each one is assigned to the field
   * of the same name.
   */
  protected FragmentBingeWatchingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout editLayout,
      android.widget.TextView emptyText,
      android.widget.LinearLayout headerLayout,
      android.widget.LinearLayout loadingLayout,
      org.libpag.PAGImageView loadingView,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout,
      android.widget.LinearLayout statusLayout) {
    // _localFieldCount sets how many observable slots the base class reserves for
    // updateRegistration.
    super(_bindingComponent, _root, _localFieldCount);
    this.editLayout = editLayout;
    this.emptyText = emptyText;
    this.headerLayout = headerLayout;
    this.loadingLayout = loadingLayout;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.statusLayout = statusLayout;
  }

  @NonNull
  public static FragmentBingeWatchingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBingeWatchingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding typed to this class.
    return ViewDataBinding.<FragmentBingeWatchingBinding>inflateInternal(inflater, R.layout.fragment_binge_watching, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBingeWatchingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBingeWatchingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null, so the returned root view has to be attached by the caller.
    return ViewDataBinding.<FragmentBingeWatchingBinding>inflateInternal(inflater, R.layout.fragment_binge_watching, null, false, component);
  }

  public static FragmentBingeWatchingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBingeWatchingBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of fragment_binge_watching; the binding found for that layout id is
    // cast here.
    return (FragmentBingeWatchingBinding)bind(component, view, R.layout.fragment_binge_watching);
  }
}
