/*
 * Binds one episode-choice item from five inputs: record, selected, episodeIndex, playState and
 * locked. Each setter ORs its own dirty bit into mDirtyFlags and requests a rebind.
 * executeBindings then takes the mask and zeroes it under the object lock. It derives the
 * background, the title and animation visibility, the lock and VIP visibilities, the lock-state
 * drawable and the episode text. It writes only the view groups whose input bits are set. While
 * deriving, it ORs extra branch bits into its local copy of the mask, so each drawable is loaded
 * only when the chosen branch needs it.
 */
package com.velvitra.ellatia.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.bean.WatchEpisodeBean;

public class ItemChooseWatchBindingImpl extends ItemChooseWatchBinding {

    /**
     * Both tables are null: there are no included layouts and no views found by id alone, so every
     * slot of the 7-element bindings array is filled through the views' binding tags.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // Bits 0x1-0x10 mark changed variables, 0x20 marks a full rebind;
    // higher bits record which branch each bound expression took.
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks root and fills seven slots: slot 0 is the root and slots 1 to 6 are the
     * bound children, which the next constructor unpacks.
     */
    public ItemChooseWatchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemChooseWatchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The pairing of slot and field must match the layout's view types; for example slot 5
        // must be a PAGImageView, or this cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[6]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[4]
            , (org.libpag.PAGImageView) bindings[5]
            );
        // Each located view's tag is reset to null now that mapBindings has found it.
        this.rootLayout.setTag(null);
        this.coverImage.setTag(null);
        this.titleText.setTag(null);
        this.lockIcon.setTag(null);
        this.vipIcon.setTag(null);
        this.animationView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding on root so it can be looked up again from the view.
        setRootTag(root);
        // Marks a full rebind so the first pass applies every value, not just the changed ones.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: 0x20 alone falls inside each group mask tested in
        // executeBindings (0x21, 0x25, 0x3b), so the next pass recomputes everything.
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        if (19 == variableId) {
            setRecord((com.velvitra.ellatia.http.bean.WatchEpisodeBean.RecordsBean) variable);
        }
        else if (18 == variableId) {
            setSelected((Boolean) variable);
        }
        else if (8 == variableId) {
            setEpisodeIndex((Integer) variable);
        }
        else if (23 == variableId) {
            setPlayState((Integer) variable);
        }
        else if (11 == variableId) {
            setLocked((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the field, then set its own bit (record 0x1,
     * selected 0x2, episodeIndex 0x4, playState 0x8, locked 0x10). It then notifies under the id
     * used in setVariable and schedules a rebind. Views change only when executeBindings runs.
     */
    @Override
    public void setRecord(@Nullable com.velvitra.ellatia.http.bean.WatchEpisodeBean.RecordsBean Record) {
        this.mRecord = Record;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setEpisodeIndex(int EpisodeIndex) {
        this.mEpisodeIndex = EpisodeIndex;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setPlayState(int PlayState) {
        this.mPlayState = PlayState;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setLocked(boolean Locked) {
        this.mLocked = Locked;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WatchEpisodeBean.RecordsBean record = mRecord;
        boolean locked = mLocked;
        int episodeIndex = mEpisodeIndex;
        int playState = mPlayState;
        boolean selected = mSelected;
        boolean recordLockFlag;
        int recordHasAddGift;
        int giftVisibility;
        int recordEpisodeNo;
        String episodeText;
        boolean isCurrentEpisode;
        int animationVisibility;
        int titleVisibility;

        // Mask 0x25 means record, episodeIndex or a full rebind changed, and these decide the
        // background, the episode text and whether this is the current episode.
        if ((dirtyFlags & 0x25L) != 0) {
            if ((dirtyFlags & 0x21L) != 0) {
                // A null record counts as no gift and unlocked; the chosen lock bit later decides
                // which of the two icons is loaded.
                if (record != null) {
                    recordHasAddGift = record.getHasAddGift();
                    recordLockFlag = record.isLockFlag();
                } else {
                    recordHasAddGift = 0;
                    recordLockFlag = false;
                }
                if (recordLockFlag) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
                // Only an exact 1 counts as having the gift; 0 or 2 both leave lockIcon GONE.
                boolean hasAddGift = recordHasAddGift == 1;
                dirtyFlags |= hasAddGift ? 0x8000L : 0x4000L;
                giftVisibility = hasAddGift ? View.VISIBLE : View.GONE;
            } else {
                recordHasAddGift = 0;
                // These defaults are never applied, because lockIcon is written only under mask
                // 0x21, which this branch excludes.
                giftVisibility = 0;
                recordLockFlag = false;
            }
            if (record != null) {
                recordEpisodeNo = record.getEpisodeNo();
            } else {
                recordEpisodeNo = 0;
            }
            // The text is the number in decimal, so episodeNo 12 gives "12"; it stays null when
            // the record is unchanged, because the text is not rewritten then.
            episodeText = (dirtyFlags & 0x21L) != 0 ? "" + recordEpisodeNo : null;
            // For example, episodeIndex 3 with episodeNo 3 marks the current item: animationView
            // shows, titleText hides, and bit 0x20000 picks drawable p. Any other number sets
            // 0x10000 and loads drawable q.
            isCurrentEpisode = episodeIndex == recordEpisodeNo;
            dirtyFlags |= isCurrentEpisode ? 0x2A0000L : 0x150000L;
            animationVisibility = isCurrentEpisode ? View.VISIBLE : View.GONE;
            titleVisibility = isCurrentEpisode ? View.GONE : View.VISIBLE;
        } else {
            // Defaults for when neither record nor episodeIndex changed; the lock and VIP rules
            // below re-read the record-based values from the record where they need them.
            episodeText = null;
            isCurrentEpisode = false;
            recordEpisodeNo = 0;
            recordHasAddGift = 0;
            giftVisibility = 0;
            animationVisibility = 0;
            recordLockFlag = false;
            titleVisibility = 0;
        }

        boolean notLocked;
        // Mask 0x3b covers record, selected, playState, locked and a full rebind, which are all
        // the inputs of the lock and VIP visibilities. The bits record whether the locked or the
        // unlocked path is taken.
        if ((dirtyFlags & 0x3bL) != 0) {
            dirtyFlags |= locked ? 0x800000L : 0x400000L;
            notLocked = !locked;
            if (!locked) {
                dirtyFlags |= 0x8000000L;
            } else {
                dirtyFlags |= 0x4000000L;
            }
        } else {
            notLocked = false;
        }

        Drawable normalBackground = null;
        // Each background drawable is fetched only when its branch bit is set, so a pass loads at
        // most one of them.
        if ((dirtyFlags & 0x10000L) != 0) {
            normalBackground = ContextCompat.getDrawable(getRoot().getContext(), R.drawable.q);
        }

        boolean reachedPlayState = false;
        if ((dirtyFlags & 0x8800000L) != 0) {
            // Re-reads episodeNo because recordEpisodeNo is filled only when mask 0x25 was dirty;
            // a null record yields 0. With playState 5, episodeNo 7 gives true and 4 gives false.
            reachedPlayState = (record != null ? record.getEpisodeNo() : recordEpisodeNo) >= playState;
            // Only the unlocked path records this result, because bit 0x400 (unlocked and not
            // reached) triggers a fresh read of the lock flag below.
            if ((dirtyFlags & 0x8000000L) != 0) {
                dirtyFlags |= reachedPlayState ? 0x800L : 0x400L;
            }
        }

        Drawable currentBackground = null;
        if ((dirtyFlags & 0x20000L) != 0) {
            currentBackground = ContextCompat.getDrawable(getRoot().getContext(), R.drawable.p);
        }

        Drawable background = null;
        if ((dirtyFlags & 0x25L) != 0) {
            background = isCurrentEpisode ? currentBackground : normalBackground;
        }

        boolean lockedAndReached = false;
        if ((dirtyFlags & 0x3bL) != 0) {
            // Bit 0x200 marks locked and reached, the only case where selection is checked for the
            // VIP icon.
            lockedAndReached = locked && reachedPlayState;
            dirtyFlags |= lockedAndReached ? 0x200L : 0x100L;
        }

        // When mask 0x21 was clean, recordLockFlag still holds the default false, so this case
        // reads the real flag from the record before lockCandidate is decided.
        if ((dirtyFlags & 0x400L) != 0) {
            if (record != null) {
                recordLockFlag = record.isLockFlag();
            }
            if ((dirtyFlags & 0x21L) != 0) {
                dirtyFlags |= recordLockFlag ? 0x2000000L : 0x1000000L;
            }
        }

        boolean notSelected = false;
        if ((dirtyFlags & 0x200L) != 0) {
            notSelected = !selected;
        }

        boolean vipCandidate = false;
        if ((dirtyFlags & 0x3bL) != 0) {
            // A VIP candidate is locked, reached and not selected.
            vipCandidate = lockedAndReached && notSelected;
            dirtyFlags |= vipCandidate ? 0x80000000L : 0x40000000L;
        }

        boolean lockCandidate = false;
        if ((dirtyFlags & 0x8000000L) != 0) {
            // lockCandidate holds only when the item is unlocked and either reached or flagged
            // locked by the record; the locked path forces it to false below.
            lockCandidate = reachedPlayState || recordLockFlag;
        }
        if ((dirtyFlags & 0x3bL) != 0) {
            if (!notLocked) {
                lockCandidate = false;
            }
            dirtyFlags |= lockCandidate ? 0x200000000L : 0x100000000L;
        } else {
            lockCandidate = false;
        }

        boolean noAddGift = false;
        // hasAddGift is re-read for the same reason: it is still the default 0 when the record was
        // clean.
        if ((dirtyFlags & 0x80000000L) != 0) {
            if (record != null) {
                recordHasAddGift = record.getHasAddGift();
            }
            noAddGift = recordHasAddGift != 1;
        }

        Drawable unlockedIcon = null;
        if ((dirtyFlags & 0x1000000L) != 0) {
            unlockedIcon = ContextCompat.getDrawable(getRoot().getContext(), R.mipmap.w0);
        }
        Drawable lockedIcon = null;
        if ((dirtyFlags & 0x2000000L) != 0) {
            lockedIcon = ContextCompat.getDrawable(getRoot().getContext(), R.mipmap.S);
        }

        if ((dirtyFlags & 0x200000000L) != 0) {
            notSelected = !selected;
        }

        // mipmap S when the record's lock flag is set and w0 otherwise; null when this group is
        // not rewritten.
        Drawable lockStateIcon = (dirtyFlags & 0x21L) != 0 ? (recordLockFlag ? lockedIcon : unlockedIcon) : null;

        int vipVisibility;
        if ((dirtyFlags & 0x3bL) != 0) {
            // Example: locked, episodeNo 7, playState 5, not selected and hasAddGift 0 make
            // vipIcon VISIBLE; hasAddGift 1 or selecting the item hides it.
            boolean showVip = vipCandidate && noAddGift;
            // notSelected is narrowed to lockCandidate and not selected, and bit 0x20000000 marks
            // that case for the gift check below.
            if (!lockCandidate) {
                notSelected = false;
            }
            dirtyFlags |= showVip ? 0x80L : 0x40L;
            dirtyFlags |= notSelected ? 0x20000000L : 0x10000000L;
            vipVisibility = showVip ? View.VISIBLE : View.GONE;
        } else {
            vipVisibility = 0;
            notSelected = false;
        }

        if ((dirtyFlags & 0x20000000L) != 0) {
            noAddGift = (record != null ? record.getHasAddGift() : recordHasAddGift) != 1;
        }

        int lockVisibility;
        if ((dirtyFlags & 0x3bL) != 0) {
            // Example: unlocked, episodeNo 7 with playState 5, not selected and hasAddGift 0 make
            // coverImage VISIBLE; selecting the item or hasAddGift 1 makes it GONE.
            if (!notSelected) {
                noAddGift = false;
            }
            dirtyFlags |= noAddGift ? 0x2000L : 0x1000L;
            lockVisibility = noAddGift ? View.VISIBLE : View.GONE;
        } else {
            lockVisibility = 0;
        }

        // Writes are grouped to match the input masks, so changing only selected (0x2) touches
        // nothing but the coverImage and vipIcon visibility.
        if ((dirtyFlags & 0x25L) != 0) {
            ViewBindingAdapter.setBackground(this.rootLayout, background);
            this.titleText.setVisibility(titleVisibility);
            this.animationView.setVisibility(animationVisibility);
        }
        if ((dirtyFlags & 0x3bL) != 0) {
            this.coverImage.setVisibility(lockVisibility);
            this.vipIcon.setVisibility(vipVisibility);
        }
        // The drawable, the text and lockIcon visibility depend on the record alone, so only a
        // record change or a full rebind rewrites them.
        if ((dirtyFlags & 0x21L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.coverImage, lockStateIcon);
            TextViewBindingAdapter.setText(this.titleText, episodeText);
            this.lockIcon.setVisibility(giftVisibility);
        }
    }
}
