/*
 * Holds typed references to the back icon and web view of the activity_welfare_rules layout, and
 * offers static entry points that either inflate that layout or wrap a view already inflated from
 * it. The overloads without a component argument fetch DataBindingUtil's default component and
 * pass it to their deprecated twins, which hand the fixed layout id to ViewDataBinding so that the
 * matching concrete binding is built.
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

public abstract class ActivityWelfareRulesBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView backIcon;

  @NonNull
  public final android.webkit.WebView webView;

  /**
   * The concrete binding finds both views and passes them in here; _localFieldCount tells the base
   * class how many observable fields it must track.
   */
  protected ActivityWelfareRulesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView backIcon,
      android.webkit.WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.webView = webView;
  }

  @NonNull
  public static ActivityWelfareRulesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWelfareRulesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which binding class is created; with attachToRoot false, a non-null
    // root only supplies layout parameters.
    return ViewDataBinding.<ActivityWelfareRulesBinding>inflateInternal(inflater, R.layout.activity_welfare_rules, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWelfareRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWelfareRulesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflated root stays detached and gets no parent layout parameters.
    return ViewDataBinding.<ActivityWelfareRulesBinding>inflateInternal(inflater, R.layout.activity_welfare_rules, null, false, component);
  }

  public static ActivityWelfareRulesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWelfareRulesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_welfare_rules inflation, because the result is cast
    // to this binding type.
    return (ActivityWelfareRulesBinding)bind(component, view, R.layout.activity_welfare_rules);
  }
}
