/*
 * Binds a fragment layout of 53 identified views plus the root. The static table assigns each id a
 * slot from 1 to 53, mapBindings fills a 54-slot array, and the second constructor casts the slots
 * into the superclass fields; these include three RecyclerViews, three MiniStatusLayout views and
 * one CornerImageView. Construction tags the root and marks the binding dirty. Because no
 * variables or observed fields exist, the bind cycle only toggles mDirtyFlags under the object's
 * lock.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvitra.ellatia.R;

public class FragmentMineBindingImpl extends FragmentMineBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow table order, and the constructor below reads views by slot. For
        // example, R.id.z is given slot 42, and bindings[42] becomes the first argument, a
        // RelativeLayout; slot 53 for R.id.Ka feeds an ImageView argument. Renumbering these lines
        // without updating the casts would hand views to the wrong fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.N9, 1);
        sViewsWithIds.put(R.id.Ga, 2);
        sViewsWithIds.put(R.id.Fa, 3);
        sViewsWithIds.put(R.id.Ia, 4);
        sViewsWithIds.put(R.id.Ha, 5);
        sViewsWithIds.put(R.id.Ja, 6);
        sViewsWithIds.put(R.id.La, 7);
        sViewsWithIds.put(R.id.ya, 8);
        sViewsWithIds.put(R.id.xa, 9);
        sViewsWithIds.put(R.id.H3, 10);
        sViewsWithIds.put(R.id.Qg, 11);
        sViewsWithIds.put(R.id.Pg, 12);
        sViewsWithIds.put(R.id.x6, 13);
        sViewsWithIds.put(R.id.pg, 14);
        sViewsWithIds.put(R.id.Og, 15);
        sViewsWithIds.put(R.id.jg, 16);
        sViewsWithIds.put(R.id.kg, 17);
        sViewsWithIds.put(R.id.ig, 18);
        sViewsWithIds.put(R.id.m6, 19);
        sViewsWithIds.put(R.id.t6, 20);
        sViewsWithIds.put(R.id.vc, 21);
        sViewsWithIds.put(R.id.i6, 22);
        sViewsWithIds.put(R.id.s6, 23);
        sViewsWithIds.put(R.id.uc, 24);
        sViewsWithIds.put(R.id.o6, 25);
        sViewsWithIds.put(R.id.u6, 26);
        sViewsWithIds.put(R.id.wc, 27);
        sViewsWithIds.put(R.id.g0, 28);
        sViewsWithIds.put(R.id.y6, 29);
        sViewsWithIds.put(R.id.lg, 30);
        sViewsWithIds.put(R.id.Lg, 31);
        sViewsWithIds.put(R.id.Sg, 32);
        sViewsWithIds.put(R.id.Kg, 33);
        sViewsWithIds.put(R.id.Rg, 34);
        sViewsWithIds.put(R.id.Kh, 35);
        sViewsWithIds.put(R.id.e6, 36);
        sViewsWithIds.put(R.id.li, 37);
        sViewsWithIds.put(R.id.Bf, 38);
        sViewsWithIds.put(R.id.rf, 39);
        sViewsWithIds.put(R.id.Mb, 40);
        sViewsWithIds.put(R.id.Va, 41);
        sViewsWithIds.put(R.id.z, 42);
        sViewsWithIds.put(R.id.za, 43);
        sViewsWithIds.put(R.id.cb, 44);
        sViewsWithIds.put(R.id.Aa, 45);
        sViewsWithIds.put(R.id.Da, 46);
        sViewsWithIds.put(R.id.Ea, 47);
        sViewsWithIds.put(R.id.va, 48);
        sViewsWithIds.put(R.id.Ba, 49);
        sViewsWithIds.put(R.id.Ca, 50);
        sViewsWithIds.put(R.id.wa, 51);
        sViewsWithIds.put(R.id.O9, 52);
        sViewsWithIds.put(R.id.Ka, 53);
    }


    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 54 covers slot 0 for the root plus slots 1 through 53; the array size must exceed the
        // largest slot in the table.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    public FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in superclass parameter order: the root at bindings[0] is passed as the
        // 23rd view, a RelativeLayout, and slot 35 arrives as a plain View. Each cast must match
        // the inflated view type, otherwise a ClassCastException aborts construction before any
        // tag is set.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[42]
            , (androidx.cardview.widget.CardView) bindings[28]
            , (android.widget.ImageView) bindings[10]
            , (com.velvitra.ellatia.ui.custom.CornerImageView) bindings[36]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[25]
            , (com.velvitra.ellatia.ui.custom.MiniStatusLayout) bindings[23]
            , (com.velvitra.ellatia.ui.custom.MiniStatusLayout) bindings[20]
            , (com.velvitra.ellatia.ui.custom.MiniStatusLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[52]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.RelativeLayout) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.widget.RelativeLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.RelativeLayout) bindings[43]
            , (android.widget.RelativeLayout) bindings[45]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[41]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[40]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[32]
            , (android.view.View) bindings[35]
            , (android.widget.LinearLayout) bindings[37]
            );
        // Clears the root's layout tag after mapping; setRootTag then attaches this binding to the
        // root so it can be found from the view.
        this.root.setTag(null);
        setRootTag(root);
        // Leaves a pending bind, so hasPendingBindings is true right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only nonzero matters, since hasPendingBindings checks for any set bit and
                // executeBindings clears every bit at once.
                mDirtyFlags = 0x1L;
        }
        // Asks the library to run executeBindings later.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Synchronized so that a check from another thread sees the flags that invalidateAll or
        // executeBindings last wrote.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is accepted and reported as set, though no value is kept, since this
        // class has no variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never mark the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Views are never written here; the only effect of a bind is resetting the flags to
            // zero.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
