/*
 * Binds a ChooseWatchDialogVM to the dialog's views. A status LiveData drives an icon and a label,
 * a title LiveData fills titleView, and an ObservableInt sets hintView's visibility. Setting the
 * view model, or a change in one of the three observed values, ORs a bit into mDirtyFlags and asks
 * for a rebind. executeBindings later takes and clears those bits under the lock and refreshes
 * only the views whose inputs changed. Observation slots 0 to 2 are registered again on every pass
 * that reads them, so swapping the view model moves the observers to the new object's fields.
 */
package com.velvitra.ellatia.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.ui.play.viewmodel.ChooseWatchDialogVM;

public class DialogChooseWatchBindingImpl extends DialogChooseWatchBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludedViews = null;
    /**
     * Maps the id-only views to binding slots 5 to 11. Slots 0 to 4 hold the root and the views
     * the constructor picks up by tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.p5, 5);
        sViewsWithIds.put(R.id.C0, 6);
        sViewsWithIds.put(R.id.ah, 7);
        sViewsWithIds.put(R.id.bh, 8);
        sViewsWithIds.put(R.id.B0, 9);
        sViewsWithIds.put(R.id.A0, 10);
        sViewsWithIds.put(R.id.E, 11);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;

    public DialogChooseWatchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 12 is one more than the highest index used (11), so every entry in
        // sViewsWithIds fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludedViews, sViewsWithIds));
    }
    public DialogChooseWatchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass constructor's parameter order. The 3 is the number
        // of observation slots, matching ids 0, 1 and 2 used in executeBindings and onFieldChange.
        super(bindingComponent, root, 3
            , (LinearLayout) bindings[11]
            , (RecyclerView) bindings[10]
            , (TabLayout) bindings[9]
            , (LinearLayout) bindings[6]
            , (ImageView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Tags only served to locate these views in mapBindings; they are reset to null once each
        // view is held in a field, including titleView and hintView from the superclass.
        this.rootLayout.setTag(null);
        this.iconImage = (ImageView) bindings[3];
        this.iconImage.setTag(null);
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        this.titleView.setTag(null);
        this.hintView.setTag(null);
        setRootTag(root);
        // Queues a first full pass with flag 0x10, so every view is filled even before a view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing is enough, since 0x10 lies inside every mask tested
                // in executeBindings and forces all branches to run.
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
        // Only id 31 is accepted; any other id leaves the binding untouched and returns false.
        if (31 == variableId) {
            setViewModel((ChooseWatchDialogVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ChooseWatchDialogVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 lies in masks 0x19, 0x1a and 0x1c, so a new view model reloads all three
            // observed values and re-registers observers on its fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration or updateRegistration, and
        // each case sets that slot's own bit: 0x1, 0x2 or 0x4.
        switch (localFieldId) {
            case 0 :
                return onChangeStatusLiveData((MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeTitleLiveData((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeCountObservable((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatusLiveData(MutableLiveData<Integer> StatusLiveData, int fieldId) {
        // Only fieldId 0 marks the value dirty; any other id returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleLiveData(MutableLiveData<String> TitleLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCountObservable(ObservableInt CountObservable, int fieldId) {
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
            // Copying and zeroing under the lock means a change arriving while views are being
            // written sets a fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelCountGet = 0;
        ChooseWatchDialogVM viewModel = this.viewModel;
        String viewModelTitleGetValue = null;
        String followText = null;
        boolean notFollowing = false;
        Drawable followedIcon = null;
        Drawable followIcon = null;
        Drawable iconDrawable = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 means status changed (0x1), view model set (0x8) or invalidate all (0x10).
            if ((dirtyFlags & 0x19L) != 0) {
                MutableLiveData<Integer> viewModelStatusLiveData = null;
                if (viewModel != null) {
                    viewModelStatusLiveData = viewModel.stateLive;
                }
                // Registering slot 0 again moves the observer to the current view model's
                // stateLive, or releases it when the view model is null.
                updateLiveDataRegistration(0, viewModelStatusLiveData);

                // a missing status counts as 0
                notFollowing = safeUnbox(viewModelStatusLiveData != null ? viewModelStatusLiveData.getValue() : null) == 0;
                // The extra bits go only into the local copy, so exactly one drawable is loaded in
                // this same pass. Status 0 adds 0x140, which sets bit 0x100 and loads icon b0. Any
                // other value, for example 2, adds 0xa0, which sets bit 0x80 and loads icon a0.
                dirtyFlags |= notFollowing ? 0x140L : 0xa0L;
                // Status 0 picks the first of two fixed labels; any other value picks the second.
                followText = notFollowing ? "追剧" : "已追剧";
            }
            // 0x1a means title changed, view model set or invalidate all.
            if ((dirtyFlags & 0x1aL) != 0) {
                MutableLiveData<String> viewModelTitleLiveData = null;
                if (viewModel != null) {
                    viewModelTitleLiveData = viewModel.titleLive;
                }
                updateLiveDataRegistration(1, viewModelTitleLiveData);

                // With no view model or no LiveData, the title stays null and titleView is given
                // null.
                if (viewModelTitleLiveData != null) {
                    viewModelTitleGetValue = viewModelTitleLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableInt viewModelCountObservable = null;
                if (viewModel != null) {
                    viewModelCountObservable = viewModel.visibility;
                }
                // visibility is an ObservableInt, so it is observed with updateRegistration rather
                // than the LiveData variant, under slot 2.
                updateRegistration(2, viewModelCountObservable);

                // With no observable the value stays 0, which equals View.VISIBLE, so hintView is
                // shown.
                if (viewModelCountObservable != null) {
                    viewModelCountGet = viewModelCountObservable.get();
                }
            }
        }
        // Drawables are fetched from the root view's context only when the status branch chose
        // them in this pass.
        if ((dirtyFlags & 0x80L) != 0) {
            followedIcon = ContextCompat.getDrawable(getRoot().getContext(), R.mipmap.a0);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            followIcon = ContextCompat.getDrawable(getRoot().getContext(), R.mipmap.b0);
        }

        if ((dirtyFlags & 0x19L) != 0) {
                // status == 0 ? @mipmap/b0 : @mipmap/a0
                iconDrawable = notFollowing ? followIcon : followedIcon;
        }
        // Icon and label are written together, and only when the status, the view model or a full
        // invalidation changed.
        if ((dirtyFlags & 0x19L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconImage, iconDrawable);
            TextViewBindingAdapter.setText(this.titleText, followText);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The int goes straight to setVisibility, so the view model has to hold View.VISIBLE,
            // INVISIBLE or GONE.
            this.hintView.setVisibility(viewModelCountGet);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x10.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.statusLiveData
        flag 1 (0x2L): viewModel.titleLiveData
        flag 2 (0x4L): viewModel.countObservable
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): status != 0
        flag 6 (0x40L): status == 0
        flag 7 (0x80L): load @mipmap/a0
        flag 8 (0x100L): load @mipmap/b0
    flag mapping end*/
}
