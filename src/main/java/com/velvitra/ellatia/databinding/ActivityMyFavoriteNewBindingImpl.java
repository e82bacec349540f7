/*
 * Supplies the concrete ActivityMyFavoriteNewBinding with a LinearLayout root. Eighteen resource
 * ids map to slots 1 to 18, and mapBindings fills a 19-slot array with the root at 0. The second
 * constructor casts each slot to the superclass parameter type, keeps the root, tags it and marks
 * the binding dirty. No variable or observed field exists, so executeBindings merely clears the
 * flag that invalidateAll set.
 */
package com.velvitra.ellatia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velvitra.ellatia.R;

public class ActivityMyFavoriteNewBindingImpl extends ActivityMyFavoriteNewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();

        // Slot 1 feeds relativeLayout2 and slot 2 feeds complainBack; the slot order here is
        // unrelated to the superclass field order.
        sViewsWithIds.put(R.id.l1, 1);
        sViewsWithIds.put(R.id.Y0, 2);
        sViewsWithIds.put(R.id.n, 3);
        sViewsWithIds.put(R.id.Ta, 4);
        sViewsWithIds.put(R.id.Ua, 5);
        sViewsWithIds.put(R.id.Sa, 6);
        sViewsWithIds.put(R.id.j, 7);
        sViewsWithIds.put(R.id.ab, 8);
        sViewsWithIds.put(R.id.i, 9);
        sViewsWithIds.put(R.id.bb, 10);
        sViewsWithIds.put(R.id.f, 11);
        sViewsWithIds.put(R.id.k, 12);
        sViewsWithIds.put(R.id.g, 13);
        sViewsWithIds.put(R.id.l, 14);
        sViewsWithIds.put(R.id.d, 15);
        sViewsWithIds.put(R.id.m, 16);
        sViewsWithIds.put(R.id.e, 17);
        sViewsWithIds.put(R.id.h, 18);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityMyFavoriteNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the 18 id slots plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public ActivityMyFavoriteNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parameter order of ActivityMyFavoriteNewBinding, not slot order.
        // For example, MineLikeBeforeBefore comes from slot 15 and MineLikeSmartRefreshLayout from slot 7.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.LinearLayout) bindings[9]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            );
        // The root from slot 0. Unlike the details and login bindings, it is cast to LinearLayout,
        // so inflating a layout with a different root type throws ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, after every field is set. It replaces the all-ones initial flag value with
        // 1 and requests a rebind.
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
     * Has nothing to apply. Clearing the flag makes hasPendingBindings return false until the next
     * invalidateAll.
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
