/*
 * Binds a login flag and a BalanceApi.Bean onto a welfare list item: the bean's four text getters
 * fill four text views, and the flag decides which of two layouts is shown. Each setter stores its
 * value, sets a bit in mDirtyFlags under the object lock and asks for a rebind. executeBindings
 * later takes and clears those bits and updates only the views whose inputs changed. The
 * constructor ends with invalidateAll so that the first pass sets every view.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvitra.ellatia.R;

public class ItemWelfaresType1BindingImpl extends ItemWelfaresType1Binding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the layout ids of views that have no binding expression to slots 7 to 12 of the
        // bindings array; slots 0 to 6 are found by their tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.R2, 7);
        sViewsWithIds.put(R.id.Q2, 8);
        sViewsWithIds.put(R.id.P2, 9);
        sViewsWithIds.put(R.id.pb, 10);
        sViewsWithIds.put(R.id.ob, 11);
        sViewsWithIds.put(R.id.nb, 12);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView loginTitleView;

    public ItemWelfaresType1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into a 13-slot array, one slot for each view this
        // binding holds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ItemWelfaresType1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these slots must match the parent constructor's parameter order; a mismatch
        // would fail the casts or attach the wrong views.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            );
        // Bound views were tagged only so that mapBindings could locate them; their tags are reset
        // to null once mapping is done.
        this.goldTitleView.setTag(null);
        this.loginButton.setTag(null);
        this.loggedInLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loginTitleView = (android.widget.TextView) bindings[2];
        this.loginTitleView.setTag(null);
        this.moneyTitleView.setTag(null);
        this.loggedOutLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x4 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls inside both masks used by executeBindings (0x5 and 0x6), so this
                // one bit forces the visibilities and all four texts to refresh.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a setter or an invalidation has left a bit that executeBindings has not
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
        // Variable id 13 is login and id 1 is bean; any other id returns false so the caller knows
        // the value was not taken. A null for id 13 fails the unboxing cast with a
        // NullPointerException.
        if (13 == variableId) {
            setLogin((boolean) variable);
        }
        else if (1 == variableId) {
            setBean((com.velvitra.ellatia.http.api.BalanceApi.Bean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLogin(boolean Login) {
        // The value is stored before bit 0x1 is set, so the next pass refreshes only the two
        // layout visibilities. notifyPropertyChanged(13) informs any property listeners.
        this.login = Login;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable com.velvitra.ellatia.http.api.BalanceApi.Bean Bean) {
        // Bit 0x2 limits the next pass to the four texts; a null bean is accepted.
        this.bean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so there is nothing to react to and no rebind is
        // requested.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a setter that runs during the
            // pass sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int loggedInVisibility = 0;
        int loggedOutVisibility = 0;
        java.lang.String beanLoginTitle = null;
        java.lang.String beanGoldTitle = null;
        java.lang.String beanLoginBtn = null;
        java.lang.String beanMoneyTitle = null;

        boolean login = this.login;
        com.velvitra.ellatia.http.api.BalanceApi.Bean bean = this.bean;

        // Mask 0x5 matches login (0x1) or full invalidation (0x4). Example: setLogin(true) alone
        // leaves the flags at 0x1, so loggedInVisibility becomes VISIBLE and loggedOutVisibility
        // GONE; 0x1 & 0x6 is 0, so the texts stay untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            if(login) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
            // read login ? View.GONE : View.VISIBLE
            loggedOutVisibility = login ? android.view.View.GONE : android.view.View.VISIBLE;
            // read login ? View.VISIBLE : View.GONE
            loggedInVisibility = login ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // Mask 0x6 matches bean (0x2) or full invalidation. With a null bean the four strings stay
        // null and are still written to the text views below.
        if ((dirtyFlags & 0x6L) != 0) {
                if (bean != null) {
                        // read Bean.LoginTitle
                        beanLoginTitle = bean.getLoginTitle();
                        // read Bean.GoldTitle
                        beanGoldTitle = bean.getGoldTitle();
                        // read Bean.LoginBtn
                        beanLoginBtn = bean.getLoginBtn();
                        // read Bean.MoneyTitle
                        beanMoneyTitle = bean.getMoneyTitle();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goldTitleView, beanGoldTitle);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginButton, beanLoginBtn);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginTitleView, beanLoginTitle);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moneyTitleView, beanMoneyTitle);
        }
        // The two layouts always receive opposite visibilities, so after any pass that touches
        // them exactly one is shown.
        if ((dirtyFlags & 0x5L) != 0) {
                this.loggedInLayout.setVisibility(loggedInVisibility);
                this.loggedOutLayout.setVisibility(loggedOutVisibility);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): login
        flag 1 (0x2L): bean
        flag 2 (0x4L): null
    flag mapping end*/
}
