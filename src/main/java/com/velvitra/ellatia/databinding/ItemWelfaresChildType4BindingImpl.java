/*
 * Fills the view references of a layout with nine binding slots and keeps one tagged child's
 * visibility in step with completed: VISIBLE when false, INVISIBLE when true. setCompleted marks
 * bit 0x2 and requests a rebind. executeBindings takes and clears the flags, updates that child,
 * then rebinds the included layout, common, which shares the lifecycle owner and feeds into
 * hasPendingBindings.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.velvitra.ellatia.R;

public class ItemWelfaresChildType4BindingImpl extends ItemWelfaresChildType4Binding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are nine slots. The include item_welfares_child_common, inflated from R.layout.t3
        // under the root, is slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"item_welfares_child_common"},
            new int[] {2},
            new int[] {R.layout.t3});
        // Six views are found by id alone, filling slots 3 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.O1, 3);
        sViewsWithIds.put(R.id.fj, 4);
        sViewsWithIds.put(R.id.ej, 5);
        sViewsWithIds.put(R.id.Dc, 6);
        sViewsWithIds.put(R.id.b3, 7);
        sViewsWithIds.put(R.id.Ci, 8);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.view.View mboundView1;

    public ItemWelfaresChildType4BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ItemWelfaresChildType4BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the fields out of order: 3 is rootLayout5 (R.id.O1), 7 iconDrama (R.id.b3),
        // 6 progressView (R.id.Dc), 8 tvDramaTitle (R.id.Ci), 5 tvExpansion (R.id.ej) and 4
        // subtitleText (R.id.fj).
        super(bindingComponent, root, 1
            , (com.velvitra.ellatia.databinding.ItemWelfaresChildCommonBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (com.velvitra.ellatia.ui.custom.TaskProgressBarView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        setContainedBinding(this.common);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Moves the flags from all ones to the full-refresh bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        this.common.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // An include with pending work also makes this binding report pending.
        if (common.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 12 is the only variable. Its Boolean is unboxed, so it must not be null, and other
        // ids return false.
        if (12 == variableId) {
            setCompleted((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCompleted(boolean Completed) {
        this.mCompleted = Completed;
        synchronized(this) {
            // Bit 0x2 flags completed; listeners are told of id 12 before the rebind request.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on keeps the include's lifecycle-aware bindings tied to the same
        // owner.
        this.common.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCommon((com.velvitra.ellatia.databinding.ItemWelfaresChildCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommon(com.velvitra.ellatia.databinding.ItemWelfaresChildCommonBinding Common, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Only fieldId 0 marks the common bit; other ids are reported unhandled.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step keeps a concurrent setCompleted from
        // being lost: it sets its bit again and queues another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean completed = mCompleted;
        int completedViewINVISIBLEViewVISIBLE = 0;

        // Visibility is recomputed only for bits 0x2 or 0x4. Example: with completed set true the
        // flags are 0x2, so the child becomes INVISIBLE and keeps its layout space. Flags of 0x1
        // alone leave it untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                    if (completed) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
            }


                // read completed ? View.INVISIBLE : View.VISIBLE
                completedViewINVISIBLEViewVISIBLE = ((completed) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView1.setVisibility(completedViewINVISIBLEViewVISIBLE);
        }
        // The include is rebound at the end of every pass.
        executeBindingsOn(common);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): common
        flag 1 (0x2L): completed
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): completed == false
        flag 4 (0x10L): completed == true
    flag mapping end*/
}
