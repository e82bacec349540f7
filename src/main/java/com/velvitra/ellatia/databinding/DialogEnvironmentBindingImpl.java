/*
 * Concrete binding for dialog_environment: a single walk of the view tree fills nine slots, the
 * LinearLayout root plus eight views found by id, and the constructor hands those eight to the
 * base class. One dirty flag tracks pending work; with no variables or observed fields, a binding
 * pass only clears it.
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

public class DialogEnvironmentBindingImpl extends DialogEnvironmentBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slot numbers decide the constructor casts: option_three_button is slot 3 and
    // option_two_button is slot 4, matching the base constructor's order of three before two.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.environmentGroup, 1);
    sViewsWithIds.put(R.id.option_one_button, 2);
    sViewsWithIds.put(R.id.option_three_button, 3);
    sViewsWithIds.put(R.id.option_two_button, 4);
    sViewsWithIds.put(R.id.subtitleText, 5);
    sViewsWithIds.put(R.id.switchToggle, 6);
    sViewsWithIds.put(R.id.titleText, 7);
    sViewsWithIds.put(R.id.valueText, 8);
  }
  // views
  @NonNull
  public final android.widget.LinearLayout mboundView0;

  public DialogEnvironmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 slots: slot 0 for the root and slots 1 to 8 for the ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  public DialogEnvironmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passing 0 local fields tells the base class there are no observables to watch.
    super(bindingComponent, root, 0
        , (android.widget.RadioGroup) bindings[1]
        , (android.widget.RadioButton) bindings[2]
        , (android.widget.RadioButton) bindings[3]
        , (android.widget.RadioButton) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.CheckBox) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        );
    // The cast must match the layout's top element, a LinearLayout; any other element type throws
    // ClassCastException.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1L replaces the all-ones start value; either value is nonzero and so means a pass is
      // pending.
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
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // After this, hasPendingBindings returns false until invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
