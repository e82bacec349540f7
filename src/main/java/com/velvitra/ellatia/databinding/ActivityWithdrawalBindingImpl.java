/*
 * Keeps the withdrawal screen's views in step with a WithdrawalVM: three LiveData fields (loading
 * state, main title, account text) and three click commands. Changes arrive through setViewModel
 * or through onFieldChange callbacks from the observed LiveData, and each one ORs a bit into
 * mDirtyFlags and asks for a rebind. executeBindings takes and clears those bits under the lock,
 * then updates only the views whose inputs changed. The bits are 0x1 loading, 0x2 main title, 0x4
 * account text, 0x8 view model and 0x10 full invalidate; 0x20 to 0x100 are set inside a pass to
 * pick resources from the loading value.
 */
package com.velvitra.ellatia.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitra.ellatia.R;
import com.velvitra.ellatia.ui.custom.CustomerTitle;
import com.velvitra.ellatia.ui.custom.ExpandableRecyclerView;
import com.velvitra.ellatia.ui.withdrawal.viewmodel.WithdrawalVM;

import command.ActionCommand;

import clicks.ViewClicks;

@SuppressWarnings("unchecked")
public class ActivityWithdrawalBindingImpl extends ActivityWithdrawalBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no expressions go to slots 5 to 17 of the bindings array; slot 0 is
        // the root and slots 1 to 4 are found through their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.R, 5);
        sViewsWithIds.put(R.id.Cf, 6);
        sViewsWithIds.put(R.id.Ff, 7);
        sViewsWithIds.put(R.id.W1, 8);
        sViewsWithIds.put(R.id.E2, 9);
        sViewsWithIds.put(R.id.Qd, 10);
        sViewsWithIds.put(R.id.Tg, 11);
        sViewsWithIds.put(R.id.Sg, 12);
        sViewsWithIds.put(R.id.Rg, 13);
        sViewsWithIds.put(R.id.F, 14);
        sViewsWithIds.put(R.id.Vi, 15);
        sViewsWithIds.put(R.id.ek, 16);
        sViewsWithIds.put(R.id.bi, 17);
    }
    @NonNull
    public final RelativeLayout mboundView0;

    public ActivityWithdrawalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public ActivityWithdrawalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching slots 0 to 2 in onFieldChange;
        // each element cast here must match the view type found at that slot, or the cast throws.
        super(bindingComponent, root, 3
            , (ExpandableRecyclerView) bindings[14]
            , (ImageView) bindings[5]
            , (CustomerTitle) bindings[8]
            , (RelativeLayout) bindings[9]
            , (NestedScrollView) bindings[10]
            , (ConstraintLayout) bindings[6]
            , (View) bindings[7]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[17]
            , (TextView) bindings[3]
            , (TextView) bindings[15]
            , (TextView) bindings[4]
            , (RecyclerView) bindings[16]
            );
        // Clears the tags that mapBindings used to locate these four views.
        this.accountTextView.setTag(null);
        this.accountActionText.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mainTitleText.setTag(null);
        this.withdrawButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x10, which is part of every group mask in executeBindings (0x19,
                // 0x1a, 0x1c, 0x18), so the next pass rereads everything.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 33 is the viewModel variable; any other id returns false so the caller knows nothing
        // was set.
        if (33 == variableId) {
            setViewModel((WithdrawalVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable WithdrawalVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in every group mask, so a new view model forces all LiveData to be registered
            // again and all views to be refreshed.
            mDirtyFlags |= 0x8L;
        }
        // Listeners on property 33 are told of the change before the rebind is scheduled.
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0
        // loading, 1 main title, 2 account text. Returning true marks the binding dirty and leads
        // the runtime to request a rebind.
        switch (localFieldId) {
            case 0 :
                return onEnabledChanged((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onTitleChanged((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onSubtitleChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onEnabledChanged(MutableLiveData<Boolean> EnabledLiveDataEnabled, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the whole-value change a LiveData observer reports; this sets 0x1 for
            // slot 0, which holds viewModel.isLoading.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onTitleChanged(MutableLiveData<String> TitleLiveDataTitle, int fieldId) {
        switch (fieldId) {
            // Sets 0x2 for slot 1, which holds viewModel.mainTitle.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onSubtitleChanged(MutableLiveData<String> SubtitleLiveDataSubtitle, int fieldId) {
        switch (fieldId) {
            // Sets 0x4 for slot 2, which holds viewModel.accountText.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear happen in one locked step, so a change that arrives mid-pass sets fresh
        // bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WithdrawalVM viewModel = this.viewModel;
        boolean androidBooleanSafeUnboxViewModelIsLoadingGetValue = false;
        LiveData viewModelIsLoading = null;
        LiveData viewModelMainTitle = null;
        String viewModelMainTitleGetValue = null;
        LiveData viewModelAccountText = null;
        String viewModelAccountTextGetValue = null;
        ActionCommand viewModelAlipayCommand = null;
        ActionCommand viewModelNoopCommand = null;
        ActionCommand viewModelWithdrawCommand = null;
        Drawable withdrawButtonBackground = null;
        int withdrawButtonTextColor = 0;
        int drawableP = 0;
        int colorI0 = 0;
        int colorB = 0;
        int drawableO = 0;

        if ((dirtyFlags & 0x1fL) != 0) {
            // Loading group: 0x19 = 0x1 | 0x8 | 0x10.
            if ((dirtyFlags & 0x19L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isLoading
                            viewModelIsLoading = viewModel.isLoading;
                        }
                        // Observes isLoading in slot 0; with no view model it passes null, which
                        // drops any observer left from an earlier model.
                        updateLiveDataRegistration(0, viewModelIsLoading);


                        // read viewModel.isLoading.getValue()
                        androidBooleanSafeUnboxViewModelIsLoadingGetValue = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? (Boolean) viewModelIsLoading.getValue() : null);
                    // Turns the loading value into resource-choice bits: true sets 0x100 and 0x40,
                    // false sets 0x80 and 0x20. A null value unboxes to false.
                    if((dirtyFlags & 0x19L) != 0) {
                        if(androidBooleanSafeUnboxViewModelIsLoadingGetValue) {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x20L;
                        }
                    }
            }
                // Title group: 0x1a = 0x2 | 0x8 | 0x10. For example, a title-only change (dirty
                // 0x2) runs this branch and skips the loading and account branches.
                if ((dirtyFlags & 0x1aL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.mainTitle
                            viewModelMainTitle = viewModel.mainTitle;
                        }
                        updateLiveDataRegistration(1, viewModelMainTitle);


                        if (viewModelMainTitle != null) {
                            // read viewModel.mainTitle.getValue()
                            viewModelMainTitleGetValue = (String) viewModelMainTitle.getValue();
                        }
                }
                // Account group: 0x1c = 0x4 | 0x8 | 0x10.
                if ((dirtyFlags & 0x1cL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.accountText
                            viewModelAccountText = viewModel.accountText;
                        }
                        updateLiveDataRegistration(2, viewModelAccountText);


                        if (viewModelAccountText != null) {
                            // read viewModel.accountText.getValue()
                            viewModelAccountTextGetValue = (String) viewModelAccountText.getValue();
                        }
                }
                // Commands are plain fields, not observed, so they are read again only when the
                // view model is replaced or everything is invalidated.
                if ((dirtyFlags & 0x18L) != 0) {
                        if (viewModel != null) {
                            viewModelAlipayCommand = viewModel.alipayCommand;
                            viewModelNoopCommand = viewModel.noopCommand;
                            viewModelWithdrawCommand = viewModel.withdrawCommand;
                        }
                }
        }
        // resources chosen by the state bits set above
        if ((dirtyFlags & 0x40L) != 0) {
            drawableP = R.drawable.P;
        }
        if ((dirtyFlags & 0x100L) != 0) {
            colorI0 = R.color.i0;
        }
        if ((dirtyFlags & 0x80L) != 0) {
            colorB = R.color.B;
        }
        if ((dirtyFlags & 0x20L) != 0) {
            drawableO = R.drawable.O;
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The chosen id is always one whose bit was set above. Loading true reads drawableP
            // and colorI0, false reads drawableO and colorB, so a zero id is never passed.
            withdrawButtonBackground = ContextCompat.getDrawable(getRoot().getContext(), androidBooleanSafeUnboxViewModelIsLoadingGetValue ? drawableP : drawableO);
            withdrawButtonTextColor = ContextCompat.getColor(getRoot().getContext(), androidBooleanSafeUnboxViewModelIsLoadingGetValue ? colorI0 : colorB);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // A null account value, from a missing view model or an empty LiveData, is passed on
            // as null text.
            TextViewBindingAdapter.setText(this.accountTextView, viewModelAccountTextGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // All three click handlers are rebound together; with no view model each one receives
            // a null command.
            ViewClicks.bindClick(this.accountTextView, viewModelAlipayCommand, false, 0);
            ViewClicks.bindClick(this.accountActionText, viewModelNoopCommand, false, 0);
            ViewClicks.bindClick(this.withdrawButton, viewModelWithdrawCommand, false, 0);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.mainTitleText, viewModelMainTitleGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Applied only in the loading group, so a title or account change leaves the button's
            // background and text color untouched.
            ViewBindingAdapter.setBackground(this.withdrawButton, withdrawButtonBackground);
            this.withdrawButton.setTextColor(withdrawButtonTextColor);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x10.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
