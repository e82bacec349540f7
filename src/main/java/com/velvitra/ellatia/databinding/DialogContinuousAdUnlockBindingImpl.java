/*
 * Shows three strings from a ContinuousAdUnlockVM in the dialog's three text views. setViewModel,
 * or a change in one of the three LiveData fields, sets a bit in mDirtyFlags and asks for a
 * rebind. executeBindings snapshots and clears the bits, registers the LiveData it reads again,
 * and writes only the affected views. The wiring is crosswise: pendingLive fills secondText,
 * unlockedTextLive fills thirdText and adButtonLive fills firstText.
 */
package com.velvitra.ellatia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.velvitra.ellatia.R;
import com.velvitra.ellatia.ui.custom.CornerImageView;
import com.velvitra.ellatia.ui.play.viewmodel.ContinuousAdUnlockVM;

public class DialogContinuousAdUnlockBindingImpl extends DialogContinuousAdUnlockBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludedViews = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the cover and close images are found by id, as slots 4 and 5. The root (slot 0) and
        // the three text views (slots 1 to 3) are found by tag.
        sViewsWithIds.put(R.id.r5, 4);
        sViewsWithIds.put(R.id.p5, 5);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public DialogContinuousAdUnlockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludedViews, sViewsWithIds));
    }
    public DialogContinuousAdUnlockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observation slots: 0 for pendingLive, 1 for unlockedTextLive and 2 for
        // adButtonLive. Slot 3 becomes firstText, slot 2 secondText and slot 1 thirdText.
        super(bindingComponent, root, 3
            , (ImageView) bindings[5]
            , (CornerImageView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        // The tagged text views have their tags reset once they are held in fields.
        this.thirdText.setTag(null);
        setRootTag(root);
        // Queues an initial pass with 0x10, so every text view is written even before a view model
        // exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls inside all three masks (0x19, 0x1a and 0x1c), so every text view is
                // refreshed.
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
        // Only id 31 is accepted; other ids return false.
        if (31 == variableId) {
            setViewModel((ContinuousAdUnlockVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ContinuousAdUnlockVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 lies in all three masks, so switching view model re-reads and re-registers all
            // three LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls, and each case sets only its own
        // bit. For example, a new value in adButtonLive (slot 2) sets 0x4, so only firstText is
        // rewritten.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstLiveData((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeSecondLiveData((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeThirdLiveData((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeFirstLiveData(MutableLiveData<String> FirstLiveData, int fieldId) {
        // Only fieldId 0 marks the slot dirty; any other id returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSecondLiveData(MutableLiveData<String> SecondLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeThirdLiveData(MutableLiveData<String> ThirdLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a value that changes during the pass sets
            // a new bit for a later pass.
            mDirtyFlags = 0;
        }
        ContinuousAdUnlockVM viewModel = this.viewModel;
        String viewModelFirstLiveDataGetValue = null;
        String viewModelSecondLiveDataGetValue = null;
        String viewModelThirdLiveDataGetValue = null;

        // 0x1f tests the five defined flags at once; when none is set, no LiveData is read or
        // registered.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                MutableLiveData<String> viewModelFirstLiveData = null;
                if (viewModel != null) {
                    viewModelFirstLiveData = viewModel.pendingLive;
                }
                // Registering slot 0 again moves the observer to the current view model's
                // pendingLive, or releases it when there is no view model.
                updateLiveDataRegistration(0, viewModelFirstLiveData);

                // With no view model, no LiveData or no value yet, the string stays null and the
                // text view receives null.
                if (viewModelFirstLiveData != null) {
                    viewModelFirstLiveDataGetValue = viewModelFirstLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                MutableLiveData<String> viewModelSecondLiveData = null;
                if (viewModel != null) {
                    viewModelSecondLiveData = viewModel.unlockedTextLive;
                }
                updateLiveDataRegistration(1, viewModelSecondLiveData);

                if (viewModelSecondLiveData != null) {
                    viewModelSecondLiveDataGetValue = viewModelSecondLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                MutableLiveData<String> viewModelThirdLiveData = null;
                if (viewModel != null) {
                    viewModelThirdLiveData = viewModel.adButtonLive;
                }
                // Same pattern for slot 2: the observer follows the current adButtonLive, or is
                // released when the view model is null.
                updateLiveDataRegistration(2, viewModelThirdLiveData);

                if (viewModelThirdLiveData != null) {
                    viewModelThirdLiveDataGetValue = viewModelThirdLiveData.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Written under the same mask 0x1c that loaded the value, so the local is used only in
            // a pass that actually read it.
            TextViewBindingAdapter.setText(this.firstText, viewModelThirdLiveDataGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // pendingLive's value (slot 0, mask 0x19) goes to secondText.
            TextViewBindingAdapter.setText(this.secondText, viewModelFirstLiveDataGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // unlockedTextLive's value (slot 1, mask 0x1a) goes to thirdText.
            TextViewBindingAdapter.setText(this.thirdText, viewModelSecondLiveDataGetValue);
        }
    }
    /**
     * All bits start set; the constructor's invalidateAll overwrites them with 0x10.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.firstLiveData
        flag 1 (0x2L): viewModel.secondLiveData
        flag 2 (0x4L): viewModel.thirdLiveData
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
