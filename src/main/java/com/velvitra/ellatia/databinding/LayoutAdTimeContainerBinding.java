/*
 * Exposes the seven views of layout_ad_time_container, a LinearLayout and six TextViews, as final
 * fields, with no bindable variables. The constructor only stores the views the subclass passes
 * in, and LayoutAdTimeContainerBindingImpl maps them from ids. Code using this binding therefore
 * reads the fields and sets text or listeners itself. The inflate overloads build
 * R.layout.layout_ad_time_container, and the bind overloads wrap a view already inflated from it,
 * each using the default DataBindingComponent unless one is passed.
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

public abstract class LayoutAdTimeContainerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout adTimeLayout;

  @NonNull
  public final android.widget.TextView adTimeText;

  @NonNull
  public final android.widget.TextView countdownText;

  @NonNull
  public final android.widget.TextView freeButton;

  @NonNull
  public final android.widget.TextView rechargeButton;

  @NonNull
  public final android.widget.TextView rewardButton;

  @NonNull
  public final android.widget.TextView unlockButton;

  /**
   * Parameter order must match the subclass call: the LinearLayout comes first, then the six
   * TextViews in field order.
   */
  protected LayoutAdTimeContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout adTimeLayout,
      android.widget.TextView adTimeText,
      android.widget.TextView countdownText,
      android.widget.TextView freeButton,
      android.widget.TextView rechargeButton,
      android.widget.TextView rewardButton,
      android.widget.TextView unlockButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adTimeLayout = adTimeLayout;
    this.adTimeText = adTimeText;
    this.countdownText = countdownText;
    this.freeButton = freeButton;
    this.rechargeButton = rechargeButton;
    this.rewardButton = rewardButton;
    this.unlockButton = unlockButton;
  }

  @NonNull
  public static LayoutAdTimeContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAdTimeContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the result is added to root; with false, root, if not null, only
    // supplies layout params.
    return ViewDataBinding.<LayoutAdTimeContainerBinding>inflateInternal(inflater, R.layout.layout_ad_time_container, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAdTimeContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAdTimeContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent, so the caller attaches the returned root view.
    return ViewDataBinding.<LayoutAdTimeContainerBinding>inflateInternal(inflater, R.layout.layout_ad_time_container, null, false, component);
  }

  public static LayoutAdTimeContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAdTimeContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for this view and layout id, so the view must come from
    // layout_ad_time_container.
    return (LayoutAdTimeContainerBinding)bind(component, view, R.layout.layout_ad_time_container);
  }
}
