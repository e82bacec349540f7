/*
 * Collects six views of the dialog_chose_video_type layout, namely closeButton, trailerButton and
 * vlogButton plus the text views viewN8, viewO8 and viewU8, and offers static inflate and bind
 * entry points for that layout. Every entry point ends in one of two deprecated overloads, which
 * pass the layout id and a binding component to ViewDataBinding.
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

public abstract class DialogChoseVideoTypeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView closeButton;

  @NonNull
  public final android.widget.ImageView trailerButton;

  @NonNull
  public final android.widget.TextView vlogButton;

  @NonNull
  public final android.widget.TextView viewN8;

  @NonNull
  public final android.widget.TextView viewO8;

  @NonNull
  public final android.widget.TextView viewU8;

  /**
   * trailerButton is an ImageView while the other five are TextViews, so a caller passing views in
   * order must keep an ImageView in the second position.
   */
  protected DialogChoseVideoTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView closeButton,
      android.widget.ImageView trailerButton,
      android.widget.TextView vlogButton,
      android.widget.TextView viewN8,
      android.widget.TextView viewO8,
      android.widget.TextView viewU8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.trailerButton = trailerButton;
    this.vlogButton = vlogButton;
    this.viewN8 = viewN8;
    this.viewO8 = viewO8;
    this.viewU8 = viewU8;
  }

  @NonNull
  public static DialogChoseVideoTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, so any component installed with
    // DataBindingUtil.setDefaultComponent applies here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChoseVideoTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogChoseVideoTypeBinding>inflateInternal(inflater, R.layout.dialog_chose_video_type, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChoseVideoTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChoseVideoTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The root is returned detached; whoever shows it must add it to a window or a parent.
    return ViewDataBinding.<DialogChoseVideoTypeBinding>inflateInternal(inflater, R.layout.dialog_chose_video_type, null, false, component);
  }

  public static DialogChoseVideoTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChoseVideoTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an existing view of dialog_chose_video_type and casts the result to this type.
    return (DialogChoseVideoTypeBinding)bind(component, view, R.layout.dialog_chose_video_type);
  }
}
