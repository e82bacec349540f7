/*
 * Keeps the member-template dialog's title and button text in step with a MemberTemplateDialogVM
 * through a four-bit dirty mask. setViewModel and invalidateAll set bits and ask for a rebind, and
 * onFieldChange sets the bit of whichever of the two watched LiveData slots changed.
 * executeBindings takes and clears the mask under the lock, then refreshes only the views whose
 * bits are set, so hasPendingBindings is true exactly while some bit remains.
 */
package com.velvitra.ellatia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.velvitra.ellatia.BR;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.ui.play.viewmodel.MemberTemplateDialogVM;

import clicks.ViewClicks;
import command.ActionCommand;

/**
 * Binds MemberTemplateDialogVM to the member dialog: the title and the open button's text from its
 * live data, and the open button to closeAction (which the dialog observes to pay).
 */
public class DialogMemberTemplateBindingImpl extends DialogMemberTemplateBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Nine views are reached by id only; they fill slots 3 to 11 after the root at 0 and the two
    // bound text views at 1 and 2, which gives the array size of 12.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.a, 3);
    sViewsWithIds.put(R.id.b, 4);
    sViewsWithIds.put(R.id.d, 5);
    sViewsWithIds.put(R.id.Qa, 6);
    sViewsWithIds.put(R.id.f, 7);
    sViewsWithIds.put(R.id.mc, 8);
    sViewsWithIds.put(R.id.nc, 9);
    sViewsWithIds.put(R.id.l, 10);
    sViewsWithIds.put(R.id.n, 11);
  }
  // views
  @NonNull
  public final android.widget.FrameLayout mboundView0;
  @NonNull
  public final android.widget.TextView titleText;
  @NonNull
  public final android.widget.TextView payButton;
  /**
   * Read once at the start of each pass; when null, both texts are set to null and the click gets
   * a null action.
   */
  @Nullable
  public MemberTemplateDialogVM mViewModel;

  public DialogMemberTemplateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  public DialogMemberTemplateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observable slots: 0 for titleLive and 1 for buttonTextLive, the ids that executeBindings
    // registers and onFieldChange tests.
    super(bindingComponent, root, 2
        , (android.widget.CheckBox) bindings[3]
        , (com.velvitra.ellatia.ui.custom.ExpandableGridView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.view.View) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (android.view.View) bindings[8]
        , (android.view.View) bindings[9]
        , (com.velvitra.ellatia.ui.custom.expandtext.CollapseTextViewUtil) bindings[10]
        , (android.widget.TextView) bindings[11]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.titleText = (android.widget.TextView) bindings[1];
    this.titleText.setTag(null);
    this.payButton = (android.widget.TextView) bindings[2];
    this.payButton.setTag(null);
    setRootTag(root);
    // Starts at 0x8, which is in every mask executeBindings tests, so the first pass binds all
    // three targets even before a view model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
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
    if (BR.viewModel == variableId) {
      setViewModel((MemberTemplateDialogVM) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable MemberTemplateDialogVM ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // slot 0 titleLive, slot 1 buttonTextLive; fieldId 0 is a whole-value change
    if (fieldId != 0 || localFieldId > 1) return false;
    synchronized(this) {
      // Example: a new value in buttonTextLive arrives as localFieldId 1 and sets 0x2; the next
      // pass finds 0x2 & 0xe = 2 and rewrites only payButton's text, while 0x2 & 0xd and 0x2 & 0xc
      // are 0.
      mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Snapshot and clear together under the lock, so bits set by other threads after this point
      // survive for the next pass.
      mDirtyFlags = 0;
    }
    MemberTemplateDialogVM viewModel = mViewModel;
    MutableLiveData titleLive = viewModel != null ? viewModel.titleLive : null;
    MutableLiveData buttonTextLive = viewModel != null ? viewModel.buttonTextLive : null;
    ActionCommand closeAction = viewModel != null ? viewModel.closeAction : null;
    // 0xd = title (0x1) + viewModel (0x4) + invalidate all (0x8)
    if ((dirtyFlags & 0xdL) != 0) {
      // Moves the slot 0 observer to the current titleLive, dropping the old one; null only
      // unregisters. LiveData updates reach onFieldChange only once a lifecycle owner is set on
      // the binding.
      updateLiveDataRegistration(0, titleLive);
      TextViewBindingAdapter.setText(this.titleText, titleLive != null ? (CharSequence) titleLive.getValue() : null);
    }
    // 0xe = button text (0x2) + viewModel + invalidate all
    if ((dirtyFlags & 0xeL) != 0) {
      updateLiveDataRegistration(1, buttonTextLive);
      TextViewBindingAdapter.setText(this.payButton, buttonTextLive != null ? (CharSequence) buttonTextLive.getValue() : null);
    }
    // 0xc = viewModel + invalidate all: the open button runs closeAction
    if ((dirtyFlags & 0xcL) != 0) {
      ViewClicks.bindClick(this.payButton, closeAction, false, 0);
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.titleLive
      flag 1 (0x2L): viewModel.buttonTextLive
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): invalidate all
  flag mapping end*/
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
