/*
 * Holds typed references to the views of layout activity_consumption_message: a top bar with a
 * back image, an empty-state LinearLayout, a RecyclerView and a loading row holding a
 * PAGImageView. The static inflate overloads create the layout and return this binding, and bind
 * wraps a view already inflated from it. Fields are assigned only in the protected constructor,
 * which the concrete subclass calls.
 */
package com.velvitra.ellatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitra.ellatia.R;

import org.libpag.PAGImageView;

public abstract class ActivityConsumptionMessageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView consumptionBack;

  @NonNull
  public final LinearLayout consumptionLoadLinearLayout;

  @NonNull
  public final PAGImageView consumptionLoadPAG;

  @NonNull
  public final LinearLayout consumptionMessageNull;

  @NonNull
  public final RelativeLayout consumptionMessageTop;

  @NonNull
  public final RecyclerView consumptionRecyclerView;

  /**
   * Parameters are in alphabetical order by field name, not in layout order. Callers must pass
   * views in exactly this order; the two LinearLayout parameters share a type, so swapping them
   * would still compile.
   */
  protected ActivityConsumptionMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView consumptionBack, LinearLayout consumptionLoadLinearLayout,
      PAGImageView consumptionLoadPAG, LinearLayout consumptionMessageNull,
      RelativeLayout consumptionMessageTop, RecyclerView consumptionRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.consumptionBack = consumptionBack;
    this.consumptionLoadLinearLayout = consumptionLoadLinearLayout;
    this.consumptionLoadPAG = consumptionLoadPAG;
    this.consumptionMessageNull = consumptionMessageNull;
    this.consumptionMessageTop = consumptionMessageTop;
    this.consumptionRecyclerView = consumptionRecyclerView;
  }

  /**
   * Uses DataBindingUtil.getDefaultComponent(). root may be null, and attachToRoot set to true
   * adds the inflated tree to root.
   */
  @NonNull
  public static ActivityConsumptionMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConsumptionMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityConsumptionMessageBinding>inflateInternal(inflater, R.layout.activity_consumption_message, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so the caller must place the root view
   * itself.
   */
  @NonNull
  public static ActivityConsumptionMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConsumptionMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityConsumptionMessageBinding>inflateInternal(inflater, R.layout.activity_consumption_message, null, false, component);
  }

  /**
   * The view must come from activity_consumption_message, because that layout id is passed along
   * with it.
   */
  public static ActivityConsumptionMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConsumptionMessageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityConsumptionMessageBinding)bind(component, view, R.layout.activity_consumption_message);
  }
}
