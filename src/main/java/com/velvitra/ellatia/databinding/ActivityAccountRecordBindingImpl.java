/*
 * Binds the account-record and withdraw-record tabs to an AccountRecordVM: each tab shows a
 * selected or unselected background image driven by a Boolean MutableLiveData, and each forwards
 * clicks to an ActionCommand. Changes are tracked as bits in mDirtyFlags: 0x1 for the withdraw
 * LiveData, 0x2 for the account LiveData, 0x4 for a new view model and 0x8 for invalidateAll.
 * executeBindings takes and clears these bits, rereads the values, re-registers both LiveData
 * observers and updates only the views whose inputs changed.
 */
package com.velvitra.ellatia.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.velvitra.ellatia.BR;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.ui.withdrawal.viewmodel.AccountRecordVM;

import command.ActionCommand;

import clicks.ViewClicks;

public class ActivityAccountRecordBindingImpl extends ActivityAccountRecordBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.R, 3);
        sViewsWithIds.put(R.id.W1, 4);
        sViewsWithIds.put(R.id.I0, 5);
        sViewsWithIds.put(R.id.ih, 6);
        sViewsWithIds.put(R.id.Zg, 7);
        sViewsWithIds.put(R.id.hh, 8);
        sViewsWithIds.put(R.id.Xg, 9);
        sViewsWithIds.put(R.id.Lj, 10);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public ActivityAccountRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivityAccountRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, the two LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.velvitra.ellatia.ui.custom.CustomerTitle) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[10]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.withdrawRecordTab.setTag(null);
        this.accountRecordTab.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside every mask executeBindings tests, so a full invalidate
                // refreshes both backgrounds and both click commands.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 33 is the only id accepted here and the one setViewModel reports through
        // notifyPropertyChanged; any other id leaves the binding unchanged and returns false.
        if (33 == variableId) {
            setViewModel((com.velvitra.ellatia.ui.withdrawal.viewmodel.AccountRecordVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.velvitra.ellatia.ui.withdrawal.viewmodel.AccountRecordVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the withdraw-selected LiveData and 1 the account-selected one,
                // matching the ids passed to updateLiveDataRegistration.
                return onFirstLiveDataChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onSecondLiveDataChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onFirstLiveDataChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> FirstLiveData
, int fieldId) {
        // Only a whole-value change marks the bit; returning true tells the base class the binding
        // is now dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSecondLiveDataChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SecondLiveData
, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking the flags and zeroing them under the same lock means a change that lands
            // during this pass sets fresh bits for the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AccountRecordVM viewModel = mViewModel;
        Drawable withdrawTabBackground = null;
        ActionCommand accountRecordClick;
        ActionCommand withdrawRecordClick;
        boolean withdrawSelected;
        boolean accountSelected;
        if ((dirtyFlags & 0xfL) != 0) {
            // Masks: 0xc means the view model or everything changed, 0xd adds the withdraw
            // LiveData and 0xe the account LiveData. With no view model both commands stay null.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                accountRecordClick = viewModel.accountRecordClick;
                withdrawRecordClick = viewModel.withdrawRecordClick;
            } else {
                accountRecordClick = null;
                withdrawRecordClick = null;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData withdrawSelectedData = viewModel != null ? viewModel.withdrawRecordSelected : null;
                // Registering again on each pass moves the observer to whatever LiveData the
                // current view model holds, or drops it when that is null.
                updateLiveDataRegistration(0, withdrawSelectedData);
                // safeUnbox turns a null value or a null LiveData into false, so the tab then
                // shows its unselected image.
                withdrawSelected = ViewDataBinding.safeUnbox(withdrawSelectedData != null ? (Boolean) withdrawSelectedData.getValue() : null);
                if (withdrawSelected) {
                    // Bits 0x10 to 0x80 live only in this local copy and record which image each
                    // tab needs: 0x80 withdraw selected, 0x40 withdraw unselected, 0x20 account
                    // selected, 0x10 account unselected.
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            } else {
                withdrawSelected = false;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData accountSelectedData = viewModel != null ? viewModel.accountRecordSelected : null;
                updateLiveDataRegistration(1, accountSelectedData);
                accountSelected = ViewDataBinding.safeUnbox(accountSelectedData != null ? (Boolean) accountSelectedData.getValue() : null);
                if (accountSelected) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            } else {
                accountSelected = false;
            }
        } else {
            accountRecordClick = null;
            withdrawRecordClick = null;
            accountSelected = false;
            withdrawSelected = false;
        }
        // selected background is shared by both tabs
        int selectedBackgroundRes = (dirtyFlags & 0xa0L) != 0 ? R.mipmap.g1 : 0;
        // Each resource id is nonzero only when its bit was set. For example, with withdraw
        // selected and account not, bits 0x80 and 0x10 are set, so the withdraw tab gets g1 and
        // the account tab f1. A tab's chosen id is nonzero whenever its dirty mask fired, because
        // evaluating that tab always sets one of its two bits.
        int accountUnselectedRes = (dirtyFlags & 0x10L) != 0 ? R.mipmap.f1 : 0;
        int withdrawUnselectedRes = (dirtyFlags & 0x40L) != 0 ? R.mipmap.h1 : 0;
        long accountDirty = dirtyFlags & 0xeL;
        Drawable accountTabBackground;
        if (accountDirty != 0) {
            accountTabBackground = ContextCompat.getDrawable(getRoot().getContext(), accountSelected ? selectedBackgroundRes : accountUnselectedRes);
        } else {
            accountTabBackground = null;
        }
        long withdrawDirty = dirtyFlags & 0xdL;
        // The withdraw background is computed and applied only when its inputs changed; otherwise
        // the view keeps its current background.
        if (withdrawDirty != 0) {
            withdrawTabBackground = ContextCompat.getDrawable(getRoot().getContext(), withdrawSelected ? selectedBackgroundRes : withdrawUnselectedRes);
        }
        if (withdrawDirty != 0) {
            ViewBindingAdapter.setBackground(this.withdrawRecordTab, withdrawTabBackground);
        }
        // Click commands are rebound only when the view model or everything changed, since the
        // LiveData bits cannot alter them.
        if ((dirtyFlags & 0xcL) != 0) {
            ViewClicks.bindClick(this.withdrawRecordTab, withdrawRecordClick, false, 0);
            ViewClicks.bindClick(this.accountRecordTab, accountRecordClick, false, 0);
        }
        if (accountDirty != 0) {
            ViewBindingAdapter.setBackground(this.accountRecordTab, accountTabBackground);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
