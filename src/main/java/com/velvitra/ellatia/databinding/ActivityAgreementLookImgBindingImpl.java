/*
 * Binds the image-and-title layout without storing any variable. mapBindings fills three slots:
 * the root in 0 and the two ids mapped below in 1 and 2. The constructor passes the two views to
 * the superclass in its parameter order. The dirty flag starts at -1, invalidateAll sets it to 0x1
 * and schedules a rebind, and executeBindings clears it with no view updated.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvitra.ellatia.R;

public class ActivityAgreementLookImgBindingImpl extends ActivityAgreementLookImgBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The title is slot 1 and the image slot 2, the reverse of the superclass parameter order.
        sViewsWithIds.put(R.id.look_img_title, 1);
        sViewsWithIds.put(R.id.look_img_image, 2);
    }
    public long mDirtyFlags = -1L;
    public final android.widget.LinearLayout rootLayout;

    public ActivityAgreementLookImgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the root plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityAgreementLookImgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] (look_img_image) goes first as image and bindings[1] (look_img_title) second
        // as title, so the argument order follows the parameters, not the slots.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.velvitra.ellatia.ui.custom.CustomerTitle) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag after mapBindings has used it.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Returns true for every id while storing nothing.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: zero local fields are registered.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag, so hasPendingBindings becomes false.
            mDirtyFlags = 0;
        }
    }
}
