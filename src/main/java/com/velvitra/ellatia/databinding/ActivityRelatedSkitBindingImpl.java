/*
 * Binds a layout that has a RelativeLayout root, seven views found by id, and no binding
 * variables. The first constructor has mapBindings walk the root and fill an eight-slot array.
 * Slot 0 holds the root and slots 1 to 7 come from sViewsWithIds. The second constructor casts
 * those slots into the superclass's view arguments. The only mutable state is mDirtyFlags, which
 * is always read or written under the instance lock: invalidateAll sets it, executeBindings clears
 * it and hasPendingBindings reads it.
 */
package com.velvitra.ellatia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velvitra.ellatia.R;

public class ActivityRelatedSkitBindingImpl extends ActivityRelatedSkitBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each entry gives the array slot that the view with that id fills. If an id is absent
        // from the layout, its slot stays null and the matching view argument is null.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.O9, 1);
        sViewsWithIds.put(R.id.M9, 2);
        sViewsWithIds.put(R.id.L9, 3);
        sViewsWithIds.put(R.id.R9, 4);
        sViewsWithIds.put(R.id.N9, 5);
        sViewsWithIds.put(R.id.Q9, 6);
        sViewsWithIds.put(R.id.P9, 7);
    }

    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public ActivityRelatedSkitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    /**
     * Each cast throws ClassCastException if its slot holds another view type. Every index
     * therefore has to match the type of the view whose id maps to it above. For example, R.id.P9
     * maps to slot 7, which must be a RecyclerView.
     */
    public ActivityRelatedSkitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.RelativeLayout) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.EditText) bindings[4]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the root's layout tag now that mapBindings has placed the root in slot 0.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 1 and schedules a rebind, so
        // hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change notification ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for every variableId.
        boolean variableSet = true;
        return variableSet;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
