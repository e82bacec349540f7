/*
 * Keeps final references to ten views of the activity_teenager_status layout: a CheckBox, seven
 * TextViews, a LinearLayout and a CustomerTitle view. It offers static factories to inflate that
 * layout or bind an existing view to it. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to deprecated overloads that call ViewDataBinding with
 * R.layout.activity_teenager_status.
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

public abstract class ActivityTeenagerStatusBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox agreeCheckBox;

  /**
   * The ordinal text fields are declared alphabetically rather than numerically (eighth, fifth,
   * fourth, second, seventh, sixth, third), and there is no first; the constructor takes them in
   * the same order.
   */
  @NonNull
  public final android.widget.TextView eighthText;

  @NonNull
  public final android.widget.TextView fifthText;

  @NonNull
  public final android.widget.TextView fourthText;

  @NonNull
  public final android.widget.LinearLayout rowLayout;

  @NonNull
  public final android.widget.TextView secondText;

  @NonNull
  public final android.widget.TextView seventhText;

  @NonNull
  public final android.widget.TextView sixthText;

  @NonNull
  public final android.widget.TextView thirdText;

  @NonNull
  public final com.velvitra.ellatia.ui.custom.CustomerTitle titleBar;

  /**
   * Seven parameters are TextView, so swapping two of them in the subclass call still compiles;
   * keep exactly this order.
   */
  protected ActivityTeenagerStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.CheckBox agreeCheckBox,
      android.widget.TextView eighthText,
      android.widget.TextView fifthText,
      android.widget.TextView fourthText,
      android.widget.LinearLayout rowLayout,
      android.widget.TextView secondText,
      android.widget.TextView seventhText,
      android.widget.TextView sixthText,
      android.widget.TextView thirdText,
      com.velvitra.ellatia.ui.custom.CustomerTitle titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeCheckBox = agreeCheckBox;
    this.eighthText = eighthText;
    this.fifthText = fifthText;
    this.fourthText = fourthText;
    this.rowLayout = rowLayout;
    this.secondText = secondText;
    this.seventhText = seventhText;
    this.sixthText = sixthText;
    this.thirdText = thirdText;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityTeenagerStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component. A non-null root supplies layout parameters, and attachToRoot
    // decides whether the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeenagerStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTeenagerStatusBinding>inflateInternal(inflater, R.layout.activity_teenager_status, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTeenagerStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeenagerStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation, so the returned root has no parent.
    return ViewDataBinding.<ActivityTeenagerStatusBinding>inflateInternal(inflater, R.layout.activity_teenager_status, null, false, component);
  }

  public static ActivityTeenagerStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTeenagerStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_teenager_status.
    return (ActivityTeenagerStatusBinding)bind(component, view, R.layout.activity_teenager_status);
  }
}
