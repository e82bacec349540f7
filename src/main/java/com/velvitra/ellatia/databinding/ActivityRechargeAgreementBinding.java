/*
 * Holds typed references to two ProgressWebView instances and two ImageView controls for the
 * recharge agreement screen. The constructor stores each reference the subclass passes and
 * forwards the root and the observed-field count to ViewDataBinding.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityRechargeAgreementBinding extends ViewDataBinding {
    @NonNull
    public final com.velvitra.ellatia.model.util.webview.ProgressWebView webView;
    @NonNull
    public final android.widget.ImageView closeImage;
    @NonNull
    public final android.widget.ImageView settingBack;
    @NonNull
    public final com.velvitra.ellatia.model.util.webview.ProgressWebView welcomeAppWebView;

    /**
     * The subclass passes 0 for _localFieldCount and supplies all four views from its slot array.
     */
    public ActivityRechargeAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount
         , com.velvitra.ellatia.model.util.webview.ProgressWebView webView
         , android.widget.ImageView closeImage
         , android.widget.ImageView settingBack
         , com.velvitra.ellatia.model.util.webview.ProgressWebView welcomeAppWebView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
        this.closeImage = closeImage;
        this.settingBack = settingBack;
        this.welcomeAppWebView = welcomeAppWebView;
    }
}
