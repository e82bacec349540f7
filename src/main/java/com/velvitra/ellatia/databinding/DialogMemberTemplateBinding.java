/*
 * Typed handle to the nine views of the dialog_member_template layout, plus static factories that
 * either inflate that layout or bind to a view tree already built from it. Each factory without a
 * component argument forwards to its deprecated twin with DataBindingUtil's default component, and
 * those twins call ViewDataBinding.inflateInternal or bind with the layout id. A concrete subclass
 * passes the located views into the protected constructor.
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

public abstract class DialogMemberTemplateBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox a;

  @NonNull
  public final com.velvitra.ellatia.ui.custom.ExpandableGridView b;

  @NonNull
  public final android.widget.TextView d;

  @NonNull
  public final android.view.View e;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView f;

  @NonNull
  public final android.view.View h;

  @NonNull
  public final android.view.View i;

  @NonNull
  public final com.velvitra.ellatia.ui.custom.expandtext.CollapseTextViewUtil l;

  @NonNull
  public final android.widget.TextView n;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observable slots the
   * subclass will watch.
   */
  protected DialogMemberTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.CheckBox a,
      com.velvitra.ellatia.ui.custom.ExpandableGridView b,
      android.widget.TextView d,
      android.view.View e,
      androidx.recyclerview.widget.RecyclerView f,
      android.view.View h,
      android.view.View i,
      com.velvitra.ellatia.ui.custom.expandtext.CollapseTextViewUtil l,
      android.widget.TextView n) {
    super(_bindingComponent, _root, _localFieldCount);
    // The view fields are final and assigned only here, so they keep the same view objects for the
    // binding's lifetime.
    this.a = a;
    this.b = b;
    this.d = d;
    this.e = e;
    this.f = f;
    this.h = h;
    this.i = i;
    this.l = l;
    this.n = n;
  }

  @NonNull
  public static DialogMemberTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMemberTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMemberTemplateBinding>inflateInternal(inflater, R.layout.dialog_member_template, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMemberTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMemberTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false: the returned root view is detached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<DialogMemberTemplateBinding>inflateInternal(inflater, R.layout.dialog_member_template, null, false, component);
  }

  public static DialogMemberTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMemberTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogMemberTemplateBinding)bind(component, view, R.layout.dialog_member_template);
  }
}
