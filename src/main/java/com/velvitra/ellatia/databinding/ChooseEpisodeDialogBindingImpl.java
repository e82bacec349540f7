/*
 * Keeps the episode-choice dialog's views in step with a ChooseWatchDialogVM. A follow-state
 * LiveData drives an icon and a label, a title LiveData drives statusText, and an ObservableInt
 * drives the visibility of titleText. Observers call onFieldChange, which maps each slot to a
 * dirty bit (0x1 follow state, 0x2 title, 0x4 visibility); setViewModel adds 0x8 and invalidateAll
 * uses 0x10. executeBindings snapshots and clears the bits, rereads only the affected sources and
 * updates only the matching views.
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
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.ui.play.viewmodel.ChooseWatchDialogVM;

@SuppressWarnings("unchecked")
public class ChooseEpisodeDialogBindingImpl extends ChooseEpisodeDialogBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with ids but no expressions take slots 5 to 8 of the nine-slot array; slot 0 is
        // the root and slots 1 to 4 are found through their tags.
        sViewsWithIds.put(R.id.p5, 5);
        sViewsWithIds.put(R.id.B0, 6);
        sViewsWithIds.put(R.id.D0, 7);
        sViewsWithIds.put(R.id.E, 8);
    }
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final ImageView mboundView3;
    @NonNull
    public final TextView mboundView4;

    public ChooseEpisodeDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ChooseEpisodeDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 local fields match the three observed slots handled in onFieldChange.
        super(bindingComponent, root, 3
            , (LinearLayout) bindings[8]
            , (TabLayout) bindings[6]
            , (ViewPager2) bindings[7]
            , (ImageView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // Slots 3 and 4 (the follow icon and label) are kept here rather than in the base class;
        // their tags and those of slots 0 to 2 are cleared after mapping.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.statusText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every group mask (0x19, 0x1a, 0x1c), so the next pass refreshes
                // every view.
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
        // Id 31 is the viewModel variable; other ids return false.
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
            // 0x8 is in every group mask, so a new model registers all three observed sources
            // again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the registrations in executeBindings: 0 stateLive, 1 titleLive, 2
        // visibility. Each cast must match what was registered in that slot.
        switch (localFieldId) {
            case 0 :
                return onFollowStateChanged((MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onTitleChanged((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onVisibilityChanged((ObservableInt) object, fieldId);
        }
        return false;
    }
    public final boolean onFollowStateChanged(MutableLiveData<Integer> FollowStateLiveDataFollowState, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the whole-value change reported by the LiveData observer; this sets
            // 0x1.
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
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onVisibilityChanged(ObservableInt VisibilityObservableVisibility, int fieldId) {
        switch (fieldId) {
            // For the ObservableInt, field id 0 is how a change to the whole value is reported;
            // other ids are ignored.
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
        // Copy and clear happen together under the lock, so a change during the pass sets new bits
        // and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer viewModelFollowStateGetValue = null;
        String viewModelTitleGetValue = null;
        LiveData viewModelFollowState = null;
        LiveData viewModelTitle = null;
        ChooseWatchDialogVM viewModel = this.viewModel;
        String followText = null;
        ObservableInt viewModelVisibility = null;
        int viewModelVisibilityGet = 0;
        Drawable mipmapA0Drawable = null;
        boolean notFollowing = false;
        Drawable mipmapB0Drawable = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            // Follow group: 0x19 = 0x1 | 0x8 | 0x10.
            if ((dirtyFlags & 0x19L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.followState
                            viewModelFollowState = viewModel.stateLive;
                        }
                        // With no view model it passes null, which drops the slot-0 observer of
                        // any earlier model.
                        updateLiveDataRegistration(0, viewModelFollowState);


                        if (viewModelFollowState != null) {
                            // read viewModel.followState.getValue()
                            viewModelFollowStateGetValue = (Integer) viewModelFollowState.getValue();
                        }


                        // a follow state of 0 means the series is not followed yet
                        notFollowing = ViewDataBinding.safeUnbox(viewModelFollowStateGetValue) == 0;
                    // Picks icon bits: not following sets 0x100, which loads mipmap b0, and
                    // following sets 0x80, which loads a0. A null or missing state unboxes to 0
                    // and counts as not following; for example, state 1 gives notFollowing false
                    // and the a0 icon.
                    if((dirtyFlags & 0x19L) != 0) {
                        if(notFollowing) {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x20L;
                        }
                    }
                        // The label is the first string when not following and the second
                        // otherwise; both are fixed in code rather than taken from resources.
                        followText = ((notFollowing) ? "追剧" : "已追剧");
            }
                // Title group: 0x1a = 0x2 | 0x8 | 0x10.
                if ((dirtyFlags & 0x1aL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.titleLive;
                        }
                        updateLiveDataRegistration(1, viewModelTitle);


                        if (viewModelTitle != null) {
                            // read viewModel.title.getValue()
                            viewModelTitleGetValue = (String) viewModelTitle.getValue();
                        }
                }
                // Visibility group: 0x1c = 0x4 | 0x8 | 0x10. ObservableInt goes through
                // updateRegistration rather than the LiveData variant.
                if ((dirtyFlags & 0x1cL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.visibility
                            viewModelVisibility = viewModel.visibility;
                        }
                        updateRegistration(2, viewModelVisibility);


                        // With no view model the value stays 0, which as a View visibility is
                        // VISIBLE.
                        if (viewModelVisibility != null) {
                            // read viewModel.visibility.get()
                            viewModelVisibilityGet = viewModelVisibility.get();
                        }
                }
        }
        // Each drawable is loaded only when its bit was set above, so a pass loads at most one of
        // the two.
        if ((dirtyFlags & 0x80L) != 0) {
            mipmapA0Drawable = ContextCompat.getDrawable(getRoot().getContext(), R.mipmap.a0);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            mipmapB0Drawable = ContextCompat.getDrawable(getRoot().getContext(), R.mipmap.b0);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The chosen drawable is always the one loaded above, since the same notFollowing
            // value set its bit.
            ImageViewBindingAdapter.setImageDrawable(this.mboundView3, (notFollowing) ? mipmapB0Drawable : mipmapA0Drawable);
            TextViewBindingAdapter.setText(this.mboundView4, followText);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The title LiveData's text goes to statusText; a null value clears it.
            TextViewBindingAdapter.setText(this.statusText, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The int is passed straight to setVisibility, so it must be one of the View
            // visibility constants.
            this.titleText.setVisibility(viewModelVisibilityGet);
        }
    }
    /**
     * All bits are set at the start; the constructor's invalidateAll replaces this with 0x10.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
