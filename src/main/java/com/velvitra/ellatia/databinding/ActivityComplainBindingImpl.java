/*
 * Builds the binding for the large layout. A static table maps 46 view ids to slots 1–46, and
 * mapBindings fills a 47-entry array from the inflated tree. The constructor casts each slot to
 * its type and hands them to ActivityComplainBinding in that class's parameter order. No variable
 * is stored and executeBindings writes to no view, so the runtime work is only the dirty-flag
 * cycle: invalidateAll sets the flag, hasPendingBindings reports it and executeBindings clears it.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvitra.ellatia.R;

public class ActivityComplainBindingImpl extends ActivityComplainBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots follow the order of this table, not the numbers inside the ids:
        // complain_relative_layout2 is slot 1 and complain_image_view2 is slot 2. Adding a view
        // means a new slot 47, a count of 48 in mapBindings and one more cast in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.complain_relative_layout2, 1);
        sViewsWithIds.put(R.id.complain_image_view2, 2);
        sViewsWithIds.put(R.id.complain_text_view8, 3);
        sViewsWithIds.put(R.id.complain_scroll_view, 4);
        sViewsWithIds.put(R.id.complain_relative_layout4, 5);
        sViewsWithIds.put(R.id.complain_recycler_view3, 6);
        sViewsWithIds.put(R.id.complain_linear_layout3, 7);
        sViewsWithIds.put(R.id.complain_text_view11, 8);
        sViewsWithIds.put(R.id.complain_text_view12, 9);
        sViewsWithIds.put(R.id.complain_text_view10, 10);
        sViewsWithIds.put(R.id.complain_text_view9, 11);
        sViewsWithIds.put(R.id.complain_image_view5, 12);
        sViewsWithIds.put(R.id.complain_text_view20, 13);
        sViewsWithIds.put(R.id.complain_content_edit_text2, 14);
        sViewsWithIds.put(R.id.complain_text_view3, 15);
        sViewsWithIds.put(R.id.complain_text_view4, 16);
        sViewsWithIds.put(R.id.complain_text_view21, 17);
        sViewsWithIds.put(R.id.complain_content_edit_text1, 18);
        sViewsWithIds.put(R.id.complain_recycler_view1, 19);
        sViewsWithIds.put(R.id.complain_image_view1, 20);
        sViewsWithIds.put(R.id.complain_text_view7, 21);
        sViewsWithIds.put(R.id.complain_relative_layout1, 22);
        sViewsWithIds.put(R.id.complain_relative_layout6, 23);
        sViewsWithIds.put(R.id.complain_image_view3, 24);
        sViewsWithIds.put(R.id.complain_text_view1, 25);
        sViewsWithIds.put(R.id.complain_linear_layout6, 26);
        sViewsWithIds.put(R.id.complain_text_view6, 27);
        sViewsWithIds.put(R.id.complain_relative_layout7, 28);
        sViewsWithIds.put(R.id.complain_linear_layout5, 29);
        sViewsWithIds.put(R.id.complain_text_view19, 30);
        sViewsWithIds.put(R.id.complain_linear_layout1, 31);
        sViewsWithIds.put(R.id.complain_text_view13, 32);
        sViewsWithIds.put(R.id.complain_text_view2, 33);
        sViewsWithIds.put(R.id.complain_relative_layout5, 34);
        sViewsWithIds.put(R.id.complain_text_view17, 35);
        sViewsWithIds.put(R.id.complain_text_view15, 36);
        sViewsWithIds.put(R.id.complain_text_view16, 37);
        sViewsWithIds.put(R.id.complain_recycler_view2, 38);
        sViewsWithIds.put(R.id.complain_text_view5, 39);
        sViewsWithIds.put(R.id.complain_linear_layout4, 40);
        sViewsWithIds.put(R.id.complain_image_view4, 41);
        sViewsWithIds.put(R.id.complain_text_view14, 42);
        sViewsWithIds.put(R.id.complain_text_view18, 43);
        sViewsWithIds.put(R.id.complain_relative_layout3, 44);
        sViewsWithIds.put(R.id.complain_linear_layout2, 45);
        // The last slot; the count passed to mapBindings must stay one above this number.
        sViewsWithIds.put(R.id.complain_pag_image_view, 46);
    }
    /**
     * All 64 bits are set until the constructor's invalidateAll replaces them with 0x1.
     */
    public long mDirtyFlags = -1L;
    /**
     * Slot 0, the layout's root RelativeLayout, which has no entry in the table.
     */
    public final android.widget.RelativeLayout rootLayout;

    public ActivityComplainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 47 is root slot 0 plus slots 1–46, so it must be at least one more than the highest slot
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    /**
     * Casts follow the superclass parameter order, so the slot numbers jump: backButton takes
     * bindings[20], addMediaButton bindings[2] and titleText bindings[25]. A slot whose view is
     * absent from the inflated tree stays null, and so does its field.
     */
    public ActivityComplainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.RelativeLayout) bindings[22]
            , (com.velvitra.ellatia.ui.custom.EditTextWithScrollView) bindings[18]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[39]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.TextView) bindings[21]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[32]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[36]
            , (android.widget.RelativeLayout) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[30]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.TextView) bindings[17]
            , (org.libpag.PAGImageView) bindings[46]
            , (com.velvitra.ellatia.ui.custom.EditTextWithScrollView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            );
        // The root comes from slot 0 and is kept here, apart from the 46 superclass fields.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout tag once mapBindings has used it.
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // Leaves a rebind pending from the start.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class sets, and as a plain store, not an OR, it drops
                // any earlier bits.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings has run after the last invalidateAll.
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
        // Always false, matching the 0 local fields passed to the superclass constructor.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags, so setting text, images or visibility on the 46 views is left
            // to whoever holds the binding.
            mDirtyFlags = 0;
        }
    }
}
