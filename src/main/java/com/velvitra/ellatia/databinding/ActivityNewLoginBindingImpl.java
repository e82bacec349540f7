/*
 * Binds the login screen's layout to two boolean variables that switch views between shown and
 * hidden. The first constructor has mapBindings walk the inflated tree into a 19-slot array. The
 * second constructor casts those slots into typed fields and clears the views' binding tags. Each
 * setter stores its value, sets a bit in mDirtyFlags and schedules a rebind, and executeBindings
 * then takes and clears the bits and updates only the views whose bits were set. Bit 0x1 belongs
 * to loginEnabled, 0x2 to protocolChecked, and 0x4 is a full invalidation that counts for both.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvitra.ellatia.R;

public class ActivityNewLoginBindingImpl extends ActivityNewLoginBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.p7, 5);
        sViewsWithIds.put(R.id.t7, 6);
        sViewsWithIds.put(R.id.n7, 7);
        sViewsWithIds.put(R.id.q7, 8);
        sViewsWithIds.put(R.id.r7, 9);
        sViewsWithIds.put(R.id.Q6, 10);
        sViewsWithIds.put(R.id.o7, 11);
        sViewsWithIds.put(R.id.f5, 12);
        sViewsWithIds.put(R.id.u7, 13);
        sViewsWithIds.put(R.id.m7, 14);
        sViewsWithIds.put(R.id.l7, 15);
        sViewsWithIds.put(R.id.uf, 16);
        sViewsWithIds.put(R.id.rc, 17);
        sViewsWithIds.put(R.id.v7, 18);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    public ActivityNewLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array length, one more than 18, the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public ActivityNewLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the parent constructor expects at that position, so the
        // order must match its parameter list, and a slot holding another view class throws
        // ClassCastException. The 0 is the count of observable local fields, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (com.velvitra.ellatia.view.SeparatorPhoneEditView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (org.libpag.PAGImageView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (com.velvitra.ellatia.view.PinView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            );
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to locate these views, so they no
        // longer carry binding data as their tag.
        this.container.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.loginButton.setTag(null);
        this.sendCodeText.setTag(null);
        // Stores this binding on the root view so the binding can later be found from the view.
        setRootTag(root);
        // This runs after the field initializer has set mDirtyFlags to all ones and replaces it
        // with 0x4, so the first executeBindings applies both visibility pairs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 belongs to neither variable, but executeBindings masks with 0x5 and 0x6, so
                // this one bit drives both branches: 0x4 & 0x5 = 0x4 and 0x4 & 0x6 = 0x4, both
                // non-zero.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters and executeBindings use, so a bit set by
        // a setter is seen here.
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
        // Ids 9 and 10 match the ids the setters pass to notifyPropertyChanged, and any other id
        // returns false with nothing stored. The casts unbox, so a null value throws
        // NullPointerException and a non-Boolean throws ClassCastException.
        if (9 == variableId) {
            setLoginEnabled((boolean) variable);
        }
        else if (10 == variableId) {
            setProtocolChecked((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginEnabled(boolean LoginEnabled) {
        // The value is written before the lock is taken; only the dirty bit is set under the lock.
        this.loginEnabled = LoginEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered for property 9 are told of the change before the scheduled rebind
        // runs.
        notifyPropertyChanged(9);
        // requestRebind schedules executeBindings instead of running it here, so several setter
        // calls in a row lead to one pass.
        super.requestRebind();
    }
    @Override
    public void setProtocolChecked(boolean ProtocolChecked) {
        this.protocolChecked = ProtocolChecked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and zeroed in one locked step, so a setter that runs during the
            // view updates leaves a new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The values are copied to locals once, so both views in a pair are set from the same
        // reading.
        boolean LoginEnabled = this.loginEnabled;
        boolean ProtocolChecked = this.protocolChecked;
        int protocolCheckedViewVISIBLEViewGONE = 0;
        int loginEnabledViewGONEViewVISIBLE = 0;
        int loginEnabledViewVISIBLEViewGONE = 0;
        int protocolCheckedViewGONEViewVISIBLE = 0;

        // 0x5 is loginEnabled's bit plus the full-invalidation bit. After a lone
        // setLoginEnabled(true) the flags are 0x1, so this block gives loginButton VISIBLE and
        // sendCodeText GONE, while 0x1 & 0x6 = 0 skips the protocol blocks.
        if ((dirtyFlags & 0x5L) != 0) {
                if ((dirtyFlags & 0x5L) != 0) {
                        if(LoginEnabled) {
                                dirtyFlags |= 0x100L;
                  dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                  dirtyFlags |= 0x8L;
                        }
                }


                        // read LoginEnabled ? View.GONE : View.VISIBLE
                loginEnabledViewGONEViewVISIBLE = ((LoginEnabled) ? (View.GONE) : (View.VISIBLE));
                        // read LoginEnabled ? View.VISIBLE : View.GONE
                loginEnabledViewVISIBLEViewGONE = ((LoginEnabled) ? (View.VISIBLE) : (View.GONE));
        }
        // 0x6 is protocolChecked's bit plus the full-invalidation bit. When protocolChecked is
        // true, contentLayout is shown and rootLayout is hidden; when false, the reverse.
        if ((dirtyFlags & 0x6L) != 0) {
                if ((dirtyFlags & 0x6L) != 0) {
                        if(ProtocolChecked) {
                                dirtyFlags |= 0x400L;
                  dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                  dirtyFlags |= 0x20L;
                        }
                }


                        // read ProtocolChecked ? View.VISIBLE : View.GONE
                protocolCheckedViewVISIBLEViewGONE = ((ProtocolChecked) ? (View.VISIBLE) : (View.GONE));
                        // read ProtocolChecked ? View.GONE : View.VISIBLE
                protocolCheckedViewGONEViewVISIBLE = ((ProtocolChecked) ? (View.GONE) : (View.VISIBLE));
        }
        // Visibility is written only when the matching bits were set, so a local left at its
        // default of 0 never reaches a view.
        if ((dirtyFlags & 0x6L) != 0) {

            this.contentLayout.setVisibility(protocolCheckedViewVISIBLEViewGONE);
            this.rootLayout.setVisibility(protocolCheckedViewGONEViewVISIBLE);
        }
        // The two values are opposites, so exactly one of loginButton and sendCodeText is visible
        // after each pass.
        if ((dirtyFlags & 0x5L) != 0) {

            this.loginButton.setVisibility(loginEnabledViewVISIBLEViewGONE);
            this.sendCodeText.setVisibility(loginEnabledViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
