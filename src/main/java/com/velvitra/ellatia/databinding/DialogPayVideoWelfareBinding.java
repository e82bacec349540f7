/*
 * Declares the three view references of the dialog_pay_video_welfare layout and the static entry
 * points that create a binding for it. Every inflate overload ends in inflateInternal with that
 * layout id. Overloads without a component argument pass DataBindingUtil's default component. The
 * bind methods cast the library's lookup result to this type, and DialogPayVideoWelfareBindingImpl
 * supplies the views through the protected constructor.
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

public abstract class DialogPayVideoWelfareBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout closeIcon;

  @NonNull
  public final android.widget.ImageView giftImage;

  @NonNull
  public final android.widget.TextView titleText;

  /**
   * Receives views the subclass has already looked up; _localFieldCount is the number of observed
   * fields, and the shown subclass passes 0.
   */
  protected DialogPayVideoWelfareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout closeIcon,
      android.widget.ImageView giftImage,
      android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.giftImage = giftImage;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogPayVideoWelfareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component so that this overload and the deprecated one share a single
    // inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPayVideoWelfareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated root, and it becomes the parent only when
    // attachToRoot is true.
    return ViewDataBinding.<DialogPayVideoWelfareBinding>inflateInternal(inflater, R.layout.dialog_pay_video_welfare, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPayVideoWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPayVideoWelfareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // itself.
    return ViewDataBinding.<DialogPayVideoWelfareBinding>inflateInternal(inflater, R.layout.dialog_pay_video_welfare, null, false, component);
  }

  public static DialogPayVideoWelfareBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPayVideoWelfareBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view should come from the dialog_pay_video_welfare
    // layout.
    return (DialogPayVideoWelfareBinding)bind(component, view, R.layout.dialog_pay_video_welfare);
  }
}
