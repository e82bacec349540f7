/*
 * Wires a ConfirmUnbindingVM's two commands to click handlers in the confirm-unbinding dialog.
 * setVm stores the view model and sets bit 0x1. executeBindings then reads cancelCommand and
 * dismissCommand and binds them through ViewClicks to messageText2 and confirmButton. Nothing on
 * the view model is observed, so the commands are read again only when the view model is set or
 * everything is invalidated.
 */
package com.velvitra.ellatia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvitra.ellatia.R;
import com.velvitra.ellatia.ui.withdrawal.viewmodel.ConfirmUnbindingVM;

import command.ActionCommand;

import clicks.ViewClicks;

public class DialogConfirmUnbindingBindingImpl extends DialogConfirmUnbindingBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludedViews = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 3 and 4 come from ids; slots 1 and 2 are the tagged views messageText2 and
        // confirmButton.
        sViewsWithIds.put(R.id.ei, 3);
        sViewsWithIds.put(R.id.Yg, 4);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView messageText2;
    @NonNull
    public final Button confirmButton;

    public DialogConfirmUnbindingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludedViews, sViewsWithIds));
    }
    public DialogConfirmUnbindingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 (id Yg) becomes titleText and slot 3 (id ei) becomes messageText. The 0 means no
        // observation slots, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageText2 = (TextView) bindings[1];
        // Both tagged views have their tags reset once they are held in fields.
        this.messageText2.setTag(null);
        this.confirmButton = (Button) bindings[2];
        this.confirmButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside mask 0x3, so the first pass binds both clicks even with no vm,
                // passing null commands.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 33 sets vm; other ids return false and change nothing.
        if (33 == variableId) {
            setVm((ConfirmUnbindingVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable ConfirmUnbindingVM Vm) {
        this.vm = Vm;
        synchronized(this) {
            // Bit 0x1 also falls in mask 0x3, so a new vm rebinds both click targets on the next
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a setVm during the pass leaves a bit for
            // another pass.
            mDirtyFlags = 0;
        }
        ConfirmUnbindingVM vm = this.vm;
        ActionCommand vmDismissCommand = null;
        ActionCommand vmCancelCommand = null;

        // 0x3 covers a new vm (0x1) and invalidate all (0x2). With vm null, both commands stay
        // null and are still passed on.
        if ((dirtyFlags & 0x3L) != 0) {
            if (vm != null) {
                vmCancelCommand = vm.cancelCommand;
                vmDismissCommand = vm.dismissCommand;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // messageText2 gets cancelCommand and confirmButton gets dismissCommand; both calls
            // pass false and 0 as the remaining arguments.
            ViewClicks.bindClick(this.messageText2, vmCancelCommand, false, 0);
            ViewClicks.bindClick(this.confirmButton, vmDismissCommand, false, 0);
        }
    }
    /**
     * All bits start set; the constructor's invalidateAll replaces them with 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
