/*
 * Shows a status on a welfare item: setStatus stores an int and marks bit 0x1, and executeBindings
 * picks one icon and two string resources depending on whether the status equals 2, then applies
 * them. During the pass, local bits 0x4 to 0x80 record which branch was taken, so only that
 * branch's drawable is loaded and only its string ids are non-zero. The icon, both texts and the
 * root carry binding tags; the container and RecyclerView are mapped by layout id.
 */
package com.velvitra.ellatia.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.velvitra.ellatia.R;

public class ItemWelfaresTypeCommonBindingImpl extends ItemWelfaresTypeCommonBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 and 5 come from ids; slots 0 to 3 are found by tags.
        sViewsWithIds.put(R.id.qk, 4);
        sViewsWithIds.put(R.id.pk, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemWelfaresTypeCommonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemWelfaresTypeCommonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 feeds primaryText and slot 1 feeds secondaryText, so the parameter order must
        // stay aligned with this mapping.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.icon.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 lies inside mask 0x3, so the first pass applies the icon and texts for
                // the default status 0.
                mDirtyFlags = 0x2L;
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
        // Id 32 is status and other ids return false; a null value fails the unboxing cast with a
        // NullPointerException.
        if (32 == variableId) {
            setStatus((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatus(int Status) {
        this.mStatus = Status;
        synchronized(this) {
            // Only bit 0x1 is stored in the field; the branch bits are set only on the pass's
            // local copy.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int status = 0;
        boolean statusFinished = false;
        Drawable statusIcon = null;
        Drawable unfinishedIcon = null;
        Drawable finishedIcon = null;
        int primaryTextRes = 0;
        int secondaryTextRes = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        status = mStatus;
        if ((dirtyFlags & 0x3L) != 0) {
                // read status == 2
                statusFinished = status == 2;
                // Status 2 is the finished case, and every other value, including 0, negatives and
                // values above 2, is unfinished. Finished sets 0x8 (icon), 0x20 (secondary text)
                // and 0x80 (primary text); unfinished sets 0x4, 0x10 and 0x40. Example: status 2
                // with flags 0x1 gives 0x1 | 0xA8 = 0xA9.
                if (statusFinished) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
        }
        // Only the chosen branch's drawable is fetched; the other stays null and costs no resource
        // lookup.
        if ((dirtyFlags & 0x4L) != 0) {
                unfinishedIcon = ContextCompat.getDrawable(getRoot().getContext(), R.mipmap.D);
        }
        if ((dirtyFlags & 0x8L) != 0) {
                finishedIcon = ContextCompat.getDrawable(getRoot().getContext(), R.mipmap.Y);
        }
        // Each resource id is non-zero only when its branch bit is set. For status 2,
        // unfinishedSecondaryRes and unfinishedPrimaryRes are 0, while finishedPrimaryRes and
        // finishedSecondaryRes hold their ids.
        int unfinishedSecondaryRes = (dirtyFlags & 0x10L) != 0 ? R.string.x : 0;
        int finishedPrimaryRes = (dirtyFlags & 0x80L) != 0 ? R.string.y0 : 0;
        int unfinishedPrimaryRes = (dirtyFlags & 0x40L) != 0 ? R.string.M0 : 0;
        int finishedSecondaryRes = (dirtyFlags & 0x20L) != 0 ? R.string.k0 : 0;
        // The selected ids always come from a branch whose bits are set, so the text calls below
        // never receive 0.
        if ((dirtyFlags & 0x3L) != 0) {
                // read status == 2 ? finished values : unfinished values
                statusIcon = statusFinished ? finishedIcon : unfinishedIcon;
                secondaryTextRes = statusFinished ? finishedSecondaryRes : unfinishedSecondaryRes;
                primaryTextRes = statusFinished ? finishedPrimaryRes : unfinishedPrimaryRes;
        }
        if ((dirtyFlags & 0x3L) != 0) {
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon, statusIcon);
                // setText with an int looks up a string resource, so both ids must exist in the
                // app's resources.
                this.primaryText.setText(primaryTextRes);
                this.secondaryText.setText(secondaryTextRes);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): status
        flag 1 (0x2L): null
    flag mapping end*/
}
