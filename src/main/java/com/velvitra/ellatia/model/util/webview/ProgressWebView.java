/*
 * A WebView that adds a horizontal ProgressBar as a child view and drives it from the
 * WebChromeClient's progress callback. The bar is hidden once loading reaches 100. JavaScript and
 * DOM storage are enabled, and a plain WebViewClient keeps followed links inside this view.
 */
package com.velvitra.ellatia.model.util.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/**
 * Web view of the agreement pages with a thin progress bar along its top edge while a page loads.
 */
public class ProgressWebView extends WebView {
    public ProgressBar progressBar;

    public ProgressWebView(Context context) {
        this(context, null);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // LayoutParams here is the one WebView inherits from AbsoluteLayout, taking width, height,
        // x and y; the height 6 is in pixels, and x and y of 0 pin the bar to the top left.
        progressBar.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 6, 0, 0));
        addView(progressBar);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient());
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // Any value under 100 makes the bar visible again, so a new page load brings it
                // back after the previous load hid it.
                progressBar.setVisibility(newProgress >= 100 ? GONE : VISIBLE);
                super.onProgressChanged(view, newProgress);
            }
        });
    }
}
