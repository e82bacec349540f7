/*
 * Holds final references to sixteen views of activity_order_for_goods_details. They include ten
 * TextViews, two ImageViews, three LinearLayouts and a RelativeLayout. Instances come only from
 * the static factories, since the constructor is protected and the class abstract. inflate runs
 * ViewDataBinding.inflateInternal on R.layout.activity_order_for_goods_details. bind wraps a view
 * already inflated from that layout, and both use the default component when none is passed.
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

public abstract class ActivityOrderForGoodsDetailsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView amountText;

  @NonNull
  public final android.widget.TextView createTimeText;

  @NonNull
  public final android.widget.ImageView backButton;

  @NonNull
  public final android.widget.LinearLayout giveLayout;

  @NonNull
  public final android.widget.TextView giveText;

  @NonNull
  public final android.widget.ImageView coverImage;

  /**
   * repayButton is typed LinearLayout, not a Button, so only View and LinearLayout methods apply.
   */
  @NonNull
  public final android.widget.LinearLayout repayButton;

  @NonNull
  public final android.widget.TextView nameText;

  @NonNull
  public final android.widget.TextView orderIdText;

  @NonNull
  public final android.widget.LinearLayout viewPb;

  @NonNull
  public final android.widget.TextView orderTypeText;

  @NonNull
  public final android.widget.TextView payChannelText;

  @NonNull
  public final android.widget.RelativeLayout viewSb;

  @NonNull
  public final android.widget.TextView statusText;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView viewUb;

  /**
   * The subclass must pass the sixteen views in this order. The TextViews come in runs, such as
   * orderTypeText and payChannelText, so a swapped pair compiles yet binds the wrong view.
   */
  protected ActivityOrderForGoodsDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView amountText,
      android.widget.TextView createTimeText,
      android.widget.ImageView backButton,
      android.widget.LinearLayout giveLayout,
      android.widget.TextView giveText,
      android.widget.ImageView coverImage,
      android.widget.LinearLayout repayButton,
      android.widget.TextView nameText,
      android.widget.TextView orderIdText,
      android.widget.LinearLayout viewPb,
      android.widget.TextView orderTypeText,
      android.widget.TextView payChannelText,
      android.widget.RelativeLayout viewSb,
      android.widget.TextView statusText,
      android.widget.TextView titleText,
      android.widget.TextView viewUb) {
    // Parent constructor runs first, as Java requires; the field assignments follow.
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.createTimeText = createTimeText;
    this.backButton = backButton;
    this.giveLayout = giveLayout;
    this.giveText = giveText;
    this.coverImage = coverImage;
    this.repayButton = repayButton;
    this.nameText = nameText;
    this.orderIdText = orderIdText;
    this.viewPb = viewPb;
    this.orderTypeText = orderTypeText;
    this.payChannelText = payChannelText;
    this.viewSb = viewSb;
    this.statusText = statusText;
    this.titleText = titleText;
    this.viewUb = viewUb;
  }

  /**
   * attachToRoot true adds the tree to root; false uses root only for layout params.
   */
  @NonNull
  public static ActivityOrderForGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload with an explicit component object.
   */
  @NonNull
  @Deprecated
  public static ActivityOrderForGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderForGoodsDetailsBinding>inflateInternal(inflater, R.layout.activity_order_for_goods_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ActivityOrderForGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderForGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes null and false, so the returned root is detached.
    return ViewDataBinding.<ActivityOrderForGoodsDetailsBinding>inflateInternal(inflater, R.layout.activity_order_for_goods_details, null, false, component);
  }

  /**
   * view must already be the root of this layout's inflated tree.
   */
  public static ActivityOrderForGoodsDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderForGoodsDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast holds because the lookup is keyed by this layout id.
    return (ActivityOrderForGoodsDetailsBinding)bind(component, view, R.layout.activity_order_for_goods_details);
  }
}
