/*
 * Declares four views and five bindable variables (text, icon, item, count and checked) for a row.
 * Every setter is abstract, so storing the values and updating the views is left to a concrete
 * subclass.
 */
package com.velvitra.ellatia.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velvitra.ellatia.http.api.TaskListApi;

public abstract class ItemWelfaresRiceSubsidyChildBinding extends ViewDataBinding {

    public final ImageView imageEnd;
    public final ImageView imageStart;
    public final LinearLayout layoutContent;
    public final TextView textLabel;
    /**
     * Backing fields for the five variables, holding whatever the subclass setters last stored;
     * mCount stays 0 and mChecked false until they are set.
     */
    public String mText;
    public Drawable mIcon;
    public TaskListApi.Bean.TaskListBean.ItemListBean mItem;
    public int mCount;
    public boolean mChecked;

    /**
     * The parameter order differs from the field order, with layoutContent second and imageStart
     * third. A call that follows the field order will not compile, because the second position
     * expects a LinearLayout.
     */
    public ItemWelfaresRiceSubsidyChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageEnd, LinearLayout layoutContent, ImageView imageStart, TextView textLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageEnd = imageEnd;
        this.imageStart = imageStart;
        this.layoutContent = layoutContent;
        this.textLabel = textLabel;
    }

    /**
     * Like the four setters after it, this one is abstract, so how a value reaches the views is
     * decided only by the subclass.
     */
    public abstract void setText(String Text);

    public abstract void setIcon(Drawable Icon);

    public abstract void setItem(com.velvitra.ellatia.http.api.TaskListApi.Bean.TaskListBean.ItemListBean Item);

    public abstract void setCount(int Count);

    public abstract void setChecked(boolean Checked);
}
