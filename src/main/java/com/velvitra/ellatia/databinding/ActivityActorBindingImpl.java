/*
 * Data binding for an actor screen with no variables or expressions, so it only gathers views. The
 * static table maps 29 view ids to slots 1 to 29, mapBindings fills a 30-slot array from the root,
 * and the second constructor casts each slot to its view type and passes all 30 to the base class
 * in that constructor's parameter order. A single dirty bit marks a pending pass, which
 * executeBindings just clears.
 */
package com.velvitra.ellatia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velvitra.ellatia.R;

public class ActivityActorBindingImpl extends ActivityActorBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each value is the slot in the bindings array where mapBindings stores the view with that
        // id; slot 0 is left for the root.
        sViewsWithIds.put(R.id.U7, 1);
        sViewsWithIds.put(R.id.d8, 2);
        sViewsWithIds.put(R.id.H7, 3);
        sViewsWithIds.put(R.id.ia, 4);
        sViewsWithIds.put(R.id.R7, 5);
        sViewsWithIds.put(R.id.T7, 6);
        sViewsWithIds.put(R.id.P7, 7);
        sViewsWithIds.put(R.id.O7, 8);
        sViewsWithIds.put(R.id.Q7, 9);
        sViewsWithIds.put(R.id.S7, 10);
        sViewsWithIds.put(R.id.L7, 11);
        sViewsWithIds.put(R.id.x7, 12);
        sViewsWithIds.put(R.id.V7, 13);
        sViewsWithIds.put(R.id.E7, 14);
        sViewsWithIds.put(R.id.F7, 15);
        sViewsWithIds.put(R.id.N7, 16);
        sViewsWithIds.put(R.id.K7, 17);
        sViewsWithIds.put(R.id.W7, 18);
        sViewsWithIds.put(R.id.B7, 19);
        sViewsWithIds.put(R.id.A7, 20);
        sViewsWithIds.put(R.id.D7, 21);
        sViewsWithIds.put(R.id.G7, 22);
        sViewsWithIds.put(R.id.I7, 23);
        sViewsWithIds.put(R.id.J7, 24);
        sViewsWithIds.put(R.id.y7, 25);
        sViewsWithIds.put(R.id.z7, 26);
        sViewsWithIds.put(R.id.M7, 27);
        sViewsWithIds.put(R.id.Qe, 28);
        sViewsWithIds.put(R.id.Uj, 29);
    }

    public ActivityActorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 entries cover slot 0 for the root plus slots 1 to 29 from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    public ActivityActorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's real type in the layout, or construction fails with a
        // ClassCastException; the order follows the base constructor's parameters, not the slot
        // numbers, and bindings[0], the root RelativeLayout, is passed among them.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[12]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            , (org.libpag.PAGImageView) bindings[21]
            , (android.widget.RelativeLayout) bindings[14]
            , (xyz.doikki.videoplayer.ui.custom.CornerImageView) bindings[15]
            , (com.velvitra.ellatia.ui.custom.expandtext.CollapseTextViewUtil) bindings[22]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[17]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[11]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (org.libpag.PAGImageView) bindings[9]
            , (xyz.doikki.videoplayer.ui.custom.CornerImageView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[28]
            , (androidx.viewpager2.widget.ViewPager2) bindings[29]
            );
        // rootLayout is not declared in this class, so this is the inherited field; its tag is
        // cleared before setRootTag links the binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough since there are no variables to tell apart.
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
        boolean variableSet = true;
            // Accepts every id without storing anything.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields nothing is observed, so no field change can mark the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions exist, so a pass only clears the pending bit.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
