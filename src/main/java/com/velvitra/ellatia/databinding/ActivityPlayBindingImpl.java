/*
 * Connects the play screen's inflated views to typed fields and keeps an included ad-time layout
 * in step with the outer binding. mapBindings fills a 17-slot array using the static include and
 * id tables, and the second constructor casts each slot into the superclass fields. The child
 * binding in slot 2 is forwarded every call to invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings. mDirtyFlags records pending work and is changed only
 * under synchronized(this). executeBindings clears the flags and runs only the child, because
 * nothing here reads the view model.
 */
package com.velvitra.ellatia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.velvitra.ellatia.R;

public class ActivityPlayBindingImpl extends ActivityPlayBinding {

    /**
     * Passed to mapBindings so that the included layout's binding is built and stored in its slot.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps each view id to a slot index, and mapBindings puts the view with that id in that slot
     * of the bindings array.
     */
    public static final SparseIntArray viewIdMap;

    static {
        // Seventeen binding slots. Slot 1 holds an include whose binding goes to slot 2 and is
        // inflated from R.layout.P3.
        includedLayouts = new ViewDataBinding.IncludedLayouts(17);
        includedLayouts.setIncludes(1, new String[] {"layout_ad_time_container"}, new int[] {2}, new int[] {R.layout.P3});
        // Slots 3 to 16 are found by view id. Slot 0 is the root frame, slot 1 the layout that
        // holds the include, and slot 2 the included binding.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.Tj, 3);
        viewIdMap.put(R.id.Hj, 4);
        viewIdMap.put(R.id.Z, 5);
        viewIdMap.put(R.id.w7, 6);
        viewIdMap.put(R.id.Y, 7);
        viewIdMap.put(R.id.P, 8);
        viewIdMap.put(R.id.y, 9);
        viewIdMap.put(R.id.Y9, 10);
        viewIdMap.put(R.id.Z9, 11);
        viewIdMap.put(R.id.banner_container, 12);
        viewIdMap.put(R.id.banner_loading_view, 13);
        viewIdMap.put(R.id.banner_empty_view, 14);
        viewIdMap.put(R.id.banner_button_layout, 15);
        viewIdMap.put(R.id.banner_button_text, 16);
    }
    /**
     * Taken from slot 0 in the constructor, which also clears its tag.
     */
    @NonNull
    public final android.widget.FrameLayout frameRoot;

    /**
     * Inflation entry point: mapBindings walks root once and returns the filled slot array that
     * the next constructor reads.
     */
    public ActivityPlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 17 must match the size given to includedLayouts, or slots 0 to 16 will not
        // line up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includedLayouts, viewIdMap));
    }
    public ActivityPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and only field 0, the child binding, is
        // used. The casts must stay in the order of the superclass constructor's parameters,
        // because a slot whose view has another type fails with ClassCastException when the screen
        // is inflated.
        super(bindingComponent, root, 1
            , (com.velvitra.ellatia.databinding.LayoutAdTimeContainerBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (xyz.doikki.videoplayer.ui.TitleView) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            , (android.widget.FrameLayout) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        // Registers the child so that its changes reach onFieldChange as local field 0.
        setContainedBinding(this.adTimeContainer);
        // This view was found by its binding tag, and that tag is not needed once the slot is
        // filled.
        this.rootLayout.setTag(null);
        this.frameRoot = (android.widget.FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Marks all work as pending and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough because a full rebind covers every other
                // flag.
                mDirtyFlags = 0x4L;
        }
        // Runs outside the lock so the child's own flags are reset in the same call.
        adTimeContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, so a caller waiting on this binding
        // also waits for the include.
        if (adTimeContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 31 is the only variable id this layout accepts. Any other id returns false to tell the
        // caller the variable is not declared here.
        if (31 == variableId) {
            setViewModel((com.velvitra.ellatia.ui.play.viewmodel.PlayVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.velvitra.ellatia.ui.play.viewmodel.PlayVM ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout observes LiveData with the same owner as the outer one.
        adTimeContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, and any other id returns false, so no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeAdTimeContainer((com.velvitra.ellatia.databinding.LayoutAdTimeContainerBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeAdTimeContainer(com.velvitra.ellatia.databinding.LayoutAdTimeContainerBinding AdTimeContainer, int fieldId) {
        // fieldId 0 means the child as a whole changed. This sets flag 0 and returns true so a
        // rebind follows, and other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing under the lock before binding means a change that arrives during the pass sets
        // a flag again and triggers another pass instead of being lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings now, inside this pass, rather than waiting for its own
        // scheduled pass.
        executeBindingsOn(adTimeContainer);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adTimeContainer
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
