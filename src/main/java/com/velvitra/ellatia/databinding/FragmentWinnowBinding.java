/*
 * Typed view holder for the fragment_winnow layout, keeping final references to its twelve id'd
 * widgets, which the concrete subclass supplies. The inflate overloads create a new view tree,
 * while bind wraps a view that is already inflated. Each overload without a component argument
 * passes DataBindingUtil's default component to its deprecated twin. The deprecated twins end in
 * ViewDataBinding.inflateInternal or bind, and those build the concrete subclass.
 */
package com.velvitra.ellatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvitra.ellatia.R;
import com.velvitra.ellatia.model.util.slidingconflict.MyRecycleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentWinnowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView noNetworkImage;

  @NonNull
  public final TextView winnowBestPlay;

  @NonNull
  public final TextView winnowMaiMengLibraryNullContent;

  @NonNull
  public final MyRecycleView winnowMaiMengLibraryRecyclerview;

  @NonNull
  public final RelativeLayout winnowNetNow;

  @NonNull
  public final TextView winnowNetNowRefresh;

  @NonNull
  public final MyRecycleView winnowRecyclerView;

  @NonNull
  public final MyRecycleView winnowSkitListRecyclerView;

  @NonNull
  public final SmartRefreshLayout winnowSmartRefreshLayout;

  @NonNull
  public final RelativeLayout winnowViewAll;

  @NonNull
  public final RelativeLayout winnowViewAllRelativeLayout;

  @NonNull
  public final TextView winnowViewAllTextView;

  /**
   * Called only by the concrete subclass after it has found every widget in the inflated tree.
   * _localFieldCount is the number of observable fields the base class must track, and the
   * subclass passes 0.
   */
  protected FragmentWinnowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView noNetworkImage, TextView winnowBestPlay, TextView winnowMaiMengLibraryNullContent,
      MyRecycleView winnowMaiMengLibraryRecyclerview, RelativeLayout winnowNetNow,
      TextView winnowNetNowRefresh, MyRecycleView winnowRecyclerView,
      MyRecycleView winnowSkitListRecyclerView, SmartRefreshLayout winnowSmartRefreshLayout,
      RelativeLayout winnowViewAll, RelativeLayout winnowViewAllRelativeLayout,
      TextView winnowViewAllTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noNetworkImage = noNetworkImage;
    this.winnowBestPlay = winnowBestPlay;
    this.winnowMaiMengLibraryNullContent = winnowMaiMengLibraryNullContent;
    this.winnowMaiMengLibraryRecyclerview = winnowMaiMengLibraryRecyclerview;
    this.winnowNetNow = winnowNetNow;
    this.winnowNetNowRefresh = winnowNetNowRefresh;
    this.winnowRecyclerView = winnowRecyclerView;
    this.winnowSkitListRecyclerView = winnowSkitListRecyclerView;
    this.winnowSmartRefreshLayout = winnowSmartRefreshLayout;
    this.winnowViewAll = winnowViewAll;
    this.winnowViewAllRelativeLayout = winnowViewAllRelativeLayout;
    this.winnowViewAllTextView = winnowViewAllTextView;
  }

  @NonNull
  public static FragmentWinnowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWinnowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_winnow and returns its binding. root is used as the parent, and
    // the new view is attached to it only when attachToRoot is true.
    return ViewDataBinding.<FragmentWinnowBinding>inflateInternal(inflater, R.layout.fragment_winnow, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWinnowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWinnowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is detached and the caller must
    // add it to a hierarchy.
    return ViewDataBinding.<FragmentWinnowBinding>inflateInternal(inflater, R.layout.fragment_winnow, null, false, component);
  }

  @NonNull
  public static FragmentWinnowBinding bind(@NonNull View view) {
    // Wraps a view inflated from R.layout.fragment_winnow, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWinnowBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, so the result is cast to this layout's binding type.
    return (FragmentWinnowBinding)bind(component, view, R.layout.fragment_winnow);
  }
}
