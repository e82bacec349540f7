/*
 * Binding for the service-agreement layout that exposes its views and binds no data: there are no
 * variables or observed fields, and executeBindings only clears the pending flag. The four
 * non-root views are found by resource id into slots 1 to 4, with slot 0 holding the root.
 */
package com.velvitra.ellatia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvitra.ellatia.R;
import com.velvitra.ellatia.model.util.webview.ProgressWebView;

public class ActivityMemberServiceAgreementBindingImpl extends ActivityMemberServiceAgreementBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the indexes cast in the second constructor; for example,
        // the view in slot 2 is passed first, as webView.
        sViewsWithIds.put(R.id.xe, 1);
        sViewsWithIds.put(R.id.Za, 2);
        sViewsWithIds.put(R.id.setting_back, 3);
        sViewsWithIds.put(R.id.welcome_app_web_view, 4);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * All ones until the constructor's invalidateAll sets it to 0x1; executeBindings then clears
     * it to 0.
     */
    public long mDirtyFlags = -1L;

    public ActivityMemberServiceAgreementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityMemberServiceAgreementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields because nothing is observed; the arguments come from slots 2, 1, 3 and 4
        // to follow the superclass parameter order.
        super(bindingComponent, root, 0
            , (ProgressWebView) bindings[2]
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (ProgressWebView) bindings[4]
            );
        this.rootLayout = (LinearLayout) bindings[0];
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
            // With no bound values, clearing the flag is all a pass does; hasPendingBindings then
            // reports false.
            mDirtyFlags = 0;
        }
    }
}
