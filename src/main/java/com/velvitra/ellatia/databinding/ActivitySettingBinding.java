/*
 * Keeps final references to twelve views of the activity_setting layout, including SwitchCompat
 * toggles and a CustomerTitle view, and provides static factories to inflate the layout or bind an
 * existing view to it. The overloads without a component argument add
 * DataBindingUtil.getDefaultComponent() and forward to deprecated overloads that hand
 * R.layout.activity_setting to ViewDataBinding.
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

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout a;

  @NonNull
  public final android.widget.TextView b;

  @NonNull
  public final android.widget.LinearLayout c;

  @NonNull
  public final android.widget.TextView d;

  @NonNull
  public final android.widget.RelativeLayout e;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat f;

  @NonNull
  public final android.widget.RelativeLayout g;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat h;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat i;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat j;

  @NonNull
  public final android.widget.RelativeLayout k;

  @NonNull
  public final com.velvitra.ellatia.ui.custom.CustomerTitle viewAf;

  /**
   * Arguments are positional and several parameters share a type, so reordering same-typed
   * arguments in the subclass call compiles yet wires the wrong views; keep the call in exactly
   * this order.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RelativeLayout a,
      android.widget.TextView b,
      android.widget.LinearLayout c,
      android.widget.TextView d,
      android.widget.RelativeLayout e,
      androidx.appcompat.widget.SwitchCompat f,
      android.widget.RelativeLayout g,
      androidx.appcompat.widget.SwitchCompat h,
      androidx.appcompat.widget.SwitchCompat i,
      androidx.appcompat.widget.SwitchCompat j,
      android.widget.RelativeLayout k,
      com.velvitra.ellatia.ui.custom.CustomerTitle viewAf) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
    this.k = k;
    this.viewAf = viewAf;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component. A non-null root supplies layout parameters, and attachToRoot
    // decides whether the view is added to it immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // This component-taking variant is deprecated; prefer the overloads that pass the default
    // component themselves.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false, so the returned root is unattached and must be placed by the caller.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast is only valid for a view inflated from
    // activity_setting.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
