/*
 * Holds final references to the eight views of the fragment_recommend layout, including a PAG
 * animation view, a SmartRefreshLayout and a ViewPager2. Instances come only from the static
 * inflate or bind methods. These fall back to DataBindingUtil's default component when none is
 * given, and ask ViewDataBinding to build the binding for R.layout.fragment_recommend.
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

public abstract class FragmentRecommendBinding extends ViewDataBinding {
  /**
   * recommendNetWorkRelativeLayout is declared as a PAGImageView from libpag, whatever its name
   * says, so only PAGImageView and View methods apply to it.
   */
  @NonNull
  public final org.libpag.PAGImageView recommendNetWorkRelativeLayout;

  @NonNull
  public final android.widget.LinearLayout recommendNetworkRefresh;

  @NonNull
  public final android.widget.ImageView viewNc;

  @NonNull
  public final android.widget.RelativeLayout viewOc;

  @NonNull
  public final android.widget.TextView viewPc;

  /**
   * srLayout is the SmartRefreshLayout. This class attaches no refresh listener, so callers must
   * set one.
   */
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout srLayout;

  @NonNull
  public final android.widget.TextView viewDg;

  /**
   * vPagerWatch is a ViewPager2 and shows no pages until an adapter is set on it.
   */
  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 vPagerWatch;

  /**
   * Arguments arrive in the same order as the fields are declared. Each one is stored once after
   * super has run.
   */
  protected FragmentRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      org.libpag.PAGImageView recommendNetWorkRelativeLayout,
      android.widget.LinearLayout recommendNetworkRefresh,
      android.widget.ImageView viewNc,
      android.widget.RelativeLayout viewOc,
      android.widget.TextView viewPc,
      com.scwang.smart.refresh.layout.SmartRefreshLayout srLayout,
      android.widget.TextView viewDg,
      androidx.viewpager2.widget.ViewPager2 vPagerWatch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recommendNetWorkRelativeLayout = recommendNetWorkRelativeLayout;
    this.recommendNetworkRefresh = recommendNetworkRefresh;
    this.viewNc = viewNc;
    this.viewOc = viewOc;
    this.viewPc = viewPc;
    this.srLayout = srLayout;
    this.viewDg = viewDg;
    this.vPagerWatch = vPagerWatch;
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRecommendBinding>inflateInternal(inflater, R.layout.fragment_recommend, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller attaches the returned root
   * view itself.
   */
  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentRecommendBinding>inflateInternal(inflater, R.layout.fragment_recommend, null, false, component);
  }

  public static FragmentRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the binding found for the fragment_recommend layout id is of this class.
   */
  @Deprecated
  public static FragmentRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRecommendBinding)bind(component, view, R.layout.fragment_recommend);
  }
}
