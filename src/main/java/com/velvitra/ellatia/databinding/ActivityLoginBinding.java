/*
 * Typed holder for the activity_login layout. It exposes twenty-three views as public final fields
 * and provides static factories that inflate the layout or bind an existing tree. The four inflate
 * overloads end in ViewDataBinding.inflateInternal with R.layout.activity_login, and the two bind
 * overloads end in ViewDataBinding.bind, so instances come from the data binding runtime. Each
 * field is assigned once by the protected constructor, in parameter order.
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

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout loginButtonYes;

  @NonNull
  public final android.widget.TextView loginGetCode;

  @NonNull
  public final android.widget.LinearLayout loginGetback;

  @NonNull
  public final android.widget.LinearLayout viewP6;

  @NonNull
  public final android.widget.ImageView viewQ6;

  @NonNull
  public final android.widget.TextView loginPhoneButton;

  @NonNull
  public final android.widget.ImageView viewS6;

  @NonNull
  public final android.widget.RelativeLayout viewT6;

  @NonNull
  public final android.widget.TextView viewU6;

  @NonNull
  public final android.widget.RelativeLayout viewV6;

  /**
   * Typed as EditText, so text entry and reading go through this field.
   */
  @NonNull
  public final android.widget.EditText loginPhoneNumber;

  @NonNull
  public final android.widget.ImageView loginPhoneNumberDelete;

  @NonNull
  public final android.widget.TextView loginPrivacyPolicy;

  @NonNull
  public final org.libpag.PAGImageView loginSkitLoad;

  @NonNull
  public final android.widget.TextView loginUserProtocol;

  @NonNull
  public final android.widget.TextView loginVerificationCode;

  /**
   * Declared as an EditText, so callers receive EditText methods rather than those of a button
   * type.
   */
  @NonNull
  public final android.widget.EditText userProtocolNoButton;

  @NonNull
  public final android.widget.LinearLayout userProtocolYesButton;

  @NonNull
  public final android.widget.TextView viewD7;

  @NonNull
  public final android.widget.RelativeLayout viewE7;

  @NonNull
  public final android.widget.RelativeLayout viewMc;

  @NonNull
  public final android.widget.ImageView viewMh;

  @NonNull
  public final android.widget.ImageView viewNh;

  /**
   * All twenty-three views are passed positionally. Several share a type, such as the
   * RelativeLayouts and ImageViews, so a reordered argument would compile but bind the wrong view.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RelativeLayout loginButtonYes,
      android.widget.TextView loginGetCode,
      android.widget.LinearLayout loginGetback,
      android.widget.LinearLayout viewP6,
      android.widget.ImageView viewQ6,
      android.widget.TextView loginPhoneButton,
      android.widget.ImageView viewS6,
      android.widget.RelativeLayout viewT6,
      android.widget.TextView viewU6,
      android.widget.RelativeLayout viewV6,
      android.widget.EditText loginPhoneNumber,
      android.widget.ImageView loginPhoneNumberDelete,
      android.widget.TextView loginPrivacyPolicy,
      org.libpag.PAGImageView loginSkitLoad,
      android.widget.TextView loginUserProtocol,
      android.widget.TextView loginVerificationCode,
      android.widget.EditText userProtocolNoButton,
      android.widget.LinearLayout userProtocolYesButton,
      android.widget.TextView viewD7,
      android.widget.RelativeLayout viewE7,
      android.widget.RelativeLayout viewMc,
      android.widget.ImageView viewMh,
      android.widget.ImageView viewNh) {
    // Runs the parent setup with the component, root and tracked-field count before any view field
    // is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButtonYes = loginButtonYes;
    this.loginGetCode = loginGetCode;
    this.loginGetback = loginGetback;
    this.viewP6 = viewP6;
    this.viewQ6 = viewQ6;
    this.loginPhoneButton = loginPhoneButton;
    this.viewS6 = viewS6;
    this.viewT6 = viewT6;
    this.viewU6 = viewU6;
    this.viewV6 = viewV6;
    this.loginPhoneNumber = loginPhoneNumber;
    this.loginPhoneNumberDelete = loginPhoneNumberDelete;
    this.loginPrivacyPolicy = loginPrivacyPolicy;
    this.loginSkitLoad = loginSkitLoad;
    this.loginUserProtocol = loginUserProtocol;
    this.loginVerificationCode = loginVerificationCode;
    this.userProtocolNoButton = userProtocolNoButton;
    this.userProtocolYesButton = userProtocolYesButton;
    this.viewD7 = viewD7;
    this.viewE7 = viewE7;
    this.viewMc = viewMc;
    this.viewMh = viewMh;
    this.viewNh = viewNh;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component. If attachToRoot is true and root is non-null, the new tree
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Deprecated, yet the non-deprecated overload above funnels into this single inflateInternal
    // call.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree that the caller must attach
    // itself, for example through setContentView.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    // Supplies the default component so callers need only the view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up by R.layout.activity_login, so view is expected to be the root of that layout. The
    // result is cast to this type.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
