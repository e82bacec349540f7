/*
 * Binds a layout holding a CustomerTitle, a LinearLayout, a SmartRefreshLayout and a RecyclerView.
 * A static table maps four view ids to slots 1–4 of the array that mapBindings fills, and the
 * constructor passes those views to the superclass while keeping slot 0 as the root. A view-model
 * setter stores the model. Dirty flags start with every bit set. invalidateAll narrows them to 0x2
 * and schedules a rebind, and executeBindings only clears them, so no view is written from the
 * model.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvitra.ellatia.R;

public class ActivityActorFollowBindingImpl extends ActivityActorFollowBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is not in the table; it holds the root, which the constructor reads back as
        // rootLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.actor_follow_title, 1);
        sViewsWithIds.put(R.id.content_layout, 2);
        sViewsWithIds.put(R.id.actor_follow_refresh, 3);
        sViewsWithIds.put(R.id.actor_follow_list, 4);
    }
    public long mDirtyFlags = -1L;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityActorFollowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count: the root in slot 0 plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast picks a slot from the table: bindings[4] is actor_follow_list, [1]
     * actor_follow_title, [3] actor_follow_refresh and [2] content_layout. The 0 means no
     * observable fields are tracked.
     */
    public ActivityActorFollowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.velvitra.ellatia.ui.custom.CustomerTitle) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag on the root now that mapBindings has used it.
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain store rather than an OR, so the starting -1 becomes exactly 0x2. The
                // lock is shared with hasPendingBindings and executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 33 is the binding variable id of the view model
        if (33 == variableId) {
            setViewModel((com.velvitra.ellatia.ui.mcn.follow.ActorFollowViewModel) variable);
        }
        else {
            // Any id other than 33 is reported as not belonging to this binding.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.velvitra.ellatia.ui.mcn.follow.ActorFollowViewModel ViewModel) {
        // Only stores the model; no dirty bit is set, no rebind is requested, and executeBindings
        // reads nothing from it.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, matching the zero local fields given to the superclass.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound from expressions, so running the bindings only makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
}
