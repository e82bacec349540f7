/*
 * Holds final references to eighteen views of activity_member_manage, among them the ScrollView
 * viewMa and RelativeLayouts viewIa and i. It also offers the usual factories. inflate overloads
 * call ViewDataBinding.inflateInternal with R.layout.activity_member_manage. bind overloads wrap a
 * view already inflated from that layout. In each case the default component is used when none is
 * given.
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

public abstract class ActivityMemberManageBinding extends ViewDataBinding {
  /**
   * Each field is final and set once, in the constructor, in the order declared here.
   */
  @NonNull
  public final android.widget.TextView b;

  @NonNull
  public final android.widget.ImageView c;

  @NonNull
  public final android.widget.ImageView viewFa;

  @NonNull
  public final android.widget.TextView d;

  @NonNull
  public final android.widget.LinearLayout g;

  @NonNull
  public final android.widget.RelativeLayout viewIa;

  @NonNull
  public final android.widget.ScrollView viewMa;

  @NonNull
  public final android.widget.ImageView h;

  @NonNull
  public final android.widget.RelativeLayout i;

  @NonNull
  public final android.widget.ImageView j;

  @NonNull
  public final android.widget.ImageView viewWa;

  @NonNull
  public final com.velvitra.ellatia.ui.custom.SlideRecyclerView l;

  @NonNull
  public final android.widget.TextView m;

  @NonNull
  public final android.widget.TextView n;

  @NonNull
  public final android.widget.TextView p;

  @NonNull
  public final android.widget.TextView q;

  @NonNull
  public final android.widget.TextView r;

  @NonNull
  public final android.widget.TextView viewZi;

  /**
   * Eighteen views in declaration order; many share TextView or ImageView, so the subclass must
   * keep this order, since a swap compiles but binds the wrong view.
   */
  protected ActivityMemberManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView b,
      android.widget.ImageView c,
      android.widget.ImageView viewFa,
      android.widget.TextView d,
      android.widget.LinearLayout g,
      android.widget.RelativeLayout viewIa,
      android.widget.ScrollView viewMa,
      android.widget.ImageView h,
      android.widget.RelativeLayout i,
      android.widget.ImageView j,
      android.widget.ImageView viewWa,
      com.velvitra.ellatia.ui.custom.SlideRecyclerView l,
      android.widget.TextView m,
      android.widget.TextView n,
      android.widget.TextView p,
      android.widget.TextView q,
      android.widget.TextView r,
      android.widget.TextView viewZi) {
    // Java requires the parent constructor first; the view fields are stored only after it
    // returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.b = b;
    this.c = c;
    this.viewFa = viewFa;
    this.d = d;
    this.g = g;
    this.viewIa = viewIa;
    this.viewMa = viewMa;
    this.h = h;
    this.i = i;
    this.j = j;
    this.viewWa = viewWa;
    this.l = l;
    this.m = m;
    this.n = n;
    this.p = p;
    this.q = q;
    this.r = r;
    this.viewZi = viewZi;
  }

  /**
   * attachToRoot true adds the tree to root; false uses root only for layout params.
   */
  @NonNull
  public static ActivityMemberManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload taking an explicit component object.
   */
  @NonNull
  @Deprecated
  public static ActivityMemberManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMemberManageBinding>inflateInternal(inflater, R.layout.activity_member_manage, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, via the component overload below.
   */
  @NonNull
  public static ActivityMemberManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMemberManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes null and false, so the returned root is detached and the caller must add it.
    return ViewDataBinding.<ActivityMemberManageBinding>inflateInternal(inflater, R.layout.activity_member_manage, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_member_manage tree.
   */
  public static ActivityMemberManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMemberManageBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by this layout id, which is why the cast is valid.
    return (ActivityMemberManageBinding)bind(component, view, R.layout.activity_member_manage);
  }
}
