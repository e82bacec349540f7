/*
 * Holds final references to twenty views of activity_novel_main_new. Among them are a
 * MyNovelReaderView, the RelativeLayout rootLayout, four ViewRadiusBorder views and ten TextViews.
 * Instances come from the static factories, never from the protected constructor directly. Each
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.activity_novel_main_new.
 * Each bind overload wraps a tree already inflated from that layout, and both use the default
 * component when none is given.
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

public abstract class ActivityNovelMainNewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.LinearLayout layoutBottom;

  @NonNull
  public final android.widget.LinearLayout layoutNetError;

  @NonNull
  public final android.widget.LinearLayout layoutSetting;

  /**
   * The single MyNovelReaderView in this layout.
   */
  @NonNull
  public final com.velvitra.ellatia.ui.novel.MyNovelReaderView readView;

  @NonNull
  public final android.widget.RelativeLayout rootLayout;

  @NonNull
  public final android.widget.TextView tvBackgroundLabel;

  @NonNull
  public final android.widget.TextView tvFontSizeLabel;

  @NonNull
  public final android.widget.TextView tvOffShelfTip;

  @NonNull
  public final android.widget.TextView tvRetry;

  @NonNull
  public final android.widget.TextView tvSubtitle;

  @NonNull
  public final android.widget.TextView tvTextSize;

  @NonNull
  public final android.widget.TextView tvTextSizeDown;

  @NonNull
  public final android.widget.TextView tvTextSizeUp;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * themeOption1 to themeOption4 are four distinct ViewRadiusBorder views, passed in numeric
   * order.
   */
  @NonNull
  public final com.velvitra.ellatia.view.ViewRadiusBorder themeOption1;

  @NonNull
  public final com.velvitra.ellatia.view.ViewRadiusBorder themeOption2;

  @NonNull
  public final com.velvitra.ellatia.view.ViewRadiusBorder themeOption3;

  @NonNull
  public final com.velvitra.ellatia.view.ViewRadiusBorder themeOption4;

  /**
   * Declared last and passed last, after the themeOption views, even though it is a LinearLayout
   * like those above.
   */
  @NonNull
  public final android.widget.LinearLayout layoutTopBar;

  /**
   * The subclass must pass all twenty views in this order. Ten TextViews sit in a row, and
   * layoutTopBar comes after the themeOption views, so a misplaced argument can compile and bind
   * the wrong view.
   */
  protected ActivityNovelMainNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivBack,
      android.widget.LinearLayout layoutBottom,
      android.widget.LinearLayout layoutNetError,
      android.widget.LinearLayout layoutSetting,
      com.velvitra.ellatia.ui.novel.MyNovelReaderView readView,
      android.widget.RelativeLayout rootLayout,
      android.widget.TextView tvBackgroundLabel,
      android.widget.TextView tvFontSizeLabel,
      android.widget.TextView tvOffShelfTip,
      android.widget.TextView tvRetry,
      android.widget.TextView tvSubtitle,
      android.widget.TextView tvTextSize,
      android.widget.TextView tvTextSizeDown,
      android.widget.TextView tvTextSizeUp,
      android.widget.TextView tvTitle,
      com.velvitra.ellatia.view.ViewRadiusBorder themeOption1,
      com.velvitra.ellatia.view.ViewRadiusBorder themeOption2,
      com.velvitra.ellatia.view.ViewRadiusBorder themeOption3,
      com.velvitra.ellatia.view.ViewRadiusBorder themeOption4,
      android.widget.LinearLayout layoutTopBar) {
    // Java requires the parent constructor before the field assignments.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.layoutBottom = layoutBottom;
    this.layoutNetError = layoutNetError;
    this.layoutSetting = layoutSetting;
    this.readView = readView;
    this.rootLayout = rootLayout;
    this.tvBackgroundLabel = tvBackgroundLabel;
    this.tvFontSizeLabel = tvFontSizeLabel;
    this.tvOffShelfTip = tvOffShelfTip;
    this.tvRetry = tvRetry;
    this.tvSubtitle = tvSubtitle;
    this.tvTextSize = tvTextSize;
    this.tvTextSizeDown = tvTextSizeDown;
    this.tvTextSizeUp = tvTextSizeUp;
    this.tvTitle = tvTitle;
    this.themeOption1 = themeOption1;
    this.themeOption2 = themeOption2;
    this.themeOption3 = themeOption3;
    this.themeOption4 = themeOption4;
    this.layoutTopBar = layoutTopBar;
  }

  /**
   * attachToRoot true adds the tree to root; false uses root only for layout params.
   */
  @NonNull
  public static ActivityNovelMainNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form with an explicit component object.
   */
  @NonNull
  @Deprecated
  public static ActivityNovelMainNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNovelMainNewBinding>inflateInternal(inflater, R.layout.activity_novel_main_new, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, via the component overload.
   */
  @NonNull
  public static ActivityNovelMainNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNovelMainNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityNovelMainNewBinding>inflateInternal(inflater, R.layout.activity_novel_main_new, null, false, component);
  }

  /**
   * view must already be the root of an activity_novel_main_new tree.
   */
  public static ActivityNovelMainNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNovelMainNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed by this layout's id.
    return (ActivityNovelMainNewBinding)bind(component, view, R.layout.activity_novel_main_new);
  }
}
