/*
 * Binds a layout that has a root FrameLayout and six views tracked by id, driven by four inputs
 * (signed, enabled, day and label), each held in an inherited field. Each setter stores its value,
 * sets its own dirty bit, notifies BR._all and requests a rebind. executeBindings then snapshots
 * and clears the flags under the lock and refreshes only the views whose inputs changed.
 * invalidateAll sets bit 0x10, which every mask contains, so a full refresh runs all three
 * updates.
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

public class ItemWelfaresTypeSignBindingImpl extends ItemWelfaresTypeSignBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Each id maps to its slot in the bindings array. Slot 0 is the root, so slots 1 to 6 feed the
    // superclass constructor in exactly this order and must match the casts there.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.badge, 3);
    sViewsWithIds.put(R.id.recyclerView, 4);
    sViewsWithIds.put(R.id.dayText, 5);
    sViewsWithIds.put(R.id.labelText, 6);
  }
  // views
  @NonNull
  public final android.widget.FrameLayout mboundView0;

  public ItemWelfaresTypeSignBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 covers the root plus the six ids listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public ItemWelfaresTypeSignBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This assigns rather than ORs, so earlier bits are dropped. Nothing is lost, because 0x10
      // alone passes every mask in executeBindings.
      mDirtyFlags = 0x10L;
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
    // Every id is turned down; inputs arrive only through the typed setters below.
    boolean variableSet = true;
    variableSet = false;
    return variableSet;
  }

  @Override
  public void setSigned(boolean value) {
    this.mSigned = value;
    synchronized(this) {
      // Bit 0x1 for signed; only the 0x19 mask reads it.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR._all);
    super.requestRebind();
  }

  @Override
  public void setEnabled(boolean value) {
    this.mEnabled = value;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR._all);
    super.requestRebind();
  }

  @Override
  public void setDay(int value) {
    this.mDay = value;
    synchronized(this) {
      // Example: setDay(3) alone leaves flags 0x4. Only dayText is rewritten, since 0x4 & 0x14 =
      // 0x4 while 0x4 & 0x12 and 0x4 & 0x19 are 0.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR._all);
    super.requestRebind();
  }

  @Override
  public void setLabel(@Nullable String value) {
    this.mLabel = value;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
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
    // Copying and clearing under the lock means a setter called during this pass sets fresh bits
    // for the next pass instead of being wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // the card's button reads as the adapter's tracking names it: sign now, or come back tomorrow
    if ((dirtyFlags & 0x12L) != 0) {
      title.setText(mEnabled ? R.string.welfare_sign_tomorrow : R.string.welfare_sign_now);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      // mDay fills the format argument of welfare_sign_days, read through dayText's resources.
      dayText.setText(dayText.getResources().getString(R.string.welfare_sign_days, mDay));
    }
    // Mask 0x19 joins signed, label and full refresh because the label text and its visibility are
    // set together; with signed false the label is GONE whatever its text.
    if ((dirtyFlags & 0x19L) != 0) {
      labelText.setText(mLabel);
      labelText.setVisibility(mSigned ? View.VISIBLE : View.GONE);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
