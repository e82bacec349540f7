/*
 * Holds a RelativeLayout, a CustomerTitle and a WebView as final fields set once in the
 * constructor. It also holds a public, non-final view-model field that ActivityCenterBindingImpl's
 * setViewModel assigns.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.velvitra.ellatia.ui.custom.CustomerTitle;
import com.velvitra.ellatia.ui.mine.viewmodel.ActivityCenterVM;

public abstract class ActivityCenterBinding extends ViewDataBinding {
    /**
     * The Impl fills this from the content_layout slot, not from the layout's root view.
     */
    public final RelativeLayout rootLayout;
    public final CustomerTitle title;
    public final WebView webView;

    /**
     * Null until setViewModel assigns it.
     */
    public ActivityCenterVM mViewModel;

    public ActivityCenterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout rootLayout
        , CustomerTitle title
        , WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.title = title;
        this.webView = webView;
    }
}
