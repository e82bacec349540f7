/*
 * Binds the top-ups layout to its abstract parent binding. A static table gives twelve view ids
 * fixed slots in a 13-element array, and the library's mapBindings fills that array from the
 * inflated view tree. The second constructor casts those slots into typed views and passes them to
 * the parent. A MoreTopUpsVM can be stored through setVariable, but executeBindings only clears
 * the dirty flags, so no view is ever written from the view model. Construction ends with
 * invalidateAll, which marks the binding dirty and asks for a rebind.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvitra.ellatia.R;

public class ActivityMoreTopUpsBindingImpl extends ActivityMoreTopUpsBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number here is the array index that the second constructor reads back. Slot 0
        // is reserved for the root, so twelve ids need 13 slots.
        sViewsWithIds.put(R.id.tvPorduct, 1);
        sViewsWithIds.put(R.id.ibRefresh, 2);
        sViewsWithIds.put(R.id.ivClose, 3);
        sViewsWithIds.put(R.id.rlTopUps, 4);
        sViewsWithIds.put(R.id.ivPT, 5);
        sViewsWithIds.put(R.id.tvBalanceCouns, 6);
        sViewsWithIds.put(R.id.tvExplain, 7);
        sViewsWithIds.put(R.id.viewExplain, 8);
        sViewsWithIds.put(R.id.tvWithdrawalRecord, 9);
        sViewsWithIds.put(R.id.cb, 10);
        sViewsWithIds.put(R.id.tvProtocol, 11);
        sViewsWithIds.put(R.id.tv_custom_title_task, 12);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityMoreTopUpsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 13 is one root slot plus the twelve id'd views in sViewsWithIds. A smaller size
        // would leave the higher indices out of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ActivityMoreTopUpsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable slots are allocated. The casts follow the
        // parent constructor's parameter order, not the slot order, so slot 3 comes first and slot
        // 9 comes last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marking the binding dirty here makes hasPendingBindings report true until the first
        // executeBindings pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set. Any non-zero value keeps hasPendingBindings true until
                // executeBindings zeroes the flags.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. The lock pairs with the clearing done in
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 33 is the only variable id this layout accepts. Any other id returns false, so the
        // caller can tell the value was not applied.
        if (33 == variableId) {
            setViewModel((com.velvitra.ellatia.ui.member.viewmodel.MoreTopUpsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.velvitra.ellatia.ui.member.viewmodel.MoreTopUpsVM ViewModel) {
        // This only stores the reference. No dirty bit is set and no rebind is requested, so
        // swapping the model changes no view.
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expression reads the view model, so a binding pass just resets the flags to zero.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
