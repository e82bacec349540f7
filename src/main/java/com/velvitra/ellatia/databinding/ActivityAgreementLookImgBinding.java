/*
 * Keeps an ImageView and a CustomerTitle as final fields. The constructor takes the image before
 * the title, and that is the order the Impl's arguments must follow.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.velvitra.ellatia.ui.custom.CustomerTitle;

public abstract class ActivityAgreementLookImgBinding extends ViewDataBinding {
    public final ImageView image;
    public final CustomerTitle title;

    public ActivityAgreementLookImgBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView image
        , CustomerTitle title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.title = title;
    }

}
