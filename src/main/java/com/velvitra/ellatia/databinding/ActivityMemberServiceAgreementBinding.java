/*
 * Abstract base holding the service-agreement screen's two ImageViews and two ProgressWebViews as
 * final fields, each set once from the constructor arguments, whose order differs from the field
 * order.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.velvitra.ellatia.model.util.webview.ProgressWebView;

abstract public class ActivityMemberServiceAgreementBinding extends ViewDataBinding {

    public final ImageView imageBack;
    public final ProgressWebView webView;
    public final ImageView settingBack;
    public final ProgressWebView welcomeAppWebView;

    /**
     * The parameter order is webView, imageBack, settingBack, welcomeAppWebView, and the subclass
     * must pass views in that order.
     */
    public ActivityMemberServiceAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressWebView webView
        , ImageView imageBack
        , ImageView settingBack
        , ProgressWebView welcomeAppWebView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageBack = imageBack;
        this.webView = webView;
        this.settingBack = settingBack;
        this.welcomeAppWebView = welcomeAppWebView;
    }
}
