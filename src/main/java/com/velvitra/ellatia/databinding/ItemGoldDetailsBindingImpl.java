/*
 * Binds one account record to a row: its create time and main title fill two text views, and its
 * show value fills a third view with a sign and colour chosen by record type. setRecord sets flag
 * 0x1 in mDirtyFlags and requests a rebind, and invalidateAll sets 0x8. executeBindings takes a
 * snapshot of the flags under the object lock and clears them. It turns the record type into
 * branch bits, computes only the values those bits select, and writes all four views whenever 0x1
 * or 0x8 was pending.
 */
package com.velvitra.ellatia.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.api.AccountRecordApi;

public class ItemGoldDetailsBindingImpl extends ItemGoldDetailsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView3;

    public ItemGoldDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a four-slot array indexed by the layout's binding
        // tags; the second constructor reads slots 0 to 3 from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemGoldDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing each tag removes the binding marker mapBindings used to find the view;
        // setRootTag then records this binding on the root.
        this.firstTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.secondTextView.setTag(null);
        setRootTag(root);
        // Must run after every view field is assigned, because it schedules executeBindings, which
        // writes to those views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit and is part of the 0x9 mask, so one full pass runs
                // every record-derived branch even when no record has been set.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a setter or invalidateAll has queued work that executeBindings has not
            // yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 19, 3 and 27 are accepted; any other id returns false so the caller knows the
        // value was not applied.
        if (19 == variableId) {
            setRecord((AccountRecordApi.RecordBean) variable);
        }
        else if (3 == variableId) {
            setIcon((Drawable) variable);
        }
        else if (27 == variableId) {
            // The (int) cast unboxes an Integer, so a null or non-Integer value throws here
            // instead of returning false.
            setPosition((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecord(@Nullable AccountRecordApi.RecordBean Record) {
        this.mRecord = Record;
        synchronized(this) {
            // The flag is set under the same lock executeBindings uses to clear flags, so the two
            // cannot interleave; notifyPropertyChanged uses the same id 19 that setVariable
            // matches.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public void setIcon(@Nullable Drawable Icon) {
        this.mIcon = Icon;
    }
    public void setPosition(int Position) {
        this.mCount = Position;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags in one synchronized block means a change made during this
        // pass sets fresh bits for the next rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String createTimeRecord = null;
        java.lang.String mainTitleRecord = null;
        int recordTypeRecord = 0;
        boolean isIncomeRecordRecordType1 = false;
        boolean isExpenseRecordRecordType2 = false;
        java.lang.String recordShowValue = null;
        java.lang.String recordShowValueMinus = null;
        java.lang.String recordShowValuePlus = null;
        java.lang.String showValueText = null;
        int textColorDefaultRes = 0;
        int textColorExpenseRes = 0;
        int textColor = 0;
        com.velvitra.ellatia.http.api.AccountRecordApi.RecordBean record = mRecord;
        // Record fields are read only when the record changed (0x1) or everything was invalidated
        // (0x8); with a null record the fields stay null and 0, so type 0 counts as neither income
        // nor expense.
        if ((dirtyFlags & 0x9L) != 0) {

                if (record != null) {
                    // read record.createTime
                    createTimeRecord = record.getCreateTime();
                    // read record.mainTitle
                    mainTitleRecord = record.getMainTitle();
                    // read record.recordType
                    recordTypeRecord = record.getRecordType();
                }


                // read record.recordType == 1
                isIncomeRecordRecordType1 = (recordTypeRecord) == (1);
                // read record.recordType == 2
                isExpenseRecordRecordType2 = (recordTypeRecord) == (2);
            // Only the chosen side's bit is set, so only that side's value is computed below: 0x80
            // or 0x40 picks the plus or minus text, and 0x20 or 0x10 picks the expense or default
            // colour. Example: recordType 2 sets 0x40 and 0x20, giving "-" plus the show value in
            // colour o.
            if((dirtyFlags & 0x9L) != 0) {
                if(isIncomeRecordRecordType1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(isExpenseRecordRecordType2) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        if ((dirtyFlags & 0x10L) != 0) {
                // not an expense: @color/P
                textColorDefaultRes = R.color.P;
        }
        // 0xc0 covers both sign branches, so the show value is read once whichever prefix is
        // needed.
        if ((dirtyFlags & 0xc0L) != 0) {

                if (record != null) {
                    // read record.recordShowValue
                    recordShowValue = record.getRecordShowValue();
                }

            if ((dirtyFlags & 0x40L) != 0) {
                // read "-" + recordShowValue
                recordShowValueMinus = "-" + recordShowValue;
            }
            if ((dirtyFlags & 0x80L) != 0) {
                // read "+" + recordShowValue
                recordShowValuePlus = "+" + recordShowValue;
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
                // expense: @color/o
                textColorExpenseRes = R.color.o;
        }
        // The colour not chosen was never filled and stays 0, but the ternary selects the filled
        // one, so getColor always receives a set resource id.
        if ((dirtyFlags & 0x9L) != 0) {

                // read isExpenseRecordRecordType2 ? @color/o : @color/P
                int textColorRes = ((isExpenseRecordRecordType2) ? (textColorExpenseRes) : (textColorDefaultRes));
                // read isIncomeRecordRecordType1 ? recordShowValuePlus : recordShowValueMinus
                showValueText = ((isIncomeRecordRecordType1) ? (recordShowValuePlus) : (recordShowValueMinus));
                // The colour is resolved against the root view's context.
                textColor = ContextCompat.getColor(getRoot().getContext(), textColorRes);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, showValueText);
            this.mboundView3.setTextColor(textColor);
            TextViewBindingAdapter.setText(this.firstTextView, createTimeRecord);
            TextViewBindingAdapter.setText(this.secondTextView, mainTitleRecord);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
