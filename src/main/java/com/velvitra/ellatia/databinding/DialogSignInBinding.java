/*
 * Holds typed references to the four views with ids in the dialog_sign_in layout, and offers
 * static factories that produce an instance either by inflating that layout or by wrapping a view
 * that is already inflated. Each factory that takes no component fills in
 * DataBindingUtil.getDefaultComponent() and forwards to the overload that does take one. All
 * inflation therefore ends in inflateInternal and all wrapping ends in the library's bind, both
 * keyed by R.layout.dialog_sign_in. The view fields are final and are set once by the constructor,
 * which a concrete subclass calls after locating the views.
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

public abstract class DialogSignInBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout closeButton;

  @NonNull
  public final android.widget.TextView signButton;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView signList;

  @NonNull
  public final android.widget.TextView signText;

  /**
   * Views must arrive in the same order as these parameters. The subclass supplies them from slots
   * 1 to 4 of its bindings array, so reordering the parameters without changing that call would
   * put each view in the wrong field.
   */
  protected DialogSignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout closeButton,
      android.widget.TextView signButton,
      androidx.recyclerview.widget.RecyclerView signList,
      android.widget.TextView signText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.signButton = signButton;
    this.signList = signList;
    this.signText = signText;
  }

  @NonNull
  public static DialogSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSignInBinding>inflateInternal(inflater, R.layout.dialog_sign_in, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the root of the returned binding is not attached to any
    // view group.
    return ViewDataBinding.<DialogSignInBinding>inflateInternal(inflater, R.layout.dialog_sign_in, null, false, component);
  }

  public static DialogSignInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSignInBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSignInBinding)bind(component, view, R.layout.dialog_sign_in);
  }
}
