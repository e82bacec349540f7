/*
 * Binds a layout with no variables or expressions. mapBindings fills a twelve-slot array from
 * eleven ids plus the root, and the constructor casts each slot into the parent's fields. The
 * dirty flag set by invalidateAll is cleared by executeBindings without touching any view, so the
 * binding is inert after its first pass.
 */
package com.velvitra.ellatia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvitra.ellatia.R;

public class DialogAllUnlockBindingImpl extends DialogAllUnlockBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots 1 to 11; slot 0 holds the ConstraintLayout root.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.s5, 1);
    sViewsWithIds.put(R.id.rh, 2);
    sViewsWithIds.put(R.id.qh, 3);
    sViewsWithIds.put(R.id.f7, 4);
    sViewsWithIds.put(R.id.t5, 5);
    sViewsWithIds.put(R.id.Ld, 6);
    sViewsWithIds.put(R.id.K6, 7);
    sViewsWithIds.put(R.id.jd, 8);
    sViewsWithIds.put(R.id.nh, 9);
    sViewsWithIds.put(R.id.ph, 10);
    sViewsWithIds.put(R.id.oh, 11);
  }

  // views
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public DialogAllUnlockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 is the array size: the root plus eleven views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  public DialogAllUnlockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order: for example, the title comes
    // from slot 9, the description from 11, the price from 10, the button from 3 and the hint from
    // 2, so a layout change must keep these casts matched.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[5]
        , (android.view.View) bindings[7]
        , (android.widget.LinearLayout) bindings[4]
        , (android.view.View) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Replaces the all-ones start value with 0x1 and requests the first rebind.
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
    // Any id is reported as taken although nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so this always returns false.
    return false;
  }

  @Override
  public void executeBindings() {
    // With no expressions, binding just clears the flag.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
