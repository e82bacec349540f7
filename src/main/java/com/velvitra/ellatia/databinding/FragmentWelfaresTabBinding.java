/*
 * Holds the single FrameLayout of a layout with no variables; a subclass constructor passes it in
 * once.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentWelfaresTabBinding extends ViewDataBinding {
  public final FrameLayout frameLayout;

  public FragmentWelfaresTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
  }
}
