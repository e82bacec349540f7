/*
 * Declares the typed handle for the item_gold_details layout: two TextViews, plus three bindable
 * values, a record, an icon drawable and an integer, whose setters are abstract. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.item_gold_details. The bind
 * overloads wrap a view already built from that layout. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent().
 */
package com.velvitra.ellatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.Bindable;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.api.AccountRecordApi;

public abstract class ItemGoldDetailsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView firstTextView;

  @NonNull
  public final android.widget.TextView secondTextView;

  @Bindable
  protected AccountRecordApi.RecordBean mRecord;

  @Bindable
  protected android.graphics.drawable.Drawable mIcon;

  /**
   * getPosition returns this field, so in this class the position and mCount are the same value,
   * zero until something stores one.
   */
  @Bindable
  protected int mCount;

  /**
   * Both TextViews are kept in final fields, so they cannot be swapped after construction;
   * _localFieldCount goes straight to ViewDataBinding.
   */
  protected ItemGoldDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView firstTextView,
      android.widget.TextView secondTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }

  public abstract void setRecord(@Nullable AccountRecordApi.RecordBean record);

  @Nullable public AccountRecordApi.RecordBean getRecord() {
    return mRecord;
  }

  public abstract void setIcon(@Nullable android.graphics.drawable.Drawable icon);

  @Nullable public android.graphics.drawable.Drawable getIcon() {
    return mIcon;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mCount;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root, if not null,
   * only supplies layout params.
   */
  @NonNull
  public static ItemGoldDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoldDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGoldDetailsBinding>inflateInternal(inflater, R.layout.item_gold_details, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGoldDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoldDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false, so the caller must add the returned root view to a parent
    // itself.
    return ViewDataBinding.<ItemGoldDetailsBinding>inflateInternal(inflater, R.layout.item_gold_details, null, false, component);
  }

  public static ItemGoldDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGoldDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_gold_details, the layout id passed here.
    return (ItemGoldDetailsBinding)bind(component, view, R.layout.item_gold_details);
  }
}
