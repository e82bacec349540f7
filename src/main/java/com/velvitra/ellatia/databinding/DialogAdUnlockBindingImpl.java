/*
 * Binds a layout with no variables or expressions. mapBindings fills a four-slot array from three
 * ids plus the root, the views go to the parent's fields, and executeBindings only clears the
 * dirty flag that invalidateAll sets.
 */
package com.velvitra.ellatia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvitra.ellatia.R;

public class DialogAdUnlockBindingImpl extends DialogAdUnlockBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots 1 to 3; slot 0 is the LinearLayout root.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.r5, 1);
    sViewsWithIds.put(R.id.p5, 2);
    sViewsWithIds.put(R.id.Ug, 3);
  }

  // views
  public final android.widget.LinearLayout rootLayout;

  public DialogAdUnlockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the array size: the root plus three mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public DialogAdUnlockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed slots; the corner image comes from slot 1 and the plain image from slot 2.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (com.velvitra.ellatia.ui.custom.CornerImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the flag to 0x1 and queues the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id without storing anything.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed slots, no change ever reaches this method.
    return false;
  }

  @Override
  public void executeBindings() {
    // No views to update; zeroing the flag ends the pending state.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
