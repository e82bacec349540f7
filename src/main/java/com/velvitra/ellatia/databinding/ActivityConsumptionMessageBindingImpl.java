/*
 * Concrete binding for activity_consumption_message. The static id table assigns six views to
 * slots 1 to 6, and mapBindings fills a seven-slot array with the root at slot 0. The private
 * constructor passes the slots to the parent in the parent's parameter order. With no layout
 * variables, the dirty-flag methods track only one bit.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velvitra.ellatia.R;

public class ActivityConsumptionMessageBindingImpl extends ActivityConsumptionMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, consumptionMessageTop is slot 1 but the parent's fifth view argument, while
        // consumption_back is slot 2 and the first argument. The slot numbers and the cast list
        // below must therefore be edited together.
        sViewsWithIds.put(R.id.consumptionMessageTop, 1);
        sViewsWithIds.put(R.id.consumption_back, 2);
        sViewsWithIds.put(R.id.consumptionMessageNull, 3);
        sViewsWithIds.put(R.id.consumptionRecyclerView, 4);
        sViewsWithIds.put(R.id.consumptionLoadLinearLayout, 5);
        sViewsWithIds.put(R.id.consumptionLoadPAG, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityConsumptionMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is six mapped ids plus root slot 0, which is cast to RelativeLayout below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityConsumptionMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (org.libpag.PAGImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializers, moving mDirtyFlags from all ones to 0x1 and
        // requesting a rebind. hasPendingBindings then reports true until the pass runs.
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
        // Accepts any variableId and reports it as set, while storing nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // This is the only work in a pass: clearing the flags ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
