/*
 * Binds a MoneyBean and a background Drawable to a row of amount views, turning the bean's type,
 * horn switch and discount fields into text, visibility and background choices. Setters store a
 * value, set its dirty bit and request a rebind. executeBindings later takes all pending bits at
 * once and writes only the views those bits cover. Bit 0x1 marks the bean, 0x2 the icon and 0x8 a
 * full refresh from invalidateAll. Bits from 0x10 upward are set only inside executeBindings to
 * record which side each condition took, so only the getters that side needs are called.
 */
package com.velvitra.ellatia.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.bean.MoneyBean;

public class ItemAmountBindingImpl extends ItemAmountBinding  {

    /**
     * No included layouts, so mapBindings has none to resolve.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no binding expression, keyed by id to their slot in the bindings
     * array.
     */
    public static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout backgroundLayout;
    @NonNull
    public final ImageView hornIcon;
    /**
     * Starts at -1 with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows it to 0x8; it is read and written under this object's lock.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The view with id vf goes in slot 8, the last of the nine slots the constructor asks
        // mapBindings for.
        sViewsWithIds.put(R.id.vf, 8);
    }

    public ItemAmountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, 0 to 8: tagged views fill their own indices and sViewsWithIds adds slot 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ItemAmountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The positional order of these casts must match the superclass constructor's parameter
        // order; 0 local fields are observed, and onFieldChange below always returns false.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[5]
                );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each setTag(null) here clears the layout tag that mapBindings used to find that view.
        this.rootLayout.setTag(null);
        this.backgroundLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.backgroundLayout.setTag(null);
        this.hornIcon = (android.widget.ImageView) bindings[6];
        this.hornIcon.setTag(null);
        this.tipsText.setTag(null);
        this.extraText.setTag(null);
        this.moneyText.setTag(null);
        this.hornText.setTag(null);
        this.bottomText.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view.
        setRootTag(root);
        // Replaces the -1 starting flags with 0x8 and schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough, because the masks 0x9 and 0xa in executeBindings both
                // include it, so every view is rewritten.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-refresh bit, counts as pending.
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
        // Numeric ids of the binding variables; an id not listed returns false so the caller knows
        // this binding has no such variable.
        if (19 == variableId) {
            setMoneyBean((com.velvitra.ellatia.http.bean.MoneyBean) variable);
        }
        else if (3 == variableId) {
            setIcon((android.graphics.drawable.Drawable) variable);
        }
        else if (27 == variableId) {
            setAmountLevel((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMoneyBean(@Nullable com.velvitra.ellatia.http.bean.MoneyBean MoneyBean) {
        this.moneyBean = MoneyBean;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings reread every bean field and rewrite every
            // view except the background layout.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setIcon(@Nullable android.graphics.drawable.Drawable Icon) {
        this.icon = Icon;
        synchronized(this) {
            // Bit 0x2 reaches only the backgroundLayout write, through mask 0xa.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setAmountLevel(int AmountLevel) {
        this.amountLevel = AmountLevel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Takes and clears the flags under the lock, so a setter that runs during this pass
            // sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MoneyBean moneyBean = this.moneyBean;
        Drawable icon = this.icon;
        java.lang.String moneyBeanHornTips;
        java.lang.String moneyBeanBottomTips;
        boolean moneyBeanEllatiaTypeEq3;
        boolean moneyBeanEllatiaTypeEq1;
        boolean moneyBeanIsDiscountEq1;
        int moneyBeanEllatiaTypeEq3ViewVISIBLEViewGONE;
        int moneyBeanEllatiaTypeEq1ViewVISIBLEViewGONE;
        int moneyBeanHornSwitchEq1ViewVISIBLEViewGONE;

        // Bean-driven work runs when the bean changed or everything was invalidated.
        if ((dirtyFlags & 0x9L) != 0) {
                int moneyBeanEllatiaType;
                int moneyBeanHornSwitch;
                int moneyBeanIsDiscount;
                boolean moneyBeanHornSwitchEq1;

                if (moneyBean != null) {
                    // read moneyBean.ellatiaType
                    moneyBeanEllatiaType = moneyBean.getEllatiaType();
                    // read moneyBean.hornTips
                    moneyBeanHornTips = moneyBean.getHornTips();
                    // read moneyBean.hornSwitch
                    moneyBeanHornSwitch = moneyBean.getHornSwitch();
                    // read moneyBean.isDiscount
                    moneyBeanIsDiscount = moneyBean.getIsDiscount();
                    // read moneyBean.bottomTips
                    moneyBeanBottomTips = moneyBean.getBottomTips();
                }
                else {
                    // A null bean reads as type 0, switch 0 and discount 0, so hornIcon,
                    // extraText, hornText and bottomText all become GONE and both horn and bottom
                    // tips are null.
                    moneyBeanEllatiaType = 0;
                    moneyBeanHornTips = null;
                    moneyBeanHornSwitch = 0;
                    moneyBeanIsDiscount = 0;
                    moneyBeanBottomTips = null;
                }


                // read moneyBean.ellatiaType == 3
                moneyBeanEllatiaTypeEq3 = (moneyBeanEllatiaType) == (3);
                // read moneyBean.ellatiaType == 1
                moneyBeanEllatiaTypeEq1 = (moneyBeanEllatiaType) == (1);
                // read moneyBean.hornSwitch == 1
                moneyBeanHornSwitchEq1 = (moneyBeanHornSwitch) == (1);
                // read moneyBean.isDiscount == 1
                moneyBeanIsDiscountEq1 = (moneyBeanIsDiscount) == (1);
            // Each of these blocks records the side taken as extra bits, so the later reads fetch
            // only the fields that side uses. Example: type 1, hornSwitch 1 and isDiscount 0 add
            // 0x1000, 0x10000, 0x80, 0x8000, 0x800, 0x10 and 0x100, so money and moneyTips are
            // read and the horn background becomes R.drawable.M.
            if((dirtyFlags & 0x9L) != 0) {
                if(moneyBeanEllatiaTypeEq3) {
                        dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(moneyBeanEllatiaTypeEq1) {
                        dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(moneyBeanHornSwitchEq1) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                // A discount sets 0x20 and 0x200 so the discount money and its tips are read;
                // otherwise 0x10 and 0x100 pick the regular money and tips.
                if(moneyBeanIsDiscountEq1) {
                        dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x100L;
                }
            }


                // read moneyBean.ellatiaType == 3 ? View.VISIBLE : View.GONE
                moneyBeanEllatiaTypeEq3ViewVISIBLEViewGONE = ((moneyBeanEllatiaTypeEq3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read moneyBean.ellatiaType == 1 ? View.VISIBLE : View.GONE
                moneyBeanEllatiaTypeEq1ViewVISIBLEViewGONE = ((moneyBeanEllatiaTypeEq1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read moneyBean.hornSwitch == 1 ? View.VISIBLE : View.GONE
                moneyBeanHornSwitchEq1ViewVISIBLEViewGONE = ((moneyBeanHornSwitchEq1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        else {
            // Placeholders for an icon-only change; the writes that would use them are skipped by
            // the same 0x9 check further down.
            moneyBeanHornTips = null;
            moneyBeanBottomTips = null;
            moneyBeanEllatiaTypeEq3 = false;
            moneyBeanEllatiaTypeEq1 = false;
            moneyBeanIsDiscountEq1 = false;
            moneyBeanEllatiaTypeEq3ViewVISIBLEViewGONE = 0;
            moneyBeanEllatiaTypeEq1ViewVISIBLEViewGONE = 0;
            moneyBeanHornSwitchEq1ViewVISIBLEViewGONE = 0;
        }
        int hornBackgroundEllatiaType1 = 0;
        int hornBackgroundOther = 0;
        java.lang.String moneyBeanDiscountMoney = null;
        java.lang.String moneyBeanMoneyTips = null;
        java.lang.String moneyBeanMoney = null;
        java.lang.String extraValueText = null;
        java.lang.String moneyBeanDiscountMoneyTips = null;
        // 0x8000 is set only when ellatiaType is 1, and 0x4000 only otherwise, so the resource
        // passed to getDrawable below is never 0.
        if ((dirtyFlags & 0x8000L) != 0) {
                    hornBackgroundEllatiaType1 = R.drawable.M;
        }
        // Each getter here runs only when its bit was set above, so, for example, a bean without a
        // discount never has getDiscountMoney called.
        if ((dirtyFlags & 0x20L) != 0) {
                if (moneyBean != null) {
                    // read moneyBean.discountMoney
                    moneyBeanDiscountMoney = moneyBean.getDiscountMoney();
                }
        }
        if ((dirtyFlags & 0x4000L) != 0) {
                    hornBackgroundOther = R.drawable.N;
        }
        if ((dirtyFlags & 0x100L) != 0) {
                if (moneyBean != null) {
                    // read moneyBean.moneyTips
                    moneyBeanMoneyTips = moneyBean.getMoneyTips();
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {
                if (moneyBean != null) {
                    // read moneyBean.money
                    moneyBeanMoney = moneyBean.getMoney();
                }
        }
        // Set only when ellatiaType is 3, so a null bean never gets here because its type reads as
        // 0. For example, extraValue 50 gives "送50M币".
        if ((dirtyFlags & 0x2000L) != 0) {
                // read ("送" + moneyBean.getExtraValue() + "M币")
                extraValueText = ("送" + ((moneyBean != null) ? (moneyBean.getExtraValue()) : (0)) + "M币");
        }
        if ((dirtyFlags & 0x200L) != 0) {
                if (moneyBean != null) {
                    // read moneyBean.discountMoneyTips
                    moneyBeanDiscountMoneyTips = moneyBean.getDiscountMoneyTips();
                }
        }

        java.lang.String displayMoney = null;
        java.lang.String displayTips = null;
        java.lang.String displayExtra = null;
        Drawable hornBackground = null;
        if ((dirtyFlags & 0x9L) != 0) {
                // The discount flag picks which money and tip strings are shown; a type other than
                // 3 gives extraText an empty string while it is hidden.
                displayMoney = ((moneyBeanIsDiscountEq1) ? (moneyBeanDiscountMoney) : (moneyBeanMoney));
                displayTips = ((moneyBeanIsDiscountEq1) ? (moneyBeanDiscountMoneyTips) : (moneyBeanMoneyTips));
                displayExtra = ((moneyBeanEllatiaTypeEq3) ? (extraValueText) : (""));
                // read moneyBean.ellatiaType == 1 ? R.drawable.M : R.drawable.N
                hornBackground = ContextCompat.getDrawable(getRoot().getContext(), ((moneyBeanEllatiaTypeEq1) ? (hornBackgroundEllatiaType1) : (hornBackgroundOther)));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The icon becomes the background layout's background when the icon changed or on a
            // full refresh; a null icon passes null.
            ViewBindingAdapter.setBackground(this.backgroundLayout, icon);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // hornIcon and bottomText share the ellatiaType == 1 visibility.
            this.hornIcon.setVisibility(moneyBeanEllatiaTypeEq1ViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.tipsText, displayTips);
            TextViewBindingAdapter.setText(this.extraText, displayExtra);
            this.extraText.setVisibility(moneyBeanEllatiaTypeEq3ViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.moneyText, displayMoney);
            // hornText gets its background and text on every bean pass, even while hornSwitch
            // keeps it GONE.
            ViewBindingAdapter.setBackground(this.hornText, hornBackground);
            TextViewBindingAdapter.setText(this.hornText, moneyBeanHornTips);
            this.hornText.setVisibility(moneyBeanHornSwitchEq1ViewVISIBLEViewGONE);
            this.bottomText.setVisibility(moneyBeanEllatiaTypeEq1ViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.bottomText, moneyBeanBottomTips);
        }
    }
}
