/*
 * Keeps final references to thirteen views of the activity_teen_mode layout: one ImageView, eleven
 * TextViews and one EditText. It offers static factories that inflate that layout or bind a view
 * already inflated from it. Overloads without a component argument add
 * DataBindingUtil.getDefaultComponent() and forward to deprecated overloads that hand
 * R.layout.activity_teen_mode to ViewDataBinding.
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

public abstract class ActivityTeenModeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView viewN;

  @NonNull
  public final android.widget.TextView actionText;

  @NonNull
  public final android.widget.TextView backButton;

  @NonNull
  public final android.widget.TextView descriptionText;

  /**
   * The digit fields are declared in the order Four, One, Three, Two, and the constructor takes
   * them in that same order. A subclass passing them in numeric order would swap the digits
   * without any compile error.
   */
  @NonNull
  public final android.widget.TextView digitFour;

  @NonNull
  public final android.widget.TextView digitOne;

  @NonNull
  public final android.widget.TextView digitThree;

  @NonNull
  public final android.widget.TextView digitTwo;

  /**
   * passwordInput is the only EditText in this binding.
   */
  @NonNull
  public final android.widget.EditText passwordInput;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView viewCh;

  @NonNull
  public final android.widget.TextView viewIi;

  @NonNull
  public final android.widget.TextView viewJi;

  /**
   * Most parameters are TextView, so the compiler cannot catch two of them swapped in the subclass
   * call; keep exactly this order.
   */
  protected ActivityTeenModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView viewN,
      android.widget.TextView actionText,
      android.widget.TextView backButton,
      android.widget.TextView descriptionText,
      android.widget.TextView digitFour,
      android.widget.TextView digitOne,
      android.widget.TextView digitThree,
      android.widget.TextView digitTwo,
      android.widget.EditText passwordInput,
      android.widget.TextView titleText,
      android.widget.TextView viewCh,
      android.widget.TextView viewIi,
      android.widget.TextView viewJi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewN = viewN;
    this.actionText = actionText;
    this.backButton = backButton;
    this.descriptionText = descriptionText;
    this.digitFour = digitFour;
    this.digitOne = digitOne;
    this.digitThree = digitThree;
    this.digitTwo = digitTwo;
    this.passwordInput = passwordInput;
    this.titleText = titleText;
    this.viewCh = viewCh;
    this.viewIi = viewIi;
    this.viewJi = viewJi;
  }

  @NonNull
  public static ActivityTeenModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeenModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_teen_mode and adds it to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityTeenModeBinding>inflateInternal(inflater, R.layout.activity_teen_mode, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTeenModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeenModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and does not attach, so the caller places the returned root view.
    return ViewDataBinding.<ActivityTeenModeBinding>inflateInternal(inflater, R.layout.activity_teen_mode, null, false, component);
  }

  public static ActivityTeenModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTeenModeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_teen_mode.
    return (ActivityTeenModeBinding)bind(component, view, R.layout.activity_teen_mode);
  }
}
