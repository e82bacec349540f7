/*
 * Builds the view binding for a search screen layout: a static table gives 34 view ids a slot
 * each, mapBindings walks the view tree to fill a 35-slot array from it, and the second
 * constructor casts each slot into the superclass's view fields. Construction then tags the root
 * and marks the binding dirty. With no variables or observed fields, the rebind cycle of
 * invalidateAll, requestRebind and executeBindings only sets and clears mDirtyFlags.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvitra.ellatia.R;

public class ActivitySearchNewBindingImpl extends ActivitySearchNewBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view id to its array slot: the view with id R.id.pd lands in bindings[1] and
        // reaches the superclass as a LinearLayout. Slot 0 is left out of the table and holds the
        // root, and slots must stay unique and below the array size.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pd, 1);
        sViewsWithIds.put(R.id.od, 2);
        sViewsWithIds.put(R.id.vd, 3);
        sViewsWithIds.put(R.id.cd, 4);
        sViewsWithIds.put(R.id.bd, 5);
        sViewsWithIds.put(R.id.ed, 6);
        sViewsWithIds.put(R.id.dd, 7);
        sViewsWithIds.put(R.id.fd, 8);
        sViewsWithIds.put(R.id.qd, 9);
        sViewsWithIds.put(R.id.jd, 10);
        sViewsWithIds.put(R.id.wd, 11);
        sViewsWithIds.put(R.id.gd, 12);
        sViewsWithIds.put(R.id.q9, 13);
        sViewsWithIds.put(R.id.ud, 14);
        sViewsWithIds.put(R.id.id, 15);
        sViewsWithIds.put(R.id.ad, 16);
        sViewsWithIds.put(R.id.t8, 17);
        sViewsWithIds.put(R.id.v8, 18);
        sViewsWithIds.put(R.id.nd, 19);
        sViewsWithIds.put(R.id.u8, 20);
        sViewsWithIds.put(R.id.md, 21);
        sViewsWithIds.put(R.id.s8, 22);
        sViewsWithIds.put(R.id.R8, 23);
        sViewsWithIds.put(R.id.T8, 24);
        sViewsWithIds.put(R.id.rd, 25);
        sViewsWithIds.put(R.id.S8, 26);
        sViewsWithIds.put(R.id.sd, 27);
        sViewsWithIds.put(R.id.Q8, 28);
        sViewsWithIds.put(R.id.p8, 29);
        sViewsWithIds.put(R.id.r8, 30);
        sViewsWithIds.put(R.id.kd, 31);
        sViewsWithIds.put(R.id.q8, 32);
        sViewsWithIds.put(R.id.ld, 33);
        sViewsWithIds.put(R.id.o8, 34);
    }


    public ActivitySearchNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is slot 0 plus the 34 mapped slots, so a new id given slot 35 without raising this
        // number would fall outside the array.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    public ActivitySearchNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. Each cast must match
        // the view's real type in the layout, or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[34]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.TextView) bindings[22]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.TextView) bindings[28]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[13]
            , (android.widget.HorizontalScrollView) bindings[16]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ImageView) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.ImageView) bindings[19]
            , (org.libpag.PAGImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (android.widget.ImageView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the layout tag that mapBindings used to recognize the root, so it does not stay
        // on the view.
        this.root.setTag(null);
        // Stores this binding on the root for later lookup.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings true; during construction this also
                // replaces the all-ones start value.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it here.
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
        // Returns true for any id without storing anything, since the class has no variable
        // fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole bind, as no expressions are evaluated;
            // hasPendingBindings then reports false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
