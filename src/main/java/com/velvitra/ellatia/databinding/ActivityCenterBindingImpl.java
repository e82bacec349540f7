/*
 * Binds the title and web-view layout and accepts one variable, the view model. mapBindings fills
 * four slots: root, title, content layout and web view. The constructor hands slots 1–3 to the
 * superclass and keeps slot 0 itself. Dirty flags start at -1, and invalidateAll narrows them to
 * 0x2 and schedules a rebind. executeBindings only clears them, so the stored model drives no
 * view.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvitra.ellatia.R;

public class ActivityCenterBindingImpl extends ActivityCenterBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.center_title, 1);
        sViewsWithIds.put(R.id.content_layout, 2);
        sViewsWithIds.put(R.id.center_web_view, 3);
    }
    public long mDirtyFlags = -1L;
    /**
     * Slot 0, the layout's root. It is separate from the inherited rootLayout, which holds slot 2
     * (content_layout).
     */
    public final android.widget.RelativeLayout rootLayout2;

    public ActivityCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is root slot 0 plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] (content_layout) becomes rootLayout, bindings[1] (center_title) becomes
        // title and bindings[3] (center_web_view) becomes webView.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (com.velvitra.ellatia.ui.custom.CustomerTitle) bindings[1]
            , (android.webkit.WebView) bindings[3]
            );
        this.rootLayout2 = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain store, so the starting -1 becomes exactly 0x2.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 31 is the binding variable id of the view model
        if (31 == variableId) {
            setViewModel((com.velvitra.ellatia.ui.mine.viewmodel.ActivityCenterVM) variable);
        }
        else {
            // Any id other than 31 returns false and leaves mViewModel unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.velvitra.ellatia.ui.mine.viewmodel.ActivityCenterVM ViewModel) {
        // Only stores the model; no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable fields are registered.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding pass here.
            mDirtyFlags = 0;
        }
    }
}
