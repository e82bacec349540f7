/*
 * Binds one welfare task entry to a row of texts, an icon and a divider. setHidden and setTaskItem
 * each store their value, set a bit in mDirtyFlags and schedule a rebind. executeBindings then
 * takes and clears those bits under the object's lock and rewrites only the views whose inputs
 * changed. Bit 0x1 marks hidden, 0x2 marks the task item, and 0x4, set by invalidateAll, marks
 * everything. So the masks 0x5 and 0x6 each mean "this input changed or a full refresh was asked".
 */
package com.velvitra.ellatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvitra.ellatia.R;

public class ItemWelfaresCommonChildBindingImpl extends ItemWelfaresCommonChildBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps R.id.M2 to slot 7 of the eight-slot bindings array, the slot the constructor casts
        // to the ImageView; slots 0 to 6 come from the layout's tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.M2, 7);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ItemWelfaresCommonChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot index is cast to a fixed view type and passed in the superclass's parameter order,
     * so the layout and this argument list must change together or the casts throw
     * ClassCastException.
     */
    public ItemWelfaresCommonChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[6]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.subNameText.setTag(null);
        this.pointText.setTag(null);
        this.imageIcon.setTag(null);
        this.buttonText.setTag(null);
        this.nameText.setTag(null);
        this.divider.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks every input dirty so the first executeBindings fills all views before any setter
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any single bits already pending are folded into the
                // one full-refresh bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is pending, that is between a setter or invalidateAll and the
            // next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 12 feeds setHidden and id 19 feeds setTaskItem; any other id returns false. A null
        // value for id 12 throws NullPointerException when unboxed to boolean, and a value of the
        // wrong type throws ClassCastException.
        if (12 == variableId) {
            setHidden((boolean) variable);
        }
        else if (19 == variableId) {
            setTaskItem((com.velvitra.ellatia.http.api.WelfareTaskListApi.Bean.TaskListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHidden(boolean Hidden) {
        this.hidden = Hidden;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers that property 12 changed, then asks the base class to schedule
        // executeBindings.
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setTaskItem(@Nullable com.velvitra.ellatia.http.api.WelfareTaskListApi.Bean.TaskListBean TaskItem) {
        this.taskItem = TaskItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind on their own.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Because the copy and reset happen under the lock, a setter racing with this pass either
        // lands before the snapshot or leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean hidden = this.hidden;
        com.velvitra.ellatia.http.api.WelfareTaskListApi.Bean.TaskListBean taskItem = this.taskItem;
        // read hidden ? View.GONE : View.VISIBLE
        int hiddenVisibility = 0;
        // read taskItem.isComplete
        boolean taskItemIsComplete = false;
        // read "+" + taskItem.mpoint
        java.lang.String pointString = null;
        // read taskItem.subName
        java.lang.String taskItemSubName = null;
        // read taskItem.image
        java.lang.String taskItemImage = null;
        // read taskItem.name
        java.lang.String taskItemName = null;

        // Runs when hidden changed or on a full refresh; the 0x8 and 0x10 bits only record which
        // branch ran and are not read again.
        if ((dirtyFlags & 0x5L) != 0) {
            if (hidden) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
            // Only the divider reacts to hidden: true gives GONE and false gives VISIBLE.
            hiddenVisibility = ((hidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // read taskItem.mpoint
            int taskItemMpoint = 0;

            // With a null task item every field keeps its default, so the texts and the image are
            // cleared and the task counts as not complete.
            if (taskItem != null) {
                taskItemMpoint = taskItem.getMpoint();
                taskItemSubName = taskItem.getSubName();
                taskItemImage = taskItem.getImage();
                taskItemName = taskItem.getName();
                taskItemIsComplete = taskItem.isIsComplete();
            }
            // Bit 0x20 marks an incomplete task and is the bit the button-name read below checks;
            // 0x40 marks a complete one.
            if (taskItemIsComplete) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
            // For example, an mpoint of 50 gives "+50", and a null item gives "+0".
            pointString = "+" + taskItemMpoint;
        }
        // read taskItem.btnName, only while the task is not complete
        java.lang.String buttonName = ((dirtyFlags & 0x20L) != 0 && taskItem != null) ? taskItem.getBtnName() : null;
        // While the task is incomplete the button shows the item's own btnName; once it is
        // complete it shows the string resource R.string.X. A null item leaves the name null. When
        // the task item did not change, buttonName ends up null, but the setter block below is
        // skipped anyway.
        if ((dirtyFlags & 0x6L) != 0) {
            if (taskItemIsComplete) {
                buttonName = this.buttonText.getResources().getString(R.string.X);
            }
        }
        else {
            buttonName = null;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subNameText, taskItemSubName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pointText, pointString);
            // The icon is loaded with GlideUtils.loadImageNoPlaceholder from the item's image
            // string, which is null for a null item.
            com.velvitra.ellatia.utils.GlideUtils.loadImageNoPlaceholder(this.imageIcon, taskItemImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonText, buttonName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, taskItemName);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.divider.setVisibility(hiddenVisibility);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
