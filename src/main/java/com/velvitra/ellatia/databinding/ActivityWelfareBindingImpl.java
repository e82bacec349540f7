/*
 * Concrete binding that locates the layout's views once and keeps a dirty-flag word; with no
 * variables or observed fields, a rebind only clears those flags.
 */
package com.velvitra.ellatia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvitra.ellatia.R;

public class ActivityWelfareBindingImpl extends ActivityWelfareBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The view with this id goes to slot 1 of the bindings array, which the constructor casts to
    // FrameLayout for frameContainer.
    sViewsWithIds.put(R.id.Nc, 1);
  }

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Starts at -1 so every bit is set and hasPendingBindings reports true until the first
   * executeBindings.
   */
  public long dirtyFlags = -1L;

  public ActivityWelfareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Scans the root for 2 views: slot 0 is the root RelativeLayout and slot 1 the id-mapped
    // frame.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public ActivityWelfareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0/*observes*/
        , (FrameLayout) bindings[1]/*boundView*/);
    this.rootLayout = (RelativeLayout) bindings[0];
    // initialize
    rootLayout.setTag(null);
    setRootTag(root);
    // run bindings
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Nothing is bound to views, so executing just clears the pending state.
      dirtyFlags = 0L; // reset the flags
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Marks a rebind as pending before requestRebind schedules it.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }
}
