/*
 * Binds a PaymentItem and a selected index to a payment choice row. The item supplies the icon,
 * name and text color, and comparing its id with the selected index picks the row background.
 * Setters store their value, set a dirty bit (0x1 for the payment, 0x2 for the index) and request
 * a rebind; invalidateAll sets 0x4. executeBindings snapshots the bits and writes only the views
 * they cover. Bits 0x8 to 0x40 are set during a pass to record whether the item is highlighted and
 * whether it is selected.
 */
package com.velvitra.ellatia.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.velvitra.ellatia.R;

import payment.PaymentItem;

public class ItemChoosePaymentBindingImpl extends ItemChoosePaymentBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, so bindings count as pending until the constructor's
     * invalidateAll narrows them to 0x4.
     */
    public long mDirtyFlags = -1L;

    static {
        // Each view in this layout is found by its binding tag, so no id map is needed.
        sViewsWithIds = null;
    }

    public ItemChoosePaymentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root layout at 0, icon at 1 and title at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemChoosePaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                );
        this.icon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setPayment((PaymentItem) variable);
        }
        else if (28 == variableId) {
            setSelectedIndex((java.lang.Integer) variable);
        }
        else {
            // Any other id returns false, telling the caller this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPayment(@Nullable PaymentItem Payment) {
        this.mPayment = Payment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setSelectedIndex(int SelectedIndex) {
        this.mSelectedIndex = SelectedIndex;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both inputs are read once after the snapshot, so every condition in this pass uses the
        // same values.
        PaymentItem payment = mPayment;
        int selectedIndex = mSelectedIndex;
        Drawable rootLayoutBackground = null;
        int unselectedBackgroundRes = 0;
        java.lang.String paymentName;
        Drawable paymentIcon;
        int paymentTextColor;
        boolean selectedIndexEqPaymentId;

        if ((dirtyFlags & 0x7L) != 0) {
            // Item fields are reread only when the item changed or on a full refresh; a
            // selection-only change (0x2) skips this block, and the icon and title writes below
            // are skipped too.
            if ((dirtyFlags & 0x5L) != 0) {
                boolean paymentHighlighted;
                int paymentIconRes;

                if (payment != null) {
                    // read payment.iconRes
                    paymentIconRes = payment.getIconRes();
                    // read payment.name
                    paymentName = payment.getName();
                    // read payment.highlighted
                    paymentHighlighted = payment.isHighlighted();
                }
                else {
                    // A null item gives no name, icon resource 0 and no highlight.
                    paymentName = null;
                    paymentIconRes = 0;
                    paymentHighlighted = false;
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(paymentHighlighted) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // Resource 0 yields a null drawable without a lookup, so a null item or an item
                // without an icon clears the image.
                paymentIcon = (paymentIconRes != 0) ? ContextCompat.getDrawable(getRoot().getContext(), paymentIconRes) : null;
                // read payment.highlighted ? R.color.x : R.color.n
                paymentTextColor = ((paymentHighlighted) ? (getColorFromResource(title, R.color.x)) : (getColorFromResource(title, R.color.n)));
            }
            else {
                paymentIcon = null;
                paymentName = null;
                paymentTextColor = 0;
            }


                // read (selectedIndex) == (payment.id)
                selectedIndexEqPaymentId = (selectedIndex) == ((payment != null) ? (payment.getId()) : (0));
            if((dirtyFlags & 0x7L) != 0) {
                if(selectedIndexEqPaymentId) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        else {
            paymentIcon = null;
            paymentName = null;
            selectedIndexEqPaymentId = false;
            paymentTextColor = 0;
        }
        // Each resource is filled only when its own bit is set, and the ternary below picks the
        // one that was filled, so the resource passed to getDrawable is never 0.
        int selectedBackgroundRes = ((dirtyFlags & 0x40L) != 0) ? R.drawable.s : 0;
        if ((dirtyFlags & 0x20L) != 0) {
                unselectedBackgroundRes = R.drawable.S;
        }
        if ((dirtyFlags & 0x7L) != 0) {
                // read ((selectedIndex) == (payment.id)) ? R.drawable.s : R.drawable.S
                rootLayoutBackground = ContextCompat.getDrawable(getRoot().getContext(), ((selectedIndexEqPaymentId) ? (selectedBackgroundRes) : (unselectedBackgroundRes)));
        }
        // The icon, title text and color change only with the item; the background below follows
        // both inputs.
        if ((dirtyFlags & 0x5L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.icon, paymentIcon);
            TextViewBindingAdapter.setText(this.title, paymentName);
            this.title.setTextColor(paymentTextColor);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingAdapter.setBackground(this.rootLayout, rootLayoutBackground);
        }
    }
}
