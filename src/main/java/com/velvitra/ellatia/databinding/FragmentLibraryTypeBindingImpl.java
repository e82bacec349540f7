/*
 * Finds the views of fragment_library_type once, hands four of them to the base class's typed
 * fields and keeps the root in rootLayout. Whether a rebind is pending is tracked in one long of
 * dirty flags. Nothing is bound to the views, so a rebind pass only clears those flags. The
 * constructor works in a fixed order: it maps the views, replaces the root's layout tag with this
 * binding, then calls invalidateAll to schedule the first pass.
 */
package com.velvitra.ellatia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvitra.ellatia.R;

public class FragmentLibraryTypeBindingImpl extends FragmentLibraryTypeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view ID to its slot in the array that mapBindings fills; slot 0 belongs to the
     * root, so the IDs start at 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.libraryTypeRecyclerView, 1);
        // Example: libraryTypeNetNow lands in slot 2, and bindings[2] becomes the base
        // constructor's first view argument.
        sViewsWithIds.put(R.id.libraryTypeNetNow, 2);
        sViewsWithIds.put(R.id.no_network_image, 3);
        sViewsWithIds.put(R.id.libraryTypeNetNowRefresh, 4);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public FragmentLibraryTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 plus the four IDs above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentLibraryTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because no observable is watched; each cast must match the view
        // type at its slot.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Removes the layout tag that marked the root during mapping; setRootTag then stores this
        // binding on the root, so a later bind on that view returns this instance.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The field starts at all ones, but this call from the constructor replaces it with 1;
            // any non-zero value means a rebind is pending.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame rather than running it now.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to evaluate, a pass just clears the flags: 1 becomes 0, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
