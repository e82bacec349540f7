/*
 * Keeps the two views of a title-over-web-page layout, a CustomerTitle and a ProgressWebView, as
 * final fields. The constructor sets them once, and ActivityAgreementBindingImpl supplies them
 * from its mapped slots.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velvitra.ellatia.model.util.webview.ProgressWebView;
import com.velvitra.ellatia.ui.custom.CustomerTitle;

public abstract class ActivityAgreementBinding extends ViewDataBinding {
    public final CustomerTitle title;
    public final ProgressWebView webView;

    public ActivityAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomerTitle title
        , ProgressWebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.webView = webView;
    }

}
