/*
 * Drives a list screen's empty state, content visibility and edit bar from a BingeWatchingVM. It
 * has 17 view slots and seven observed fields. Each observable the view model exposes is
 * registered in its own slot, and a change in one of them sets only that slot's dirty bit. A later
 * executeBindings then updates only the matching view. Setting the view model, or invalidating
 * everything, sets a high bit that makes executeBindings re-read and re-register every field. That
 * same high bit also reattaches the three click commands.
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
import com.velvitra.ellatia.ui.home.viewmodel.BingeWatchingVM;

import clicks.ViewClicks;

public class FragmentBingeWatchingBindingImpl extends FragmentBingeWatchingBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slots 1 to 8 are the bound views without ids (empty state, its button, the edit bar's
    // select-all and delete), found through their binding tags.
    sViewsWithIds = new SparseIntArray();
    // Slots 9 to 16 must match the indices cast in the second constructor; the highest slot, 16,
    // gives the count of 17 passed to mapBindings.
    sViewsWithIds.put(R.id.editLayout, 9);
    sViewsWithIds.put(R.id.emptyText, 10);
    sViewsWithIds.put(R.id.headerLayout, 11);
    sViewsWithIds.put(R.id.loadingLayout, 12);
    sViewsWithIds.put(R.id.loadingView, 13);
    sViewsWithIds.put(R.id.recyclerView, 14);
    sViewsWithIds.put(R.id.refreshLayout, 15);
    sViewsWithIds.put(R.id.statusLayout, 16);
  }
  // views
  @NonNull
  public final android.widget.FrameLayout mboundView0;
  @NonNull
  public final android.widget.LinearLayout emptyLayout;
  @NonNull
  public final android.view.View backHomeButton;
  @NonNull
  public final android.view.View selectAllButton;
  @NonNull
  public final android.widget.ImageView selectAllImage;
  @NonNull
  public final android.widget.TextView selectAllTextView;
  @NonNull
  public final android.view.View deleteButton;
  @NonNull
  public final android.widget.ImageView deleteImage;
  @NonNull
  public final android.widget.TextView deleteTextView;
  /**
   * Read by executeBindings on each rebind; while it is null, each view falls back to the default
   * chosen in its block.
   */
  @Nullable
  public BingeWatchingVM mViewModel;

  public FragmentBingeWatchingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  public FragmentBingeWatchingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Seven observed fields, slots 0 to 6 as in onFieldChange.
    super(bindingComponent, root, 7
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[12]
        , (org.libpag.PAGImageView) bindings[13]
        , (androidx.recyclerview.widget.RecyclerView) bindings[14]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[15]
        , (android.widget.LinearLayout) bindings[16]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.emptyLayout = (android.widget.LinearLayout) bindings[1];
    this.backHomeButton = (View) bindings[2];
    this.selectAllButton = (View) bindings[3];
    this.selectAllImage = (android.widget.ImageView) bindings[4];
    this.selectAllTextView = (android.widget.TextView) bindings[5];
    this.deleteButton = (View) bindings[6];
    this.deleteImage = (android.widget.ImageView) bindings[7];
    this.deleteTextView = (android.widget.TextView) bindings[8];
    // Clears the binding tags on the eight views this class stores itself; the root's tag was
    // cleared just above.
    for (int i = 1; i <= 8; i++) ((View) bindings[i]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 8 (0x100) forces every block in executeBindings to run on the first rebind, replacing
      // the all-ones initial value.
      mDirtyFlags = 0x100L;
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
    // Only variable id 31 is accepted, the same id that setViewModel passes to
    // notifyPropertyChanged; any other id returns false.
    if (31 == variableId) {
      setViewModel((BingeWatchingVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable BingeWatchingVM ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 7 (0x80) marks a new view model, so the next rebind re-registers all seven observables
      // against it.
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(31);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // a field id of 0 (BR._all) means the whole observable changed; slot n sets flag n
    if (fieldId == 0 && localFieldId >= 0 && localFieldId < 7) {
      synchronized(this) {
        // Worked case: a change in deleteTextColor arrives as localFieldId 5, so 1L << 5 sets 0x20
        // and only the text-color block reruns.
        mDirtyFlags |= 1L << localFieldId;
      }
      // Returning true tells the base class that a rebind is needed.
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are taken and zeroed under the lock, so a change arriving during this rebind
      // sets a fresh bit and another rebind follows.
      mDirtyFlags = 0;
    }
    // Reads the field once, so every block in this pass binds against the same model even if
    // setViewModel runs concurrently.
    BingeWatchingVM viewModel = mViewModel;
    // flags 7 (viewModel) and 8 (all) re-read every field
    boolean all = (dirtyFlags & 0x180L) != 0;
    if (all || (dirtyFlags & 0x1L) != 0) {
      androidx.databinding.ObservableInt v = viewModel == null ? null : viewModel.emptyVisibility;
      // updateRegistration swaps the listener in slot 0 to the current observable; passing null
      // drops the old registration.
      updateRegistration(0, v);
      // Without a model the empty layout stays GONE; refreshLayout below defaults to VISIBLE
      // instead.
      this.emptyLayout.setVisibility(v == null ? View.GONE : v.get());
    }
    if (all || (dirtyFlags & 0x2L) != 0) {
      androidx.databinding.ObservableInt v = viewModel == null ? null : viewModel.contentVisibility;
      updateRegistration(1, v);
      this.refreshLayout.setVisibility(v == null ? View.VISIBLE : v.get());
    }
    if (all || (dirtyFlags & 0x4L) != 0) {
      androidx.databinding.ObservableField<String> v = viewModel == null ? null : viewModel.selectAllText;
      updateRegistration(2, v);
      // A null model clears the text, because setText receives null.
      this.selectAllTextView.setText(v == null ? null : v.get());
    }
    if (all || (dirtyFlags & 0x8L) != 0) {
      androidx.databinding.ObservableInt v = viewModel == null ? null : viewModel.selectAllIcon;
      updateRegistration(3, v);
      // The icon is left unchanged when no model is present, because a resource id of 0 would not
      // be valid.
      if (v != null) this.selectAllImage.setImageResource(v.get());
    }
    if (all || (dirtyFlags & 0x10L) != 0) {
      androidx.databinding.ObservableField<String> v = viewModel == null ? null : viewModel.deleteText;
      updateRegistration(4, v);
      // deleteTextView is driven by two slots: its text here under 0x10, and its color below under
      // 0x20.
      this.deleteTextView.setText(v == null ? null : v.get());
    }
    if (all || (dirtyFlags & 0x20L) != 0) {
      androidx.databinding.ObservableInt v = viewModel == null ? null : viewModel.deleteTextColor;
      updateRegistration(5, v);
      // The color is left as it was when no model is present, rather than being reset.
      if (v != null) this.deleteTextView.setTextColor(v.get());
    }
    if (all || (dirtyFlags & 0x40L) != 0) {
      androidx.databinding.ObservableInt v = viewModel == null ? null : viewModel.deleteIcon;
      updateRegistration(6, v);
      if (v != null) this.deleteImage.setImageResource(v.get());
    }
    // Commands are plain fields, not observed, so they are rebound only with the view model.
    if (all) {
      // The two further arguments, false and 0, are the same for all three buttons; with no model,
      // each click is bound to a null command.
      ViewClicks.bindClick(this.backHomeButton, viewModel == null ? null : viewModel.backHomeCommand, false, 0);
      ViewClicks.bindClick(this.selectAllButton, viewModel == null ? null : viewModel.selectAllCommand, false, 0);
      ViewClicks.bindClick(this.deleteButton, viewModel == null ? null : viewModel.confirmDeleteCommand, false, 0);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping: 0 emptyVisibility, 1 contentVisibility, 2 selectAllText, 3 selectAllIcon,
     4 deleteText, 5 deleteTextColor, 6 deleteIcon, 7 viewModel, 8 all */
}
