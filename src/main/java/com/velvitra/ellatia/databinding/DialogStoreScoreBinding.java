/*
 * Holds typed references to a ConstraintLayout and two TextViews from the dialog_store_score
 * layout, and supplies static ways to obtain an instance. The inflate overloads build the layout
 * through inflateInternal, and the bind overloads wrap a view that was already inflated from it.
 * Any overload missing a component argument supplies DataBindingUtil.getDefaultComponent() and
 * delegates to its counterpart, so one code path serves each route. The constructor only passes
 * the component, root and local field count to the parent and stores the three views.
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

public abstract class DialogStoreScoreBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout closeIcon;

  @NonNull
  public final android.widget.TextView subtitleText;

  @NonNull
  public final android.widget.TextView titleText;

  /**
   * Stores the views in final fields in the order received. The subclass passes them from slots 1
   * to 3 of its bindings array, matching this parameter order.
   */
  protected DialogStoreScoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout closeIcon,
      android.widget.TextView subtitleText,
      android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogStoreScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStoreScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogStoreScoreBinding>inflateInternal(inflater, R.layout.dialog_store_score, root, attachToRoot, component);
  }

  @NonNull
  public static DialogStoreScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStoreScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogStoreScoreBinding>inflateInternal(inflater, R.layout.dialog_store_score, null, false, component);
  }

  public static DialogStoreScoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogStoreScoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogStoreScoreBinding)bind(component, view, R.layout.dialog_store_score);
  }
}
