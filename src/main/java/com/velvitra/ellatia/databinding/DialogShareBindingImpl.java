/*
 * Connects a FrameLayout-rooted view tree to the five views of its base binding. mapBindings fills
 * an array using the static id table, and the second constructor casts slots 1 to 5 into the base
 * fields in parameter order, so each field gets whatever view sits at its slot whatever its id is
 * named. No variables exist, so the state is a dirty flag set by invalidateAll and cleared by
 * executeBindings.
 */
package com.velvitra.ellatia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvitra.ellatia.BR;
import com.velvitra.ellatia.R;

public class DialogShareBindingImpl extends DialogShareBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slot 1 share_type_two_text becomes actionText, 2 share_close becomes closeIcon, 3
    // share_type_two_icon becomes linkText, 4 share_type_one_icon becomes shareImage, and 5
    // share_type_one_text becomes titleText.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.share_type_two_text, 1);
    sViewsWithIds.put(R.id.share_close, 2);
    sViewsWithIds.put(R.id.share_type_two_icon, 3);
    sViewsWithIds.put(R.id.share_type_one_icon, 4);
    sViewsWithIds.put(R.id.share_type_one_text, 5);
  }
  // views
  @NonNull
  public final android.widget.FrameLayout mboundView0;

  public DialogShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 slots: the root plus five ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public DialogShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clears the root's tag after mapping, before setRootTag records this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // A nonzero flag keeps hasPendingBindings true until the next pass.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    variableSet = false;
    // No variables are declared, so every id is refused.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The pass has no expressions and only zeroes the flag.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
