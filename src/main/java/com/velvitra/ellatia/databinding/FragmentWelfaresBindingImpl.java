/*
 * Binds a six-slot layout whose one variable, id 33, is a WelfaresVM: setVariable routes that id
 * to setViewModel, which stores the model in the parent's field. Views come from mapBindings
 * through the static ID table, and slot 0 is the outer ConstraintLayout. invalidateAll marks bit
 * 0x2 and requests a rebind; executeBindings clears the flags without touching any view.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvitra.ellatia.R;

public class FragmentWelfaresBindingImpl extends FragmentWelfaresBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five view IDs take slots 1 to 5; R.id.R goes to slot 2, which the constructor casts to
        // the ImageView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nd, 1);
        sViewsWithIds.put(R.id.R, 2);
        sViewsWithIds.put(R.id.sk, 3);
        sViewsWithIds.put(R.id.Ff, 4);
        sViewsWithIds.put(R.id.xf, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentWelfaresBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentWelfaresBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout or construction fails with
        // ClassCastException; for example, slot 4 is passed as a plain View and slot 5 as a
        // CustomerTitle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.velvitra.ellatia.ui.custom.CustomerTitle) bindings[5]
            , (View) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id leaves the model untouched and returns false, telling the caller that the
        // variable does not belong to this layout.
        if (33 == variableId) {
            setViewModel((com.velvitra.ellatia.ui.fragment.viewmodel.WelfaresVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.velvitra.ellatia.ui.fragment.viewmodel.WelfaresVM ViewModel) {
        this.mViewModel = ViewModel;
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
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
