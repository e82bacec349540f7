/*
 * Keeps two text views of the activation-success screen in step with a
 * MemberActivationSuccessfulVM: secondText shows the view model's userName and thirdText shows its
 * expireTime. Setting the view model, or a change in either observable field, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits and
 * refreshes only the views whose mask they hit. The bits are 0x1 for userName changed, 0x2 for
 * expireTime changed, 0x4 for view model replaced and 0x8 for full invalidation.
 */
package com.velvitra.ellatia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velvitra.ellatia.R;
import com.velvitra.ellatia.ui.custom.CustomerTitle;
import com.velvitra.ellatia.ui.custom.ExpandableGridView;
import com.velvitra.ellatia.ui.member.viewmodel.MemberActivationSuccessfulVM;

public class ActivityMemberActivationSuccessfulBindingImpl extends ActivityMemberActivationSuccessfulBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are found by resource id, and each value is that view's
        // slot in the bindings array, so slots 3 to 6 here must match the casts passed to the
        // superclass constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.W1, 3);
        sViewsWithIds.put(R.id.h3, 4);
        sViewsWithIds.put(R.id.m5, 5);
        sViewsWithIds.put(R.id.S2, 6);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with the single
     * full-invalidation bit 0x8.
     */
    public long mDirtyFlags = -1L;

    public ActivityMemberActivationSuccessfulBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds seven slots: 0 is the root layout, 1 and 2 are the tagged text views
        // that receive bound text, and 3 to 6 are the id-mapped views from the table above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityMemberActivationSuccessfulBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable fields this binding can listen to at once, matching local
        // ids 0 and 1 used by onFieldChange and updateRegistration.
        super(bindingComponent, root, 2
            , (CustomerTitle) bindings[3]
            , (ExpandableGridView) bindings[6]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // The lookup tags are only needed while mapBindings fills the array, so they are cleared
        // once the views are in place.
        this.rootLayout.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        setRootTag(root);
        // Forces the first pass to bind both texts even before any view model is set; with none,
        // both texts are set to null.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 33 is the binding variable id of the view model
        if (33 == variableId) {
            setViewModel((MemberActivationSuccessfulVM) variable);
        }
        else {
            // Any other variable id leaves the binding unchanged and returns false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MemberActivationSuccessfulVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both the 0xd and 0xe masks, so a new view model refreshes both texts
            // and moves both field listeners to the new model's fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserName((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelExpireTime((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is the id an ObservableField sends when its value is set; any other id is ignored
     * and leaves the flags unchanged. The expireTime handler below follows the same rule with bit
     * 0x2.
     */
    public final boolean onChangeViewModelUserName(ObservableField<java.lang.String> ViewModelUserName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelExpireTime(ObservableField<java.lang.String> ViewModelExpireTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a field change that arrives
            // during this pass sets fresh bits and triggers another pass instead of being wiped
            // out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUserNameGet = null;
        java.lang.String viewModelExpireTimeGet = null;
        MemberActivationSuccessfulVM viewModel = mViewModel;
        ObservableField<java.lang.String> viewModelUserName = null;
        ObservableField<java.lang.String> viewModelExpireTime = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1 | 0x4 | 0x8, so the userName branch runs on its own change, a new view
            // model or full invalidation. Example: userName.set(...) sets only 0x1, so this branch
            // runs and the 0xe branch does not, which leaves thirdText untouched.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    viewModelUserName = viewModel.userName;
                }
                // Runs even when the field is null, so the listener on local id 0 moves to the
                // current model's field or is dropped; with a null view model secondText receives
                // null.
                updateRegistration(0, viewModelUserName);
                if (viewModelUserName != null) {
                    viewModelUserNameGet = viewModelUserName.get();
                }
            }
            // 0xe is 0x2 | 0x4 | 0x8, the same rule applied to expireTime on local id 1.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    viewModelExpireTime = viewModel.expireTime;
                }
                updateRegistration(1, viewModelExpireTime);
                if (viewModelExpireTime != null) {
                    viewModelExpireTimeGet = viewModelExpireTime.get();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.secondText, viewModelUserNameGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.thirdText, viewModelExpireTimeGet);
        }
    }
}
