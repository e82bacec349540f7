/*
 * Holds final references to seven views of the activity_video_upload layout, two of them typed
 * only as View, and provides static creation methods. The inflate overloads create a new tree from
 * the layout resource through ViewDataBinding.inflateInternal, the bind overloads wrap an existing
 * tree, and the forms without a component pass DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityVideoUploadBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View back;

  @NonNull
  public final android.widget.TextView contentInput;

  @NonNull
  public final android.widget.TextView relatedSkit;

  @NonNull
  public final android.view.View submit;

  @NonNull
  public final android.widget.ImageView videoCover;

  @NonNull
  public final android.widget.TextView videoType;

  @NonNull
  public final android.widget.TextView wordCount;

  protected ActivityVideoUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View back,
      android.widget.TextView contentInput,
      android.widget.TextView relatedSkit,
      android.view.View submit,
      android.widget.ImageView videoCover,
      android.widget.TextView videoType,
      android.widget.TextView wordCount) {
    // Subclasses must pass the views in this exact order, since each parameter is stored in the
    // field of its name and the types alone do not stop a swap among the four TextViews.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.contentInput = contentInput;
    this.relatedSkit = relatedSkit;
    this.submit = submit;
    this.videoCover = videoCover;
    this.videoType = videoType;
    this.wordCount = wordCount;
  }

  @NonNull
  public static ActivityVideoUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true the new tree is added to root; when false root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoUploadBinding>inflateInternal(inflater, R.layout.activity_video_upload, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: it ends in the overload that passes a null parent and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoUploadBinding>inflateInternal(inflater, R.layout.activity_video_upload, null, false, component);
  }

  public static ActivityVideoUploadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoUploadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the shared bind returns the base ViewDataBinding type.
    return (ActivityVideoUploadBinding)bind(component, view, R.layout.activity_video_upload);
  }
}
