/*
 * Holds typed references to six views of the activity_teenager_verification_password layout and
 * offers static ways to create them. The inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal, either under a given parent or detached, while the bind
 * overloads wrap a view that is already inflated. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), and subclasses supply the views through the protected
 * constructor.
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

public abstract class ActivityTeenagerVerificationPasswordBinding extends ViewDataBinding {
  @NonNull
  public final com.velvitra.ellatia.ui.custom.view.PhoneCodeView b;

  @NonNull
  public final android.view.View d;

  @NonNull
  public final android.widget.TextView e;

  @NonNull
  public final android.widget.TextView f;

  @NonNull
  public final android.widget.TextView g;

  @NonNull
  public final android.widget.TextView h;

  protected ActivityTeenagerVerificationPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.velvitra.ellatia.ui.custom.view.PhoneCodeView b,
      android.view.View d,
      android.widget.TextView e,
      android.widget.TextView f,
      android.widget.TextView g,
      android.widget.TextView h) {
    // The local field count is passed up unchanged; the views are stored as given, so a subclass
    // must pass them in parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.b = b;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
  }

  @NonNull
  public static ActivityTeenagerVerificationPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Defaults the component; with attachToRoot true the new tree is added to root, with false
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeenagerVerificationPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTeenagerVerificationPasswordBinding>inflateInternal(inflater, R.layout.activity_teenager_verification_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTeenagerVerificationPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the detached overload below, so the result has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeenagerVerificationPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false give a tree with no parent and no parent layout parameters.
    return ViewDataBinding.<ActivityTeenagerVerificationPasswordBinding>inflateInternal(inflater, R.layout.activity_teenager_verification_password, null, false, component);
  }

  public static ActivityTeenagerVerificationPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTeenagerVerificationPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding class is built for the view, and the result is cast back
    // to this type.
    return (ActivityTeenagerVerificationPasswordBinding)bind(component, view, R.layout.activity_teenager_verification_password);
  }
}
