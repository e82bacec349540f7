/*
 * Holds final references to eighteen views of activity_novel_main, including a PageView (viewHc),
 * four ViewRadiusBorder views, eight TextViews and three LinearLayouts. Those references are
 * filled once by a subclass through the protected constructor. Instances come from the static
 * factories. inflate builds the tree from R.layout.activity_novel_main through
 * ViewDataBinding.inflateInternal. bind attaches to a tree already built from that layout, and
 * both fall back to DataBindingUtil's default component.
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

public abstract class ActivityNovelMainBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView viewA5;

  @NonNull
  public final android.widget.LinearLayout viewW6;

  @NonNull
  public final android.widget.LinearLayout viewY6;

  @NonNull
  public final android.widget.LinearLayout viewB7;

  /**
   * The only PageView in this layout; its package lies outside the app's own packages.
   */
  @NonNull
  public final com.galrario.reader.view.PageView viewHc;

  @NonNull
  public final android.widget.RelativeLayout rootLayout;

  @NonNull
  public final android.widget.TextView viewIg;

  @NonNull
  public final android.widget.TextView viewOg;

  @NonNull
  public final android.widget.TextView viewSg;

  @NonNull
  public final android.widget.TextView viewVg;

  @NonNull
  public final android.widget.TextView viewWg;

  @NonNull
  public final android.widget.TextView viewXg;

  @NonNull
  public final android.widget.TextView viewJj;

  @NonNull
  public final android.widget.TextView viewKj;

  /**
   * viewPj through viewSj are four separate ViewRadiusBorder instances passed last, in that order.
   */
  @NonNull
  public final com.velvitra.ellatia.view.ViewRadiusBorder viewPj;

  @NonNull
  public final com.velvitra.ellatia.view.ViewRadiusBorder viewQj;

  @NonNull
  public final com.velvitra.ellatia.view.ViewRadiusBorder viewRj;

  @NonNull
  public final com.velvitra.ellatia.view.ViewRadiusBorder viewSj;

  /**
   * The subclass must pass views in exactly this order; eight TextViews sit in a row, so swapping
   * any two compiles yet binds the wrong view.
   */
  protected ActivityNovelMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView viewA5,
      android.widget.LinearLayout viewW6,
      android.widget.LinearLayout viewY6,
      android.widget.LinearLayout viewB7,
      com.galrario.reader.view.PageView viewHc,
      android.widget.RelativeLayout rootLayout,
      android.widget.TextView viewIg,
      android.widget.TextView viewOg,
      android.widget.TextView viewSg,
      android.widget.TextView viewVg,
      android.widget.TextView viewWg,
      android.widget.TextView viewXg,
      android.widget.TextView viewJj,
      android.widget.TextView viewKj,
      com.velvitra.ellatia.view.ViewRadiusBorder viewPj,
      com.velvitra.ellatia.view.ViewRadiusBorder viewQj,
      com.velvitra.ellatia.view.ViewRadiusBorder viewRj,
      com.velvitra.ellatia.view.ViewRadiusBorder viewSj) {
    // Parent constructor first, as Java requires; the view fields follow.
    super(_bindingComponent, _root, _localFieldCount);
    this.viewA5 = viewA5;
    this.viewW6 = viewW6;
    this.viewY6 = viewY6;
    this.viewB7 = viewB7;
    this.viewHc = viewHc;
    this.rootLayout = rootLayout;
    this.viewIg = viewIg;
    this.viewOg = viewOg;
    this.viewSg = viewSg;
    this.viewVg = viewVg;
    this.viewWg = viewWg;
    this.viewXg = viewXg;
    this.viewJj = viewJj;
    this.viewKj = viewKj;
    this.viewPj = viewPj;
    this.viewQj = viewQj;
    this.viewRj = viewRj;
    this.viewSj = viewSj;
  }

  /**
   * With attachToRoot false, root only supplies layout params; with true, the tree is added to
   * root.
   */
  @NonNull
  public static ActivityNovelMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload with an explicit component.
   */
  @NonNull
  @Deprecated
  public static ActivityNovelMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNovelMainBinding>inflateInternal(inflater, R.layout.activity_novel_main, root, attachToRoot, component);
  }

  /**
   * No parent and no attach, so the caller adds the returned root itself.
   */
  @NonNull
  public static ActivityNovelMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNovelMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityNovelMainBinding>inflateInternal(inflater, R.layout.activity_novel_main, null, false, component);
  }

  /**
   * view must already be the root of an activity_novel_main tree.
   */
  public static ActivityNovelMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNovelMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast is valid because the lookup uses this layout's id.
    return (ActivityNovelMainBinding)bind(component, view, R.layout.activity_novel_main);
  }
}
