/*
 * Holds the views of the activity_customer_service layout, including a WebView, two
 * icon-and-layout pairs and several TextViews, and creates them by inflating that layout or by
 * binding to a view already inflated from it. There is no bindable variable, so the binding only
 * hands out these views; overloads without a component pass DataBindingUtil's default component to
 * the ones that do the work.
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

public abstract class ActivityCustomerServiceBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout backLayout;

  @NonNull
  public final android.widget.ImageView customerServiceBack;

  /**
   * Typed as a plain View, so it offers only View methods, such as click listeners, unless cast.
   */
  @NonNull
  public final android.view.View customerServiceCopy;

  @NonNull
  public final android.widget.ImageView customerServiceHead;

  @NonNull
  public final android.widget.ImageView firstIcon;

  @NonNull
  public final android.widget.LinearLayout firstLayout;

  @NonNull
  public final android.widget.TextView footerText;

  @NonNull
  public final android.widget.TextView rightText;

  @NonNull
  public final android.widget.ImageView secondIcon;

  @NonNull
  public final android.widget.LinearLayout secondLayout;

  /**
   * A WebView held by the binding; the binding neither loads content into it nor releases it.
   */
  @NonNull
  public final android.webkit.WebView webContent;

  @NonNull
  public final android.widget.TextView wechatNumber;

  /**
   * Twelve views arrive in field order; _localFieldCount counts the observable fields a subclass
   * watches.
   */
  protected ActivityCustomerServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout backLayout,
      android.widget.ImageView customerServiceBack,
      android.view.View customerServiceCopy,
      android.widget.ImageView customerServiceHead,
      android.widget.ImageView firstIcon,
      android.widget.LinearLayout firstLayout,
      android.widget.TextView footerText,
      android.widget.TextView rightText,
      android.widget.ImageView secondIcon,
      android.widget.LinearLayout secondLayout,
      android.webkit.WebView webContent,
      android.widget.TextView wechatNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backLayout = backLayout;
    this.customerServiceBack = customerServiceBack;
    this.customerServiceCopy = customerServiceCopy;
    this.customerServiceHead = customerServiceHead;
    this.firstIcon = firstIcon;
    this.firstLayout = firstLayout;
    this.footerText = footerText;
    this.rightText = rightText;
    this.secondIcon = secondIcon;
    this.secondLayout = secondLayout;
    this.webContent = webContent;
    this.wechatNumber = wechatNumber;
  }

  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot passes through: true adds the inflated tree to root, false only borrows root
    // for the layout parameters.
    return ViewDataBinding.<ActivityCustomerServiceBinding>inflateInternal(inflater, R.layout.activity_customer_service, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and leaves the root unattached for the caller to add.
    return ViewDataBinding.<ActivityCustomerServiceBinding>inflateInternal(inflater, R.layout.activity_customer_service, null, false, component);
  }

  public static ActivityCustomerServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomerServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from activity_customer_service and casts the binding found
    // for it.
    return (ActivityCustomerServiceBinding)bind(component, view, R.layout.activity_customer_service);
  }
}
