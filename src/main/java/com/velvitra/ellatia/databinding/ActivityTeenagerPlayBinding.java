/*
 * Abstract binding for the activity_teenager_play layout with two views, a TeenagerTitleView from
 * the xyz.doikki video player library and an androidx ViewPager2. It also provides static
 * factories that inflate the layout or bind to an existing view. ActivityTeenagerPlayBindingImpl
 * extends it and pulls both views out of the inflated hierarchy by id.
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

public abstract class ActivityTeenagerPlayBinding extends ViewDataBinding {
  @NonNull
  public final xyz.doikki.videoplayer.ui.teenager.TeenagerTitleView titleView;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  /**
   * ActivityTeenagerPlayBindingImpl passes slot 1 of its bindings array as titleView and slot 2 as
   * viewPager, so this parameter order must stay in step with that mapping.
   */
  protected ActivityTeenagerPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      xyz.doikki.videoplayer.ui.teenager.TeenagerTitleView titleView,
      androidx.viewpager2.widget.ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityTeenagerPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeenagerPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the binding created for R.layout.activity_teenager_play, typed as this abstract
    // class.
    return ViewDataBinding.<ActivityTeenagerPlayBinding>inflateInternal(inflater, R.layout.activity_teenager_play, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTeenagerPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeenagerPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Unattached inflation, with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityTeenagerPlayBinding>inflateInternal(inflater, R.layout.activity_teenager_play, null, false, component);
  }

  public static ActivityTeenagerPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTeenagerPlayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_teenager_play.
    return (ActivityTeenagerPlayBinding)bind(component, view, R.layout.activity_teenager_play);
  }
}
