/*
 * Holds typed references to six views of the dialog_task_gold_show layout: a ConstraintLayout, two
 * TextViews, two LinearLayouts and an ImageView. Static factories produce an instance either by
 * inflating the layout through inflateInternal or by wrapping an already inflated view through the
 * library's bind, both using R.layout.dialog_task_gold_show. Factories without a component
 * argument fill in DataBindingUtil.getDefaultComponent() and call the overload that takes one. The
 * constructor receives the views from a concrete subclass and keeps them in final fields, so the
 * references never change for the life of the binding.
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

public abstract class DialogTaskGoldShowBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout closeIcon;

  @NonNull
  public final android.widget.TextView coinsText;

  @NonNull
  public final android.widget.TextView confirmText;

  @NonNull
  public final android.widget.LinearLayout contentLayout;

  @NonNull
  public final android.widget.LinearLayout dialogLayout;

  @NonNull
  public final android.widget.ImageView rewardIcon;

  /**
   * The six views are taken by position. The subclass passes bindings slots 1 to 6 in this order,
   * so, for example, dialogLayout comes from slot 5.
   */
  protected DialogTaskGoldShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout closeIcon,
      android.widget.TextView coinsText,
      android.widget.TextView confirmText,
      android.widget.LinearLayout contentLayout,
      android.widget.LinearLayout dialogLayout,
      android.widget.ImageView rewardIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.coinsText = coinsText;
    this.confirmText = confirmText;
    this.contentLayout = contentLayout;
    this.dialogLayout = dialogLayout;
    this.rewardIcon = rewardIcon;
  }

  @NonNull
  public static DialogTaskGoldShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTaskGoldShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTaskGoldShowBinding>inflateInternal(inflater, R.layout.dialog_task_gold_show, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTaskGoldShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTaskGoldShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogTaskGoldShowBinding>inflateInternal(inflater, R.layout.dialog_task_gold_show, null, false, component);
  }

  public static DialogTaskGoldShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTaskGoldShowBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogTaskGoldShowBinding)bind(component, view, R.layout.dialog_task_gold_show);
  }
}
