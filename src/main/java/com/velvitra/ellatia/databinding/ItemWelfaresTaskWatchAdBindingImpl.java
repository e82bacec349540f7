/*
 * Fills a watch-ad task row from four values. The drawable becomes backgroundView's background,
 * label becomes labelView's text, watchCount is wrapped in fixed text for countView, and status
 * decides how statusLeftView and statusRightView are hidden. The setters set bits 0x1 to 0x8
 * (watchCount, label, status, background) and request a rebind. executeBindings takes and clears
 * those bits under the lock and updates only the views whose mask shares a bit with them.
 * extraView and dividerView are found by id and never receive a bound value.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvitra.ellatia.R;

public class ItemWelfaresTaskWatchAdBindingImpl extends ItemWelfaresTaskWatchAdBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Two views without binding expressions are located by resource id and placed at indexes 6
        // and 7; that is why their tags are not cleared below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewGradientBorder, 6);
        sViewsWithIds.put(R.id.viewExtra, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemWelfaresTaskWatchAdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight views are mapped, indexes 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ItemWelfaresTaskWatchAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index order in the array: extraView 7, statusLeftView 1, backgroundView 4, dividerView
        // 6, labelView 2, statusRightView 3, countView 5, and the root is 0.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Only the views found through binding tags have their tags cleared.
        this.statusLeftView.setTag(null);
        this.backgroundView.setTag(null);
        this.labelView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusRightView.setTag(null);
        this.countView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 lies in masks 0x11, 0x12, 0x14 and 0x18, so it forces a full rebind.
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
        // Ids 21 background, 22 status, 26 label, 24 watchCount; any other id returns false. The
        // (int) casts throw a NullPointerException for a null argument and a ClassCastException
        // for a non-Integer.
        if (21 == variableId) {
            setBackgroundDrawable((android.graphics.drawable.Drawable) variable);
        }
        else if (22 == variableId) {
            setStatus((int) variable);
        }
        else if (26 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else if (24 == variableId) {
            setWatchCount((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBackgroundDrawable(@Nullable android.graphics.drawable.Drawable BackgroundDrawable) {
        this.background = BackgroundDrawable;
        // The bit is set under the lock so a concurrent executeBindings cannot clear it unseen.
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setStatus(int Status) {
        this.status = Status;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setLabel(@Nullable java.lang.String Label) {
        this.label = Label;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setWatchCount(int WatchCount) {
        this.watchCount = WatchCount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        switch (localFieldId) {
            default :
        }
        return result;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset atomically, so a change made during this pass triggers
            // another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int watchCount = this.watchCount;
        java.lang.String label = this.label;
        int status = this.status;
        android.graphics.drawable.Drawable background = this.background;
        java.lang.String watchCountText = null;
        int statusInt0ViewGONEViewINVISIBLE = 0;
        int statusInt2ViewGONEViewINVISIBLE = 0;
        boolean postModifiedStatusInt0 = false;
        boolean postModifiedStatusInt2 = false;

        // For example, a watchCount of 3 gives the fixed prefix, then "3", then the fixed suffix.
        if ((dirtyFlags & 0x11L) != 0) {

                // read ("看"+watchCount) + ("次视频")
                watchCountText = ("\u770b" + watchCount) + "\u6b21\u89c6\u9891";
        }
        // Status 0 makes the left view GONE and the right INVISIBLE, status 2 does the reverse,
        // and any other value, such as 1, leaves both INVISIBLE. No status makes either view
        // VISIBLE here.
        if ((dirtyFlags & 0x14L) != 0) {

                    // read status == 0
                    postModifiedStatusInt0 = (status) == (0);
                    // read status == 2
                    postModifiedStatusInt2 = (status) == (2);
                if((dirtyFlags & 0x14L) != 0) {
                    // Bits 0x20 to 0x100 record which branch was taken; the visibilities
                    // themselves come from the two booleans.
                    if(postModifiedStatusInt0) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x14L) != 0) {
                    if(postModifiedStatusInt2) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // read status == 0 ? View.GONE : View.INVISIBLE
                statusInt0ViewGONEViewINVISIBLE = ((postModifiedStatusInt0) ? (View.GONE) : (View.INVISIBLE));
                // read status == 2 ? View.GONE : View.INVISIBLE
                statusInt2ViewGONEViewINVISIBLE = ((postModifiedStatusInt2) ? (View.GONE) : (View.INVISIBLE));
        }
        // Both status views are updated together, since each depends only on status.
        if ((dirtyFlags & 0x14L) != 0) {

            this.statusLeftView.setVisibility(statusInt0ViewGONEViewINVISIBLE);
            this.statusRightView.setVisibility(statusInt2ViewGONEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // A null drawable clears backgroundView's background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.backgroundView, background);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, label);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // countView changes only with watchCount (bit 0x1) or a full rebind (0x10).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countView, watchCountText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): watchCount
        flag 1 (0x2L): label
        flag 2 (0x4L): status
        flag 3 (0x8L): background
        flag 4 (0x10L): null
        flag 5 (0x20L): status == 0 ? View.GONE : View.INVISIBLE
        flag 6 (0x40L): status == 0 ? View.GONE : View.INVISIBLE
        flag 7 (0x80L): status == 2 ? View.GONE : View.INVISIBLE
        flag 8 (0x100L): status == 2 ? View.GONE : View.INVISIBLE
    flag mapping end*/
}
