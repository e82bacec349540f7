/*
 * Binds item_withdrawal's two views, the root FrameLayout and a TextView, to the background and
 * cash config values. setBackground and setCashConfig store their value, set bit 0x1 or 0x2,
 * notify BR._all and request a rebind. executeBindings snapshots and clears the flags, then
 * applies the background to the root and the config's getCashNameC() to the text. invalidateAll
 * sets 0x4, which both masks contain.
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

public class ItemWithdrawalBindingImpl extends ItemWithdrawalBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // No ids are tracked; the two bound views fill slots 0 and 1 of the array sized 2 below.
    sViewsWithIds = new SparseIntArray();
  }
  // views
  @NonNull
  public final android.widget.FrameLayout mboundView0;
  @NonNull
  public final android.widget.TextView mboundView1;

  public ItemWithdrawalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  public ItemWithdrawalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x4 means rebind everything; both masks, 0x5 and 0x6, include it.
      mDirtyFlags = 0x4L;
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
  public void setBackground(@Nullable Object value) {
    this.mBackground = value;
    synchronized(this) {
      // Example: with only this bit set, 0x1 & 0x5 = 1 and 0x1 & 0x6 = 0, so just the background
      // is reapplied.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR._all);
    super.requestRebind();
  }

  @Override
  public void setCashConfig(@Nullable Object value) {
    this.mCashConfig = value;
    synchronized(this) {
      // Bit 0x2: only the text update under mask 0x6 reacts to it.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR._all);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Flags are read and reset together under the lock, so a setter racing this pass leaves its
      // bit for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // the option's name on its background
    if ((dirtyFlags & 0x5L) != 0) {
      // A non-null mBackground must be a Drawable or this cast throws ClassCastException; null
      // passes through the cast.
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, (android.graphics.drawable.Drawable) mBackground);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // A null config sets null text; otherwise the value must be a CashConfig for the cast to
      // succeed.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1,
          mCashConfig != null ? ((com.velvitra.ellatia.http.api.AccountEithdrawalApi.CashConfig) mCashConfig).getCashNameC() : null);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
