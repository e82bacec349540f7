/*
 * Declares the typed handle for dialog_list_rules, whose only exposed view is closeIcon, typed as
 * a ConstraintLayout and set once by a subclass constructor. Static inflate overloads build the
 * tree from R.layout.dialog_list_rules, and bind overloads attach to an existing view. The
 * versions without a component supply DataBindingUtil's default component before reaching
 * ViewDataBinding.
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

public abstract class DialogListRulesBinding extends ViewDataBinding {
  /**
   * Declared as a ConstraintLayout rather than an image view, so callers receive the container
   * type.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout closeIcon;

  protected DialogListRulesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout closeIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
  }

  @NonNull
  public static DialogListRulesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogListRulesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; either way the binding is what comes back.
    return ViewDataBinding.<DialogListRulesBinding>inflateInternal(inflater, R.layout.dialog_list_rules, root, attachToRoot, component);
  }

  @NonNull
  public static DialogListRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogListRulesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the tree is built without a container's layout params.
    return ViewDataBinding.<DialogListRulesBinding>inflateInternal(inflater, R.layout.dialog_list_rules, null, false, component);
  }

  public static DialogListRulesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogListRulesBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from dialog_list_rules.
    return (DialogListRulesBinding)bind(component, view, R.layout.dialog_list_rules);
  }
}
