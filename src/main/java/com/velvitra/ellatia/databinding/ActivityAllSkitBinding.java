/*
 * Holds typed references to the views of layout activity_all_skit: a back image, a header image, a
 * RecyclerView and a loading row holding a PAGImageView. The static inflate overloads create the
 * layout and return this binding, while bind wraps a view already inflated from that layout. The
 * concrete subclass fills the fields.
 */
package com.velvitra.ellatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitra.ellatia.R;

import org.libpag.PAGImageView;

public abstract class ActivityAllSkitBinding extends ViewDataBinding {
  @NonNull
  public final ImageView allSkitBack;

  @NonNull
  public final ImageView allSkitImage;

  @NonNull
  public final PAGImageView allSkitLoad;

  @NonNull
  public final LinearLayout allSkitLoadLl;

  @NonNull
  public final RecyclerView allSkitRecycleview;

  /**
   * Fields are final and set only here. The subclass passes each view cast from its slot array, so
   * the argument order must match these parameters.
   */
  protected ActivityAllSkitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView allSkitBack, ImageView allSkitImage, PAGImageView allSkitLoad,
      LinearLayout allSkitLoadLl, RecyclerView allSkitRecycleview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allSkitBack = allSkitBack;
    this.allSkitImage = allSkitImage;
    this.allSkitLoad = allSkitLoad;
    this.allSkitLoadLl = allSkitLoadLl;
    this.allSkitRecycleview = allSkitRecycleview;
  }

  /**
   * Delegates with DataBindingUtil.getDefaultComponent(). When attachToRoot is true, the inflated
   * tree is added to root.
   */
  @NonNull
  public static ActivityAllSkitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAllSkitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAllSkitBinding>inflateInternal(inflater, R.layout.activity_all_skit, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so no parent layout params apply; the caller must
   * add the root view itself.
   */
  @NonNull
  public static ActivityAllSkitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAllSkitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAllSkitBinding>inflateInternal(inflater, R.layout.activity_all_skit, null, false, component);
  }

  /**
   * The view must be the root of an activity_all_skit layout, because the layout id is passed with
   * it to ViewDataBinding.bind.
   */
  public static ActivityAllSkitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAllSkitBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAllSkitBinding)bind(component, view, R.layout.activity_all_skit);
  }
}
