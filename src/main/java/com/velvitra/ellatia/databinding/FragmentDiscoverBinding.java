/*
 * Declares the typed view handles for the fragment_discover layout. A subclass extracts the views
 * from the inflated tree and passes them to the protected constructor, which keeps each in a
 * public final field. The static inflate overloads build the tree through
 * ViewDataBinding.inflateInternal, and bind wraps a tree that already exists. Calls without a
 * component argument forward to the component-taking forms using
 * DataBindingUtil.getDefaultComponent().
 */
package com.velvitra.ellatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitra.ellatia.R;
import com.velvitra.ellatia.model.util.slidingconflict.MyRecycleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentDiscoverBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView dcMaimengLibraryRecyclerview;

  /**
   * MyRecycleView is the app's own RecyclerView type, so the layout must use that class at this
   * id; a plain RecyclerView there fails the subclass's cast.
   */
  @NonNull
  public final MyRecycleView dcMaimengLibraryTagRecyclerview;

  @NonNull
  public final MyRecycleView dcSkitListRecyclerview;

  @NonNull
  public final LinearLayout discoverAllskit;

  @NonNull
  public final TextView discoverMaimengok;

  @NonNull
  public final LinearLayout discoverMmpkLl;

  @NonNull
  public final LinearLayout discoverMmplNull;

  @NonNull
  public final NestedScrollView discoverScrollView;

  /**
   * The subclass fills this from slot 0, so it holds the layout's root view and not a nested
   * child.
   */
  @NonNull
  public final SmartRefreshLayout discoverSmartRefreshLayout;

  @NonNull
  public final LinearLayout everyoneWatchingText;

  @NonNull
  public final LinearLayout rankingLl;

  /**
   * Several parameters share a type (three list views, five LinearLayouts), so a subclass must
   * pass them in exactly this order; a swap compiles silently.
   */
  protected FragmentDiscoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView dcMaimengLibraryRecyclerview, MyRecycleView dcMaimengLibraryTagRecyclerview,
      MyRecycleView dcSkitListRecyclerview, LinearLayout discoverAllskit,
      TextView discoverMaimengok, LinearLayout discoverMmpkLl, LinearLayout discoverMmplNull,
      NestedScrollView discoverScrollView, SmartRefreshLayout discoverSmartRefreshLayout,
      LinearLayout everyoneWatchingText, LinearLayout rankingLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dcMaimengLibraryRecyclerview = dcMaimengLibraryRecyclerview;
    this.dcMaimengLibraryTagRecyclerview = dcMaimengLibraryTagRecyclerview;
    this.dcSkitListRecyclerview = dcSkitListRecyclerview;
    this.discoverAllskit = discoverAllskit;
    this.discoverMaimengok = discoverMaimengok;
    this.discoverMmpkLl = discoverMmpkLl;
    this.discoverMmplNull = discoverMmplNull;
    this.discoverScrollView = discoverScrollView;
    this.discoverSmartRefreshLayout = discoverSmartRefreshLayout;
    this.everyoneWatchingText = everyoneWatchingText;
    this.rankingLl = rankingLl;
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // Null parent and false attach return an unattached tree whose root layout_ attributes are
    // ignored.
    return ViewDataBinding.<FragmentDiscoverBinding>inflateInternal(inflater, R.layout.fragment_discover, null, false, component);
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, Object component) {
    // With attachToParent true, the root is added to parent here, and returned all the same.
    return ViewDataBinding.<FragmentDiscoverBinding>inflateInternal(inflater, R.layout.fragment_discover, parent, attachToParent, component);
  }

  public static FragmentDiscoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDiscoverBinding bind(@NonNull View view, Object component) {
    // Assumes the view came from fragment_discover; the cast relies on the binding registered for
    // that layout id.
    return (FragmentDiscoverBinding)bind(component, view, R.layout.fragment_discover);
  }
}
