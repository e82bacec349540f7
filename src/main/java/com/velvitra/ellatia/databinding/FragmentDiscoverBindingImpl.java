/*
 * Fills the fragment_discover handles: ten ID'd views get slots 1 to 10, and mapBindings fills an
 * 11-slot array from the root. Unlike screens whose root is a plain container, slot 0 here is the
 * SmartRefreshLayout and is passed to the parent as a public field. No separate root field is
 * needed. With no variables, rebinding only sets and clears a dirty flag.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvitra.ellatia.R;

public class FragmentDiscoverBindingImpl extends FragmentDiscoverBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers come from this order, for example the scroll view at 1 and discoverMmplNull
        // at 10, and must match the indexes cast below.
        sViewsWithIds.put(R.id.discover_ScrollView, 1);
        sViewsWithIds.put(R.id.discover_mmpk_ll, 2);
        sViewsWithIds.put(R.id.dc_maimeng_library_tag_recyclerview, 3);
        sViewsWithIds.put(R.id.ranking_ll, 4);
        sViewsWithIds.put(R.id.discover_allskit, 5);
        sViewsWithIds.put(R.id.dc_skit_list_recyclerview, 6);
        sViewsWithIds.put(R.id.everyoneWatchingText, 7);
        sViewsWithIds.put(R.id.dc_maimeng_library_recyclerview, 8);
        sViewsWithIds.put(R.id.discover_maimengok, 9);
        sViewsWithIds.put(R.id.discoverMmplNull, 10);
    }

    public FragmentDiscoverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 is the root slot plus ten table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentDiscoverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.velvitra.ellatia.model.util.slidingconflict.MyRecycleView) bindings[3]
            , (com.velvitra.ellatia.model.util.slidingconflict.MyRecycleView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            );
        // The root is the refresh layout itself, so its tag is cleared through the field before
        // setRootTag records this binding on it.
        this.discoverSmartRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks the one initial pass as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist here, so any id is reported as set without being stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to evaluate; resetting under the lock ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
