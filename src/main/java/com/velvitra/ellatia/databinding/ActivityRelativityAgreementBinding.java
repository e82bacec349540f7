/*
 * Gives typed, final references to four RelativeLayout rows and a CustomerTitle bar of one layout.
 * ActivityRelativityAgreementBindingImpl finds these views and passes them in once through the
 * constructor.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityRelativityAgreementBinding extends ViewDataBinding {

    public final android.widget.RelativeLayout firstLayout;
    public final android.widget.RelativeLayout fourthLayout;
    public final android.widget.RelativeLayout secondLayout;
    public final android.widget.RelativeLayout thirdLayout;
    public final com.velvitra.ellatia.ui.custom.CustomerTitle titleBar;

    /**
     * The parameters run first, second, third, fourth and then titleBar, which differs from the
     * field declaration order. Callers must follow the parameter order, because swapping two
     * RelativeLayout arguments still compiles.
     */
    public ActivityRelativityAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout firstLayout
        , android.widget.RelativeLayout secondLayout
        , android.widget.RelativeLayout thirdLayout
        , android.widget.RelativeLayout fourthLayout
        , com.velvitra.ellatia.ui.custom.CustomerTitle titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.titleBar = titleBar;
    }
}
