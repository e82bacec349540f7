/*
 * Pushes five bound values (a list item bean, an int, a boolean, a string and a drawable) onto the
 * views of one row layout. Each setter stores its value, sets its own bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the lock and updates
 * only the views whose mask shares a bit with them. The item supplies an image URL passed to
 * GlideUtils for imageEnd and a text for textLabel. The boolean switches imageStart between
 * visible and gone, the string and the int go to mboundView5, and the drawable becomes the
 * background of layoutContent.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemWelfaresRiceSubsidyChildBindingImpl extends ItemWelfaresRiceSubsidyChildBinding  {

    /**
     * Both tables are null: the layout has no included layouts and no views looked up by id, so
     * mapBindings finds all six views through their binding tags.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView5;

    public ItemWelfaresRiceSubsidyChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the size of the array mapBindings fills, so valid view indexes run from 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemWelfaresRiceSubsidyChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Once a view has been captured, its tag is cleared; mapBindings only needed the tag to
        // find the view.
        this.imageStart.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.layoutContent.setTag(null);
        this.imageEnd.setTag(null);
        this.textLabel.setTag(null);
        // Stores this binding on the root view so the binding can be retrieved from that view
        // later.
        setRootTag(root);
        // This must run after every view field is assigned, because the first executeBindings pass
        // writes to all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is part of every mask tested in executeBindings (0x21, 0x22, 0x24,
                // 0x28, 0x30), so this one bit forces a full rebind.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true while any bit is still set, that is, from a setter or invalidateAll
            // call until the next executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps numeric variable ids to setters (19 item, 6 count, 14 checked, 5 text, 4 icon) and
        // returns false for any other id. A null passed for id 6 or 14 throws a
        // NullPointerException when it is unboxed to int or boolean.
        boolean variableSet = true;
        if (19 == variableId) {
            setItem((com.velvitra.ellatia.http.api.TaskListApi.Bean.TaskListBean.ItemListBean) variable);
        }
        else if (6 == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else if (14 == variableId) {
            setChecked((java.lang.Boolean) variable);
        }
        else if (5 == variableId) {
            setText((java.lang.String) variable);
        }
        else if (4 == variableId) {
            setIcon((android.graphics.drawable.Drawable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.velvitra.ellatia.http.api.TaskListApi.Bean.TaskListBean.ItemListBean Item) {
        this.mItem = Item;
        // The lock keeps this bit from being lost if executeBindings is clearing mDirtyFlags at
        // the same time.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers that id 19 changed; requestRebind then schedules
        // executeBindings, so the views are updated later rather than inside this call.
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setCount(int Count) {
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setChecked(boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable java.lang.String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setIcon(@Nullable android.graphics.drawable.Drawable Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        switch (localFieldId) {
            default :
        }
        return result;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags in one locked step, so a bit set by a setter during this pass
        // survives for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the bound fields into locals so the whole pass works from one consistent set of
        // values.
        com.velvitra.ellatia.http.api.TaskListApi.Bean.TaskListBean.ItemListBean item = mItem;
        int count = mCount;
        boolean checked = mChecked;
        java.lang.String text = mText;
        android.graphics.drawable.Drawable icon = mIcon;
        java.lang.String itemRange = null;
        java.lang.String itemPic = null;
        int checkedViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x21L) != 0) {

                // A null item leaves itemRange and itemPic null, so textLabel gets a null text and
                // the image loader gets a null URL.
                if (item != null) {
                    // read item.range
                    itemRange = item.getRange();
                    // read item.pic
                    itemPic = item.getPic();
                }
        }
        if ((dirtyFlags & 0x24L) != 0) {

                // Bits 0x80 or 0x40 record which branch of checked was taken; the visibility
                // itself comes straight from the ternary below.
                if((dirtyFlags & 0x24L) != 0) {
                    if(checked) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // read checked ? View.VISIBLE : View.GONE
                    checkedViewVISIBLEViewGONE = ((checked) ? (View.VISIBLE) : (View.GONE));
                }
        if ((dirtyFlags & 0x24L) != 0) {

            // For example, checked true shows imageStart (VISIBLE), and false removes it from the
            // layout (GONE).
            this.imageStart.setVisibility(checkedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // The count value is passed unchanged as the ARGB colour int of mboundView5's text.
            this.mboundView5.setTextColor(count);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, text);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // A null icon clears the background of layoutContent.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.layoutContent, icon);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // Both item-derived views are refreshed together whenever the item bit (0x1) or the
            // full-rebind bit (0x20) is set.
            com.velvitra.ellatia.utils.GlideUtils.loadImageNoPlaceholder(this.imageEnd, itemPic);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textLabel, itemRange);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): count
        flag 2 (0x4L): checked
        flag 3 (0x8L): text
        flag 4 (0x10L): icon
        flag 5 (0x20L): null
        flag 6 (0x40L): checked ? View.VISIBLE : View.GONE
        flag 7 (0x80L): checked ? View.VISIBLE : View.GONE
    flag mapping end*/
}
