package com.velvitra.ellatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the recharge agreement screen: a web view and a close image, both final and
 * assigned once.
 */
public abstract class ActivityRechargeAgreementBinding extends ViewDataBinding {
    @NonNull
    public final com.velvitra.ellatia.model.util.webview.ProgressWebView webView;
    @NonNull
    public final android.widget.ImageView closeImage;

    public ActivityRechargeAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount
         , com.velvitra.ellatia.model.util.webview.ProgressWebView webView
         , android.widget.ImageView closeImage
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
        this.closeImage = closeImage;
    }
}
