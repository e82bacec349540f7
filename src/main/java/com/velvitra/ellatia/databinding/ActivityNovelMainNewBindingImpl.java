/*
 * Binds the novel reading screen's layout for view lookup only, with no variables or expressions.
 * mapBindings fills 20 slots: the root at slot 0, a custom reader view at slot 1, and the other
 * views by id up to a top bar LinearLayout at slot 19. The second constructor casts each slot into
 * the parent's typed fields. The dirty flag is set by invalidateAll and cleared by
 * executeBindings, and no view is touched in between.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvitra.ellatia.R;

public class ActivityNovelMainNewBindingImpl extends ActivityNovelMainNewBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.Oc, 1);
        sViewsWithIds.put(R.id.rg, 2);
        sViewsWithIds.put(R.id.b7, 3);
        sViewsWithIds.put(R.id.a5, 4);
        sViewsWithIds.put(R.id.xg, 5);
        sViewsWithIds.put(R.id.vg, 6);
        sViewsWithIds.put(R.id.W6, 7);
        sViewsWithIds.put(R.id.wg, 8);
        sViewsWithIds.put(R.id.Pj, 9);
        sViewsWithIds.put(R.id.Qj, 10);
        sViewsWithIds.put(R.id.Rj, 11);
        sViewsWithIds.put(R.id.Sj, 12);
        sViewsWithIds.put(R.id.sg, 13);
        sViewsWithIds.put(R.id.Kj, 14);
        sViewsWithIds.put(R.id.ig, 15);
        sViewsWithIds.put(R.id.Jj, 16);
        sViewsWithIds.put(R.id.Y6, 17);
        sViewsWithIds.put(R.id.og, 18);
        sViewsWithIds.put(R.id.layoutTopBar, 19);
    }

    public ActivityNovelMainNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots cover indices 0 through 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public ActivityNovelMainNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order. The top bar from slot 19
        // comes last, so a new view needs both an id entry above and a matching argument here. A
        // cast that does not match the view in its slot throws ClassCastException at creation.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[3]
            , (com.velvitra.ellatia.ui.novel.MyNovelReaderView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (com.velvitra.ellatia.view.ViewRadiusBorder) bindings[9]
            , (com.velvitra.ellatia.view.ViewRadiusBorder) bindings[10]
            , (com.velvitra.ellatia.view.ViewRadiusBorder) bindings[11]
            , (com.velvitra.ellatia.view.ViewRadiusBorder) bindings[12]
            , (android.widget.LinearLayout) bindings[19]
            );
        // The root is the only tagged view, so its tag alone is cleared.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit stands for the whole binding; it only makes hasPendingBindings return
                // true until executeBindings runs.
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
        // Any id is reported as set, and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound to views, so clearing the flag is all a rebind does.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
