/*
 * Fills a task-day cell. textColor, background and titleText all go to titleView, while
 * doneInterval supplies an image URL for iconView and a time text for timeView. Each setter stores
 * its value, sets one bit from 0x1 to 0x8 and requests a rebind. executeBindings takes and clears
 * the bits under the lock and touches only the views whose mask shares a bit with them.
 * invalidateAll sets bit 0x10, which every mask contains, so the first pass after construction
 * writes all four bindings.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemWelfaresTaskDayBindingImpl extends ItemWelfaresTaskDayBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemWelfaresTaskDayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped, indexes 0 to 3; the tables passed are null, so every view is
        // found through its binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemWelfaresTaskDayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index order in the array: titleView is 3, iconView is 1, timeView is 2, and the root is
        // 0.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.timeView.setTag(null);
        setRootTag(root);
        // This runs last so the first pass finds every view field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is included in masks 0x11, 0x12, 0x14 and 0x18, so one bit triggers a
                // full rebind.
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
        // The (int) cast unboxes an Integer: a null argument throws a NullPointerException, and a
        // non-Integer throws a ClassCastException. Ids are 6 textColor, 19 doneInterval, 5
        // titleText and 4 background; any other id returns false.
        if (6 == variableId) {
            setTextColor((int) variable);
        }
        else if (19 == variableId) {
            setDoneInterval((com.velvitra.ellatia.http.api.WelfareTaskListApi.Bean.DoneIntervalBean) variable);
        }
        else if (5 == variableId) {
            setTitleText((java.lang.String) variable);
        }
        else if (4 == variableId) {
            setBackgroundDrawable((android.graphics.drawable.Drawable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTextColor(int TextColor) {
        this.textColor = TextColor;
        // The bit is set under the lock so it cannot be lost against the clearing step in
        // executeBindings.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setDoneInterval(@Nullable com.velvitra.ellatia.http.api.WelfareTaskListApi.Bean.DoneIntervalBean DoneInterval) {
        this.doneInterval = DoneInterval;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setTitleText(@Nullable java.lang.String TitleText) {
        this.titleText = TitleText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setBackgroundDrawable(@Nullable android.graphics.drawable.Drawable BackgroundDrawable) {
        this.background = BackgroundDrawable;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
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
        // The flags are read and zeroed in one locked step, so a bit set by a setter during this
        // pass is kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int textColor = this.textColor;
        com.velvitra.ellatia.http.api.WelfareTaskListApi.Bean.DoneIntervalBean doneInterval = this.doneInterval;
        java.lang.String titleText = this.titleText;
        android.graphics.drawable.Drawable background = this.background;
        java.lang.String doneIntervalImageUrl = null;
        java.lang.String doneIntervalTimeInterval = null;

        if ((dirtyFlags & 0x12L) != 0) {

                // A null bean leaves both the URL and the time text null, and those nulls are
                // passed on to the views.
                if (doneInterval != null) {
                    // read doneInterval.imageUrl
                    doneIntervalImageUrl = doneInterval.getImageUrl();
                    // read doneInterval.timeInterval
                    doneIntervalTimeInterval = doneInterval.getTimeInterval();
                }
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // textColor is used as an ARGB colour int; the default of 0 is fully transparent.
            this.titleView.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // A null drawable clears titleView's background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleView, background);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // The image and the time text are refreshed together from the same bean.
            com.velvitra.ellatia.utils.GlideUtils.loadImageNoPlaceholder(this.iconView, doneIntervalImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, doneIntervalTimeInterval);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): textColor
        flag 1 (0x2L): doneInterval
        flag 2 (0x4L): titleText
        flag 3 (0x8L): background
        flag 4 (0x10L): null
    flag mapping end*/
}
