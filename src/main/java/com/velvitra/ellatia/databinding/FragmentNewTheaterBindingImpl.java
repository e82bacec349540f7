/*
 * Finds the views of fragment_new_theater once into a nine-slot array, passes eight of them to the
 * base class's typed fields and keeps the root in rootLayout. One long of dirty flags records
 * whether a rebind is pending. Nothing is bound to the views, so a rebind pass only clears those
 * flags.
 */
package com.velvitra.ellatia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvitra.ellatia.R;

public class FragmentNewTheaterBindingImpl extends FragmentNewTheaterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The IDs take slots 1 to 8; slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.newTheaterSearchRelativeLayout, 1);
        sViewsWithIds.put(R.id.newTheaterSearchImage, 2);
        sViewsWithIds.put(R.id.newTheaterSearchContextWord, 3);
        sViewsWithIds.put(R.id.newTheaterTabLayout, 4);
        sViewsWithIds.put(R.id.newTheaterViewPager2, 5);
        // Example: no_network_statues gets slot 6, and bindings[6] reaches the noNetworkStatues
        // parameter, seventh in the base constructor.
        sViewsWithIds.put(R.id.no_network_statues, 6);
        sViewsWithIds.put(R.id.no_network_image, 7);
        sViewsWithIds.put(R.id.theaterNetworkRefresh, 8);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public FragmentNewTheaterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentNewTheaterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 because there are no observable fields; each cast must match the view at its
        // slot or construction fails.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout tag and records this binding on root, so binding that view
        // again yields this instance.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the initial all-ones value with 1, which marks one pending pass.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A pass only resets the flags, for example from 1 to 0, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
