/*
 * Wires the point-record layout into its abstract binding. mapBindings fills a 5-element array
 * with the LinearLayout root at slot 0 and four id'd views at slots 1 to 4, and the constructor
 * casts those into the parent fields. The layout has no variables, so setVariable stores nothing
 * and executeBindings only resets the dirty flag that invalidateAll sets.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvitra.ellatia.R;

public class ActivityMpointRecordBindingImpl extends ActivityMpointRecordBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers are the indices the second constructor reads from the bindings array.
        sViewsWithIds.put(R.id.recordTitleBar, 1);
        sViewsWithIds.put(R.id.recordContainer, 2);
        sViewsWithIds.put(R.id.recordRefreshLayout, 3);
        sViewsWithIds.put(R.id.recordRecyclerView, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityMpointRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 is the root slot plus the four id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityMpointRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order: the title bar from slot 1, the list from
        // slot 4, the refresh layout from slot 3 and the container from slot 2.
        super(bindingComponent, root, 0
            , (com.velvitra.ellatia.ui.custom.CustomerTitle) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This sets flag 0x1 and requests a rebind, so hasPendingBindings stays true until the
        // first executeBindings.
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
        // No id is checked, so this returns true for any id and value while storing nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the entire binding pass, because no view takes a bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
