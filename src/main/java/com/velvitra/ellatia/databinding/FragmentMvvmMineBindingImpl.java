/*
 * Binds the mine screen, a ConstraintLayout root with 52 child views found by id, and evaluates no
 * expressions. The short constructor has mapBindings fill a 53-slot array. The long constructor
 * casts each slot into the superclass constructor, clears the root tag, stores the binding on the
 * root and calls invalidateAll. Each later pass of executeBindings just clears the flag, so
 * hasPendingBindings reports true only between an invalidation and the next pass.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvitra.ellatia.R;

public class FragmentMvvmMineBindingImpl extends FragmentMvvmMineBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to a slot in the bindings array. The slot numbers run from 1 to 52
        // without gaps, and slot 0 is reserved for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.j6, 1);
        sViewsWithIds.put(R.id.Nd, 2);
        sViewsWithIds.put(R.id.va, 3);
        sViewsWithIds.put(R.id.gb, 4);
        sViewsWithIds.put(R.id.fb, 5);
        sViewsWithIds.put(R.id.ib, 6);
        sViewsWithIds.put(R.id.hb, 7);
        sViewsWithIds.put(R.id.jb, 8);
        sViewsWithIds.put(R.id.mb, 9);
        sViewsWithIds.put(R.id.db, 10);
        sViewsWithIds.put(R.id.cb, 11);
        sViewsWithIds.put(R.id.h3, 12);
        sViewsWithIds.put(R.id.Si, 13);
        sViewsWithIds.put(R.id.Ri, 14);
        sViewsWithIds.put(R.id.J6, 15);
        sViewsWithIds.put(R.id.qi, 16);
        sViewsWithIds.put(R.id.Pd, 17);
        sViewsWithIds.put(R.id.Qi, 18);
        sViewsWithIds.put(R.id.li, 19);
        sViewsWithIds.put(R.id.mi, 20);
        sViewsWithIds.put(R.id.qg, 21);
        sViewsWithIds.put(R.id.ki, 22);
        sViewsWithIds.put(R.id.z6, 23);
        sViewsWithIds.put(R.id.F6, 24);
        sViewsWithIds.put(R.id.Uc, 25);
        sViewsWithIds.put(R.id.u6, 26);
        sViewsWithIds.put(R.id.E6, 27);
        sViewsWithIds.put(R.id.Tc, 28);
        sViewsWithIds.put(R.id.B6, 29);
        sViewsWithIds.put(R.id.G6, 30);
        sViewsWithIds.put(R.id.Vc, 31);
        sViewsWithIds.put(R.id.s6, 32);
        sViewsWithIds.put(R.id.t6, 33);
        sViewsWithIds.put(R.id.Sc, 34);
        // Example: id O goes to slot 35, which the constructor passes first, cast to CardView.
        // Moving an entry here without changing that cast makes construction fail or hands the
        // wrong view to a field.
        sViewsWithIds.put(R.id.O, 35);
        sViewsWithIds.put(R.id.tk, 36);
        sViewsWithIds.put(R.id.hh, 37);
        sViewsWithIds.put(R.id.Xg, 38);
        sViewsWithIds.put(R.id.Ph, 39);
        sViewsWithIds.put(R.id.q6, 40);
        sViewsWithIds.put(R.id.kb, 41);
        sViewsWithIds.put(R.id.Ui, 42);
        sViewsWithIds.put(R.id.Ti, 43);
        sViewsWithIds.put(R.id.Wi, 44);
        sViewsWithIds.put(R.id.mh, 45);
        sViewsWithIds.put(R.id.Yi, 46);
        sViewsWithIds.put(R.id.k6, 47);
        sViewsWithIds.put(R.id.Ji, 48);
        sViewsWithIds.put(R.id.eb, 49);
        sViewsWithIds.put(R.id.I6, 50);
        sViewsWithIds.put(R.id.Oh, 51);
        sViewsWithIds.put(R.id.lb, 52);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentMvvmMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 53 is the highest slot, 52, plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    public FragmentMvvmMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parameter order of the superclass constructor, not slot order:
        // slot 35 first, then 12, 1, 47 and so on, while 0 is the observed-field count.
        super(bindingComponent, root, 0
            ,(androidx.cardview.widget.CardView) bindings[35]
            ,(android.widget.LinearLayout) bindings[12]
            ,(android.widget.ImageView) bindings[1]
            ,(android.widget.ImageView) bindings[47]
            ,(android.widget.ImageView) bindings[40]
            ,(android.widget.RelativeLayout) bindings[26]
            ,(android.widget.RelativeLayout) bindings[23]
            ,(android.widget.RelativeLayout) bindings[29]
            ,(android.widget.RelativeLayout) bindings[32]
            ,(com.velvitra.ellatia.ui.custom.MiniStatusLayout) bindings[27]
            ,(com.velvitra.ellatia.ui.custom.MiniStatusLayout) bindings[24]
            ,(com.velvitra.ellatia.ui.custom.MiniStatusLayout) bindings[30]
            ,(com.velvitra.ellatia.ui.custom.MiniStatusLayout) bindings[33]
            ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[50]
            ,(android.widget.LinearLayout) bindings[15]
            ,(android.widget.LinearLayout) bindings[3]
            ,(android.widget.LinearLayout) bindings[49]
            ,(android.widget.LinearLayout) bindings[5]
            ,(android.widget.LinearLayout) bindings[4]
            ,(android.widget.RelativeLayout) bindings[7]
            ,(android.widget.RelativeLayout) bindings[11]
            ,(android.widget.TextView) bindings[10]
            ,(android.widget.TextView) bindings[6]
            ,(android.widget.ImageView) bindings[8]
            ,(android.widget.ImageView) bindings[41]
            ,(android.widget.LinearLayout) bindings[52]
            ,(android.widget.ImageView) bindings[9]
            ,(androidx.recyclerview.widget.RecyclerView) bindings[28]
            ,(androidx.recyclerview.widget.RecyclerView) bindings[25]
            ,(androidx.recyclerview.widget.RecyclerView) bindings[31]
            ,(androidx.recyclerview.widget.RecyclerView) bindings[34]
            ,(com.velvitra.ellatia.ui.custom.BounceNestedScrollView) bindings[2]
            ,(android.widget.HorizontalScrollView) bindings[17]
            ,(android.widget.TextView) bindings[38]
            ,(android.widget.TextView) bindings[37]
            ,(android.widget.TextView) bindings[45]
            ,(android.widget.TextView) bindings[51]
            ,(android.widget.TextView) bindings[39]
            ,(android.widget.TextView) bindings[22]
            ,(android.widget.TextView) bindings[19]
            ,(android.widget.TextView) bindings[20]
            ,(android.widget.TextView) bindings[21]
            ,(android.widget.TextView) bindings[16]
            ,(android.widget.TextView) bindings[48]
            ,(android.widget.TextView) bindings[18]
            ,(android.widget.TextView) bindings[14]
            ,(android.widget.TextView) bindings[13]
            ,(android.widget.TextView) bindings[43]
            ,(android.widget.TextView) bindings[42]
            ,(android.widget.TextView) bindings[44]
            ,(android.widget.TextView) bindings[46]
            ,(android.widget.LinearLayout) bindings[36]
            );
        // Slot 0 is the root ConstraintLayout. Clearing its tag and then calling setRootTag leaves
        // this binding attached to the root view, where it can be fetched later.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, so the flag is set only after every field is assigned; it queues the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in the mapping, the full-rebind bit.
                mDirtyFlags = 0x1L;
        }
        // requestRebind queues a pass rather than running one now, so several invalidations before
        // it runs collapse into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No ids are handled; true is returned for every id and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so no change is ever reported here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the same lock that invalidateAll uses is the whole pass; no
            // view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
