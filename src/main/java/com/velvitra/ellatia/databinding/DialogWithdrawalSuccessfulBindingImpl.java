/*
 * Binds a WithdrawalSuccessVM to the layout of DialogWithdrawalSuccessfulBinding, wiring the view
 * model's backCommand to a TextView. The view array has three slots: the root at 0, c at 1 through
 * its id, and mboundView2 at 2, which has no id entry. The dirty flags use two bits: 0x1 is set by
 * setViewModel and 0x2 by invalidateAll. executeBindings takes and clears these flags under the
 * lock, then rebinds the click handler when either bit is set.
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
import com.velvitra.ellatia.ui.withdrawal.viewmodel.WithdrawalSuccessVM;

import clicks.ViewClicks;

public class DialogWithdrawalSuccessfulBindingImpl extends DialogWithdrawalSuccessfulBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only c is mapped by id, to slot 1; slot 2 is filled without an id entry, which is why the
    // slot count is 3.
    sViewsWithIds.put(R.id.c, 1);
  }
  // views
  @NonNull
  public final android.widget.FrameLayout mboundView0;
  @NonNull
  public final android.widget.TextView mboundView2;
  /**
   * Set through setViewModel or setVariable and read in executeBindings; null leaves the click
   * bound to a null command.
   */
  @Nullable
  private WithdrawalSuccessVM mViewModel;

  public DialogWithdrawalSuccessfulBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public DialogWithdrawalSuccessfulBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 observed fields, since the view model is a plain variable rather than an observable
    // slot.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    // Clears the tag of the click target as well as the root's, the two views this class stores
    // itself.
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the all-flag here; together with the viewModel bit 0x1 it forms the mask 0x3 tested
      // in executeBindings.
      mDirtyFlags = 0x2L;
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
    // Only BR.viewmodel is accepted, and its value is cast to WithdrawalSuccessVM; any other id
    // returns false and changes nothing.
    if (BR.viewmodel == variableId) {
      setViewModel((WithdrawalSuccessVM) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores the model, marks flag 0x1, notifies listeners of BR.viewmodel and schedules a rebind;
   * the click is reattached on the next executeBindings.
   */
  public void setViewModel(@Nullable WithdrawalSuccessVM ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewmodel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable is registered, so no field change is ever recorded.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are copied and cleared under the lock, so a setViewModel call made during the
      // rebind sets a new bit and triggers another rebind instead of being lost.
      mDirtyFlags = 0;
    }
    // the back button runs viewModel.backCommand, whose backEvent closes the dialog
    if ((dirtyFlags & 0x3L) != 0) {
      // Worked case: setViewModel leaves the flags at 0x1, and 0x1 & 0x3 = 1, so this runs; with
      // no model, a null command is bound.
      ViewClicks.bindClick(this.mboundView2, mViewModel != null ? mViewModel.backCommand : null, false, 0);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
