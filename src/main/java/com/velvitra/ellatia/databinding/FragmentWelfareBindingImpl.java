/*
 * Wires a layout's views to typed fields for a screen that binds no data variables. A static table
 * maps 29 view IDs to slots 1–29 of a 30-slot array, and slot 0 holds the root layout. The first
 * constructor fills that array from the inflated root with mapBindings. The second constructor
 * casts each slot to its view type and hands the views to the superclass. Binding only keeps a
 * dirty flag: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is set.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvitra.ellatia.R;

public class FragmentWelfareBindingImpl extends FragmentWelfareBinding {

    /**
     * Null because the layout pulls in no included layouts through this table.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put pairs a view ID with its index in the bindings array. Index 0 is left out of
        // the table because it holds the root layout, read back below as bindings[0].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.Df, 1);
        sViewsWithIds.put(R.id.Ze, 2);
        sViewsWithIds.put(R.id.zf, 3);
        sViewsWithIds.put(R.id.yf, 4);
        sViewsWithIds.put(R.id.Af, 5);
        sViewsWithIds.put(R.id.qf, 6);
        sViewsWithIds.put(R.id.lf, 7);
        sViewsWithIds.put(R.id.kf, 8);
        sViewsWithIds.put(R.id.hf, 9);
        sViewsWithIds.put(R.id.if_, 10);
        sViewsWithIds.put(R.id.gf, 11);
        sViewsWithIds.put(R.id.jf, 12);
        sViewsWithIds.put(R.id.ff, 13);
        sViewsWithIds.put(R.id.uf, 14);
        sViewsWithIds.put(R.id.vf, 15);
        sViewsWithIds.put(R.id.af, 16);
        sViewsWithIds.put(R.id.wf, 17);
        sViewsWithIds.put(R.id.xf, 18);
        sViewsWithIds.put(R.id.nf, 19);
        sViewsWithIds.put(R.id.Cf, 20);
        sViewsWithIds.put(R.id.bf, 21);
        sViewsWithIds.put(R.id.Bf, 22);
        sViewsWithIds.put(R.id.cf, 23);
        sViewsWithIds.put(R.id.ef, 24);
        sViewsWithIds.put(R.id.df, 25);
        sViewsWithIds.put(R.id.pf, 26);
        sViewsWithIds.put(R.id.of, 27);
        sViewsWithIds.put(R.id.R8, 28);
        sViewsWithIds.put(R.id.mf, 29);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public FragmentWelfareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 30 covers the 29 mapped IDs plus the root in slot 0, so it must grow if an ID
        // is added to the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    public FragmentWelfareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass constructor, and each cast must match that
        // slot's view type in the layout. A mismatch throws ClassCastException when the binding is
        // built.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.ImageView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (android.widget.TextView) bindings[29]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[27]
            , (org.libpag.PAGImageView) bindings[26]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root view's tag after mapBindings has used it to locate the view. setRootTag
        // then ties this binding to the root so it can be found from that view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a pass, so hasPendingBindings is true until the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flag with the single bit 1, replacing the all-ones starting
                // value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that executeBindings uses to clear the flag, so the check
            // never sees a half-finished update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The binding declares no variables, so any id is reported as accepted and nothing is
        // stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to write into views, so a pass only resets the flag to 0, which
            // makes hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
