/*
 * Declares the binding base type for a layout whose one exposed view is a FrameLayout, held in a
 * final field fixed at construction and never reassigned.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWelfareBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  public ActivityWelfareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
  }
}
