/*
 * Holds the privacy policy screen's web view and title bar as typed fields. The constructor stores
 * them and passes the root and the observed-field count to ViewDataBinding.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPrivacyPolicyBinding extends ViewDataBinding {
    @NonNull
    public final com.velvitra.ellatia.model.util.webview.ProgressWebView webView;
    @NonNull
    public final com.velvitra.ellatia.ui.custom.CustomerTitle titleView;

    /**
     * The subclass passes 0 for _localFieldCount.
     */
    public ActivityPrivacyPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount
         , com.velvitra.ellatia.model.util.webview.ProgressWebView webView
         , com.velvitra.ellatia.ui.custom.CustomerTitle titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
        this.titleView = titleView;
    }
}
