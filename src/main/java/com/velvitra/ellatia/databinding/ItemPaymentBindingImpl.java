/*
 * Binds one MoneyBean to a payment option row. It fills a price text and a tip text, an optional
 * extra-value label, a horn badge with its own text, background and visibility, and a bottom hint,
 * and it applies a separate drawable as the inner layout's background. setMoneyBean sets flag 0x1
 * and setBackground sets 0x2, each requesting a rebind, and invalidateAll sets 0x8.
 * executeBindings takes a snapshot of the flags and clears them, then turns the bean's integer
 * fields into branch bits and reads only the bean fields those bits need. Views are written in two
 * groups: the inner background when 0x2 or 0x8 is pending, and everything else when 0x1 or 0x8 is
 * pending.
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
import androidx.databinding.adapters.ViewBindingAdapter;

import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.bean.MoneyBean;

public class ItemPaymentBindingImpl extends ItemPaymentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The view with id vf is placed in slot 8; the other slots come from the layout's binding
        // tags.
        sViewsWithIds.put(R.id.vf, 8);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView3;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView4;

    public ItemPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots hold the root, seven tagged views and the view with id vf.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ItemPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The number in a field's name does not follow its slot: mboundView3 is the ImageView from
        // slot 6 and mboundView4 is the layout from slot 1.
        this.mboundView3 = (android.widget.ImageView) bindings[6];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView4.setTag(null);
        this.tipsText.setTag(null);
        this.extraText.setTag(null);
        this.moneyText.setTag(null);
        this.hornText.setTag(null);
        this.bottomText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both view-group masks, 0x9 and 0xa, so one full pass writes every
                // bound view.
                mDirtyFlags = 0x8L;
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
        // Id 19 carries the bean and id 3 the background drawable; other ids return false, and a
        // null or non-Integer value for 27 throws when unboxed.
        if (19 == variableId) {
            setMoneyBean((com.velvitra.ellatia.http.bean.MoneyBean) variable);
        }
        else if (3 == variableId) {
            setBackground((android.graphics.drawable.Drawable) variable);
        }
        else if (27 == variableId) {
            setPosition((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMoneyBean(@Nullable com.velvitra.ellatia.http.bean.MoneyBean MoneyBean) {
        this.mMoneyBean = MoneyBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setBackground(@Nullable android.graphics.drawable.Drawable Background) {
        this.mBackground = Background;
        synchronized(this) {
            // 0x2 feeds only the 0xa guard, so a new background redraws mboundView4 without
            // recomputing any bean-derived text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setPosition(int Position) {
        this.mPosition = Position;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the snapshot and clearing the flags in one locked step keeps updates that
            // arrive mid-pass for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MoneyBean moneyBean = mMoneyBean;
        Drawable background = mBackground;
        java.lang.String moneyBeanHornTips = null;
        java.lang.String moneyBeanBottomTips = null;
        boolean moneyBeanEllatiaType3Flag = false;
        boolean moneyBeanEllatiaType1Flag = false;
        boolean moneyBeanIsDiscount1Flag = false;
        int hornVisibility = 0;
        int extraVisibility = 0;
        int ellatiaTypeVisibility = 0;
        // With a null bean every integer stays 0, so every flag is false. Type 0 hides the extra
        // text, mboundView3 and bottomText; hornSwitch 0 hides the horn; and isDiscount 0 picks
        // the plain money fields.
        if ((dirtyFlags & 0x9L) != 0) {
                int moneyBeanEllatiaType = 0;
                int moneyBeanHornSwitch = 0;
                int moneyBeanIsDiscount = 0;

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


                // read moneyBean.ellatiaType == 3
                moneyBeanEllatiaType3Flag = (moneyBeanEllatiaType) == (3);
                // read moneyBean.ellatiaType == 1
                moneyBeanEllatiaType1Flag = (moneyBeanEllatiaType) == (1);
                // read moneyBean.hornSwitch == 1
                boolean moneyBeanHornSwitch1Flag = (moneyBeanHornSwitch) == (1);
                // read moneyBean.isDiscount == 1
                moneyBeanIsDiscount1Flag = (moneyBeanIsDiscount) == (1);
            // Each test sets bits for its chosen side so that only that side's value is computed
            // below. 0x2000 builds the extra text for type 3, and 0x8000 or 0x4000 picks horn
            // drawable M or N. When isDiscount is 1, 0x20 and 0x200 read the discount money and
            // tips; otherwise 0x10 and 0x100 read the plain ones. Example: type 3 without discount
            // adds 0x22000, 0x4040 and 0x110.
            if((dirtyFlags & 0x9L) != 0) {
                if(moneyBeanEllatiaType3Flag) {
                        dirtyFlags |= 0x22000L;
                }
                else {
                        dirtyFlags |= 0x11000L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(moneyBeanEllatiaType1Flag) {
                        dirtyFlags |= 0x8080L;
                }
                else {
                        dirtyFlags |= 0x4040L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(moneyBeanHornSwitch1Flag) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(moneyBeanIsDiscount1Flag) {
                        dirtyFlags |= 0x220L;
                }
                else {
                        dirtyFlags |= 0x110L;
                }
            }


                // read moneyBean.hornSwitch == 1 ? View.VISIBLE : View.GONE
                hornVisibility = ((moneyBeanHornSwitch1Flag) ? (View.VISIBLE) : (View.GONE));
                // read moneyBean.ellatiaType == 3 ? View.VISIBLE : View.GONE
                extraVisibility = ((moneyBeanEllatiaType3Flag) ? (View.VISIBLE) : (View.GONE));
                // read moneyBean.ellatiaType == 1 ? View.VISIBLE : View.GONE
                ellatiaTypeVisibility = ((moneyBeanEllatiaType1Flag) ? (View.VISIBLE) : (View.GONE));
        }
        int hornBackgroundType1 = 0;
        // 0x8000 is set only for ellatiaType 1, and 0x4000 for every other type.
        if ((dirtyFlags & 0x8000L) != 0) {
                hornBackgroundType1 = R.drawable.M;
        }
        java.lang.String moneyBeanDiscountMoney = null;
        // 0x20 is set only when isDiscount is 1, which needs a non-null bean; the check still
        // keeps the value null if the bean is absent.
        if ((dirtyFlags & 0x20L) != 0 && moneyBean != null) {
                // read moneyBean.discountMoney
                moneyBeanDiscountMoney = moneyBean.getDiscountMoney();
        }
        int hornBackgroundOther = 0;
        if ((dirtyFlags & 0x4000L) != 0) {
                hornBackgroundOther = R.drawable.N;
        }
        java.lang.String moneyBeanMoneyTips = null;
        // 0x100 and 0x10 are also set when the bean is null, because isDiscount then reads as 0,
        // so this null check keeps the text null instead of throwing.
        if ((dirtyFlags & 0x100L) != 0 && moneyBean != null) {
                // read moneyBean.moneyTips
                moneyBeanMoneyTips = moneyBean.getMoneyTips();
        }
        java.lang.String moneyBeanMoney = null;
        if ((dirtyFlags & 0x10L) != 0 && moneyBean != null) {
                // read moneyBean.money
                moneyBeanMoney = moneyBean.getMoney();
        }
        java.lang.String moneyBeanExtraValueText = null;
        // Reached only for ellatiaType 3, which needs a non-null bean. An extraValue of 50 gives
        // "送50M币".
        if ((dirtyFlags & 0x2000L) != 0) {
                // read ("送" + moneyBean.extraValue) + "M币"
                java.lang.String moneyBeanEllatiaType3MoneyBeanExtraValueM = "送" + (moneyBean != null ? moneyBean.getExtraValue() : 0);
                moneyBeanExtraValueText = moneyBeanEllatiaType3MoneyBeanExtraValueM + "M币";
        }
        java.lang.String moneyBeanDiscountMoneyTips = null;
        if ((dirtyFlags & 0x200L) != 0 && moneyBean != null) {
                // read moneyBean.discountMoneyTips
                moneyBeanDiscountMoneyTips = moneyBean.getDiscountMoneyTips();
        }
        java.lang.String moneyTextValue = null;
        java.lang.String tipsTextValue = null;
        java.lang.String extraTextValue = null;
        Drawable hornBackground = null;
        // Each final value takes the branch the flags chose; the other side was never computed.
        // Example: isDiscount 1 shows discountMoney with discountMoneyTips. Any type other than 3
        // gets an empty extra text, so a label left from an earlier bean is cleared.
        if ((dirtyFlags & 0x9L) != 0) {

                // read moneyBean.isDiscount == 1 ? moneyBean.discountMoney : moneyBean.money
                moneyTextValue = ((moneyBeanIsDiscount1Flag) ? (moneyBeanDiscountMoney) : (moneyBeanMoney));
                // read moneyBean.isDiscount == 1 ? moneyBean.discountMoneyTips : moneyBean.moneyTips
                tipsTextValue = ((moneyBeanIsDiscount1Flag) ? (moneyBeanDiscountMoneyTips) : (moneyBeanMoneyTips));
                // read moneyBean.ellatiaType == 3 ? ("送" + moneyBean.extraValue) + "M币" : ""
                extraTextValue = ((moneyBeanEllatiaType3Flag) ? (moneyBeanExtraValueText) : (""));
                // read moneyBean.ellatiaType == 1 ? @drawable/M : @drawable/N
                int hornBackgroundRes = ((moneyBeanEllatiaType1Flag) ? (hornBackgroundType1) : (hornBackgroundOther));
                // With a null bean the type is 0, so drawable N is loaded; the lookup uses the
                // root view's context.
                hornBackground = ContextCompat.getDrawable(getRoot().getContext(), hornBackgroundRes);
        }
        // 0xa means the background changed (0x2) or everything was invalidated (0x8).
        if ((dirtyFlags & 0xaL) != 0) {

            ViewBindingAdapter.setBackground(this.mboundView4, background);
        }
        // Text and visibility are written together for extraText, hornText and bottomText, so a
        // hidden view still holds the current bean's text.
        if ((dirtyFlags & 0x9L) != 0) {

            // mboundView3 and bottomText share the ellatiaType == 1 visibility.
            this.mboundView3.setVisibility(ellatiaTypeVisibility);
            TextViewBindingAdapter.setText(this.tipsText, tipsTextValue);
            TextViewBindingAdapter.setText(this.extraText, extraTextValue);
            this.extraText.setVisibility(extraVisibility);
            TextViewBindingAdapter.setText(this.moneyText, moneyTextValue);
            ViewBindingAdapter.setBackground(this.hornText, hornBackground);
            TextViewBindingAdapter.setText(this.hornText, moneyBeanHornTips);
            this.hornText.setVisibility(hornVisibility);
            this.bottomText.setVisibility(ellatiaTypeVisibility);
            TextViewBindingAdapter.setText(this.bottomText, moneyBeanBottomTips);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing here reacts to field changes.
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
