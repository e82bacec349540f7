/*
 * Renders one day cell from a day bean and a claimable flag. setSignData and setClaimable set bits
 * 0x1 and 0x2 and request a rebind. executeBindings first derives more bits from whether the day
 * is signed, then splits them again by claimable; those bits decide which drawables load and which
 * text and colour appear. A signed day gets the claimed background, the claimed colour and one
 * fixed text. An unsigned claimable day gets the claimable background and another fixed text. An
 * unsigned unclaimable day gets the unclaimable background and a text built from the day offset.
 * pointView shows "+" followed by the point count.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvitra.ellatia.R;

public class ItemWelfaresSignChildBindingImpl extends ItemWelfaresSignChildBinding  {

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

    public ItemWelfaresSignChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped, indexes 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemWelfaresSignChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index order in the array: iconView is 1, statusView is 3, pointView is 2, and the root
        // is 0.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.iconView.setTag(null);
        this.statusView.setTag(null);
        this.pointView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies inside both masks used later (0x7 and 0x5), so every view is
                // rewritten on the next pass.
                mDirtyFlags = 0x4L;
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
        // Id 19 sets signData and id 17 sets claimable; a null for id 17 throws a
        // NullPointerException when unboxed. Any other id returns false.
        if (19 == variableId) {
            setSignData((com.velvitra.ellatia.http.api.CheckInListApi.Bean.SignDataListBean) variable);
        }
        else if (17 == variableId) {
            setClaimable((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSignData(@Nullable com.velvitra.ellatia.http.api.CheckInListApi.Bean.SignDataListBean SignData) {
        this.signData = SignData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setClaimable(boolean Claimable) {
        this.claimable = Claimable;
        synchronized(this) {
            // Bit 0x2 lies in mask 0x7 but not in 0x5, so changing only claimable refreshes icon
            // and status but leaves pointView untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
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
        // Takes and clears the flags atomically against the synchronized setters.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velvitra.ellatia.http.api.CheckInListApi.Bean.SignDataListBean signData = this.signData;
        boolean claimable = this.claimable;
        java.lang.String givePointText = null;
        boolean signDataIsIsSign = false;
        boolean notSigned = false;
        int statusTextColor = 0;
        android.graphics.drawable.Drawable signedBackground = null;
        java.lang.String dayText = null;
        android.graphics.drawable.Drawable unsignedBackground = null;
        android.graphics.drawable.Drawable unclaimableBackground = null;
        java.lang.String statusText = null;
        android.graphics.drawable.Drawable iconBackground = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // With a null bean the text is "+0"; a givePoint of 10 gives "+10".
                if ((dirtyFlags & 0x5L) != 0) {
                    // read ("+" + signData.getGivePoint())
                    givePointText = "+" + java.lang.String.valueOf(signData != null ? signData.getGivePoint() : 0);
                }
                // A null bean leaves signDataIsIsSign false, so it is handled as a day that is not
                // signed.
                if (signData != null) {
                    // read signData.isIsSign()
                    signDataIsIsSign = signData.isIsSign();
                }
                // read !signData.isIsSign()
                notSigned = !signDataIsIsSign;
                // 0x4110 selects the unsigned colour (0x4000), the unsigned background (0x100) and
                // the unsigned status text (0x10); the 0x80 inside 0x2088 selects the signed
                // background.
                if(notSigned) {
                        dirtyFlags |= 0x4110L;
                }
                else {
                        dirtyFlags |= 0x2088L;
                }
        }
        if ((dirtyFlags & 0x4110L) != 0) {

                // Each unsigned bit is split by claimable. Of the results, 0x20 (not claimable)
                // leads to the day-offset text, and 0x400 or 0x200 choose which background
                // drawable is loaded.
                if((dirtyFlags & 0x10L) != 0) {
                    if(claimable) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x100L) != 0) {
                    if(claimable) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x4000L) != 0) {
                    if(claimable) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // An unsigned day is coloured by claimable; a signed day gets its colour from the
                // check below instead.
                if((dirtyFlags & 0x4000L) != 0) {
                    // read claimable ? @color/sign_claimable_text : @color/sign_unclaimable_text
                    statusTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(statusView, claimable ? R.color.sign_claimable_text : R.color.sign_unclaimable_text);
                }
        }
        if ((dirtyFlags & 0x80L) != 0) {
                // Loaded only for a signed day, since 0x80 comes only from the signed branch.
                signedBackground = androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), R.mipmap.bg_sign_claimed);
        }
        // The claimed colour overrides any earlier value for a signed day. When no bit of 0x7 is
        // set, the colour is zeroed, but the views are not written either.
        if ((dirtyFlags & 0x7L) != 0) {
                if (!notSigned) {
                    statusTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(statusView, R.color.sign_claimed_text);
                }
        }
        else {
                statusTextColor = 0;
        }
        if ((dirtyFlags & 0x20L) != 0) {
                // read ("第" + signData.getOffset()) + ("天")
                dayText = ("\u7b2c" + (signData != null ? signData.getOffset() : 0)) + "\u5929";
        }
        if ((dirtyFlags & 0x400L) != 0) {
                unsignedBackground = androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), R.mipmap.bg_sign_claimable);
        }
        if ((dirtyFlags & 0x200L) != 0) {
                unclaimableBackground = androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), R.mipmap.bg_sign_unclaimable);
        }
        // For an unsigned claimable day, a fixed text replaces dayText. When 0x10 is clear (signed
        // day), dayText is null; the status then uses the signed text anyway.
        if ((dirtyFlags & 0x10L) != 0) {
                if (claimable) {
                    dayText = "\u4eca\u65e5\u53ef\u9886";
                }
        }
        else {
                dayText = null;
        }
        // For an unsigned day that is not claimable, the unclaimable drawable is used; a claimable
        // one keeps the drawable loaded under 0x400. On a signed day this stays null.
        if ((dirtyFlags & 0x100L) != 0) {
                if (!claimable) {
                    unsignedBackground = unclaimableBackground;
                }
        }
        else {
                unsignedBackground = null;
        }
        if ((dirtyFlags & 0x7L) != 0) {
                // Final choice of text and background by sign state: a signed day always takes the
                // fixed text and the signed drawable.
                statusText = ((!notSigned) ? ("\u5df2\u9886\u53d6") : (dayText));
                iconBackground = ((!notSigned) ? (signedBackground) : (unsignedBackground));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Icon background, status colour and status text are written together, so they always
            // reflect the same sign state.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.iconView, iconBackground);
            this.statusView.setTextColor(statusTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, statusText);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // pointView depends only on the bean (bit 0x1) or a full rebind (0x4).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pointView, givePointText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): signData
        flag 1 (0x2L): claimable
        flag 2 (0x4L): null
        flag 4 (0x10L): status text of a day not signed yet
        flag 5 (0x20L): day number text
        flag 6 (0x40L): claimable status text
        flag 7 (0x80L): background of a signed day
        flag 8 (0x100L): background of a day not signed yet
        flag 9 (0x200L): background when not claimable
        flag 10 (0x400L): background when claimable
        flag 14 (0x4000L): status color of a day not signed yet
    flag mapping end*/
}
