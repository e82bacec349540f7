/*
 * Fills ActivitySearchBinding from a layout that has no binding variables. mapBindings walks the
 * root and fills a 34-slot array: slot 0 is the root, and slots 1 to 33 are the views whose ids
 * are listed in sViewsWithIds. The long constructor casts every slot, including slot 0, and passes
 * them all to the superclass, so no separate root field is kept here. mDirtyFlags is the only
 * changing state. invalidateAll sets it, executeBindings clears it and hasPendingBindings reads
 * it, each under the instance lock.
 */
package com.velvitra.ellatia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velvitra.ellatia.R;

public class ActivitySearchBindingImpl extends ActivitySearchBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here decide which constructor argument each view reaches. The argument
        // order below does not follow this map order.
        sViewsWithIds.put(R.id.ie, 1);
        sViewsWithIds.put(R.id.Td, 2);
        sViewsWithIds.put(R.id.Sd, 3);
        sViewsWithIds.put(R.id.Vd, 4);
        sViewsWithIds.put(R.id.Ud, 5);
        sViewsWithIds.put(R.id.Wd, 6);
        sViewsWithIds.put(R.id.U9, 7);
        sViewsWithIds.put(R.id.ee, 8);
        sViewsWithIds.put(R.id.Zd, 9);
        sViewsWithIds.put(R.id.je, 10);
        sViewsWithIds.put(R.id.Xd, 11);
        sViewsWithIds.put(R.id.W9, 12);
        sViewsWithIds.put(R.id.he, 13);
        sViewsWithIds.put(R.id.Yd, 14);
        sViewsWithIds.put(R.id.Rd, 15);
        sViewsWithIds.put(R.id.S8, 16);
        sViewsWithIds.put(R.id.U8, 17);
        sViewsWithIds.put(R.id.de, 18);
        sViewsWithIds.put(R.id.T8, 19);
        sViewsWithIds.put(R.id.ce, 20);
        sViewsWithIds.put(R.id.R8, 21);
        sViewsWithIds.put(R.id.s9, 22);
        sViewsWithIds.put(R.id.u9, 23);
        sViewsWithIds.put(R.id.fe, 24);
        sViewsWithIds.put(R.id.t9, 25);
        sViewsWithIds.put(R.id.ge, 26);
        sViewsWithIds.put(R.id.r9, 27);
        sViewsWithIds.put(R.id.O8, 28);
        sViewsWithIds.put(R.id.Q8, 29);
        sViewsWithIds.put(R.id.ae, 30);
        sViewsWithIds.put(R.id.P8, 31);
        sViewsWithIds.put(R.id.be, 32);
        sViewsWithIds.put(R.id.N8, 33);
    }

    public ActivitySearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 slots: slot 0 for the root plus the 33 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    public ActivitySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked example: R.id.N8 maps to slot 33, and bindings[33] is the first argument, a
        // TextView. R.id.ie maps to slot 1, which is the last argument, a RelativeLayout. Slot 0,
        // the root, is the fourteenth argument, and slot 12 (R.id.W9) is the SmartRefreshLayout
        // after it. Each cast throws ClassCastException if a slot holds another view type, so a
        // slot number must change in both the map and this list.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[33]
                , (android.widget.RelativeLayout) bindings[28]
                , (android.widget.ImageView) bindings[31]
                , (android.widget.RelativeLayout) bindings[29]
                , (android.widget.TextView) bindings[21]
                , (android.widget.RelativeLayout) bindings[16]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.RelativeLayout) bindings[17]
                , (android.widget.TextView) bindings[27]
                , (android.widget.RelativeLayout) bindings[22]
                , (android.widget.ImageView) bindings[25]
                , (android.widget.RelativeLayout) bindings[23]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.RelativeLayout) bindings[0]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[12]
                , (android.widget.HorizontalScrollView) bindings[15]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.EditText) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[11]
                , (androidx.recyclerview.widget.RecyclerView) bindings[14]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.ImageView) bindings[30]
                , (androidx.recyclerview.widget.RecyclerView) bindings[32]
                , (androidx.recyclerview.widget.RecyclerView) bindings[20]
                , (android.widget.ImageView) bindings[18]
                , (androidx.core.widget.NestedScrollView) bindings[8]
                , (android.widget.ImageView) bindings[24]
                , (androidx.recyclerview.widget.RecyclerView) bindings[26]
                , (androidx.recyclerview.widget.RecyclerView) bindings[13]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.TextView) bindings[10]
        );
        // Clears the layout tag on the inherited rootLayout view after mapping.
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view for later lookup from that view.
        setRootTag(root);
        // Lowers mDirtyFlags from all ones to 1 and schedules a rebind. The binding stays pending
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero flag means a rebind is still owed. Right after construction the flag is
            // 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // No variables exist, so a rebind only clears the flag.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so change notifications are ignored.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any variableId.
        boolean variableSet = true;
        return variableSet;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
