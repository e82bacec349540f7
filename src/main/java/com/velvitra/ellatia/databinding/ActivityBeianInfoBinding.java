/*
 * Keeps a CustomerTitle and two TextViews as final fields. The constructor takes the title first
 * while the fields list it last, so a subclass's arguments must match the parameter order, not the
 * field order.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velvitra.ellatia.ui.custom.CustomerTitle;

public abstract class ActivityBeianInfoBinding extends ViewDataBinding {
    public final TextView beianText;
    public final TextView companyText;
    public final CustomerTitle title;

    public ActivityBeianInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomerTitle title
        , TextView beianText
        , TextView companyText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.beianText = beianText;
        this.companyText = companyText;
        this.title = title;
    }

}
