/*
 * Supplies the concrete ActivityLoginBinding. A static table maps 23 resource ids to slots 1 to
 * 23, and mapBindings fills a 24-slot array from the inflated tree with the root at slot 0. The
 * second constructor casts the slots into the superclass constructor and keeps the root. The other
 * methods run the same dirty-flag cycle as ActivityDetailsBindingImpl: invalidateAll sets the
 * flag, executeBindings clears it, and no variable or field is bound.
 */
package com.velvitra.ellatia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velvitra.ellatia.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();

        // Slots 1 to 23 are each used once. A new entry would need slot 24 and an array size of
        // 25.
        sViewsWithIds.put(R.id.Mc, 1);
        sViewsWithIds.put(R.id.Z6, 2);
        sViewsWithIds.put(R.id.T6, 3);
        sViewsWithIds.put(R.id.S6, 4);
        sViewsWithIds.put(R.id.P6, 5);
        sViewsWithIds.put(R.id.V6, 6);
        sViewsWithIds.put(R.id.V, 7);
        sViewsWithIds.put(R.id.W, 8);
        sViewsWithIds.put(R.id.W6, 9);
        sViewsWithIds.put(R.id.X6, 10);
        sViewsWithIds.put(R.id.e7, 11);
        sViewsWithIds.put(R.id.d7, 12);
        sViewsWithIds.put(R.id.c7, 13);
        sViewsWithIds.put(R.id.b7, 14);
        sViewsWithIds.put(R.id.R6, 15);
        sViewsWithIds.put(R.id.b, 16);
        sViewsWithIds.put(R.id.Q6, 17);
        sViewsWithIds.put(R.id.U6, 18);
        sViewsWithIds.put(R.id.mh, 19);
        sViewsWithIds.put(R.id.nh, 20);
        sViewsWithIds.put(R.id.a7, 21);
        sViewsWithIds.put(R.id.O6, 22);
        sViewsWithIds.put(R.id.N6, 23);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 covers slots 1 to 23 plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    public ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments reach ActivityLoginBinding by position: bindings[16] is passed first and
        // bindings[1] twenty-first, and the two EditText casts take slots 9 and 14. A cast that
        // does not match the view found for that id throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[23]
            , (org.libpag.PAGImageView) bindings[2]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.EditText) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            );
        // The root from slot 0, cast to RelativeLayout.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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

    /**
     * Accepts any variableId without storing it, so the call has no effect on the views.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the dirty flag; no view is written from here.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
