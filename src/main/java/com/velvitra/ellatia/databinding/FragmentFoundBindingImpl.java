/*
 * Connects the refresh and load-more commands of a FoundViewModel to the SmartRefreshLayout of the
 * found screen. setVm stores the model, sets its flag and queues a rebind. executeBindings then
 * reads refreshTrigger and loadMoreTrigger and hands both to BindingAdapters.bindCommands. Nothing
 * is observed, so the triggers are read again only when setVm or invalidateAll runs.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvitra.ellatia.R;

import command.ActionCommand;

import refresh.BindingAdapters;

public class FragmentFoundBindingImpl extends FragmentFoundBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nd, 2);
        sViewsWithIds.put(R.id.Tj, 3);
        sViewsWithIds.put(R.id.ic, 4);
        sViewsWithIds.put(R.id.fi, 5);
        sViewsWithIds.put(R.id.e6, 6);
        // Slots 2 to 7 come from view ids. Slot 1, the refresh layout, is found by its binding tag
        // instead, and the array size 8 is the highest index plus one.
        sViewsWithIds.put(R.id.I2, 7);
    }
    // views
    public final android.widget.RelativeLayout rootLayout;

    public FragmentFoundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FragmentFoundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 says no fields are observed. The casts must match the view stored at each slot and
        // follow the parameter order of the superclass constructor.
        super(bindingComponent, root, 0
            ,(android.widget.ImageView) bindings[7]
            ,(org.libpag.PAGImageView) bindings[6]
            ,(android.widget.LinearLayout) bindings[4]
            ,(android.widget.RelativeLayout) bindings[2]
            ,(com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            ,(android.widget.TextView) bindings[5]
            ,(androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The refresh layout was located through its binding tag, which is cleared here just as
        // the root's is.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 31 is accepted; any other id stores nothing and returns false.
        if (31 == variableId) {
            setVm((com.velvitra.ellatia.ui.fragment.viewmodel.FoundViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(com.velvitra.ellatia.ui.fragment.viewmodel.FoundViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        ActionCommand vmRefreshTrigger = null;
        ActionCommand vmLoadMoreTrigger = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velvitra.ellatia.ui.fragment.viewmodel.FoundViewModel vm = mVm;
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

                // With no model, both triggers stay null and are still passed to bindCommands.
                if (vm != null) {
                    // read vm.refreshTrigger
                    vmRefreshTrigger = vm.refreshTrigger;
                    // read vm.loadMoreTrigger
                    vmLoadMoreTrigger = vm.loadMoreTrigger;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Either flag reaches this call, 0x1 for the model or 0x2 for a full rebind, so
            // setting a new model rebinds both commands at once.
            BindingAdapters.bindCommands(this.refreshLayout, vmRefreshTrigger, vmLoadMoreTrigger);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
