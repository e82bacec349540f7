/*
 * Binds a fragment layout with eight identified views, including a SmartRefreshLayout, a
 * ViewPager2 and a PAGImageView, into superclass fields through a 9-slot array filled by
 * mapBindings. Unlike the two bindings above, the root is not passed to the superclass but kept in
 * mboundView0. Binding only clears mDirtyFlags, since there are no variables or observed fields.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvitra.ellatia.R;

public class FragmentRecommendBindingImpl extends FragmentRecommendBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 8 follow table order: R.id.Sd gets slot 1, and bindings[1] reaches the
        // superclass as the SmartRefreshLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.Sd, 1);
        sViewsWithIds.put(R.id.sh, 2);
        sViewsWithIds.put(R.id.oc, 3);
        sViewsWithIds.put(R.id.nc, 4);
        sViewsWithIds.put(R.id.pc, 5);
        sViewsWithIds.put(R.id.r6, 6);
        sViewsWithIds.put(R.id.dg, 7);
        sViewsWithIds.put(R.id.a3, 8);
    }
    /**
     * Holds the root from slot 0, which the superclass constructor does not receive.
     */
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public FragmentRecommendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is slot 0 for the root plus the eight mapped slots.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public FragmentRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (org.libpag.PAGImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag on the root that mapBindings used to recognize it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks a pending bind; executeBindings then only zeroes mDirtyFlags.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
