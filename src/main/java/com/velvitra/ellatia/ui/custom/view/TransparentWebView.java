/*
 * A WebView that starts invisible with a transparent background and becomes visible 300 ms after a
 * page finishes loading. setupWebView, run from each constructor, turns on JavaScript and file
 * access, disables the cache and installs a WebViewClient. That client raises hasError on
 * main-frame failures and clears it when a page starts, and reload clears it as well; nothing in
 * this class reads the flag.
 */
package com.velvitra.ellatia.ui.custom.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.AttributeSet;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

@SuppressLint("SetJavaScriptEnabled")
public class TransparentWebView extends WebView {
    /**
     * Created in each constructor with no explicit Looper, so it posts to the looper of the thread
     * that builds the view.
     */
    public Handler handler;
    public boolean hasError = false;

    public TransparentWebView(Context context) {
        super(context);
        handler = new Handler();
        setupWebView();
    }

    public TransparentWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handler = new Handler();
        setupWebView();
    }

    public TransparentWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        handler = new Handler();
        setupWebView();
    }


    public final void setupWebView() {
        // Kept hidden until a page finishes, so an empty or half-drawn page is not shown.
        setVisibility(INVISIBLE);
        WebSettings webSettings = getSettings();

        // 启用JavaScript
        webSettings.setJavaScriptEnabled(true);

        // 设置允许访问文件URL
        webSettings.setAllowFileAccess(true);

        // 启用缩放
        webSettings.setSupportZoom(true);

        // 禁用内置缩放控件
        webSettings.setBuiltInZoomControls(false);

        // 设置默认字体大小
        webSettings.setDefaultFontSize(16);

        // Zero alpha in ARGB, so whatever lies behind the view shows through transparent parts of
        // the page.
        setBackgroundColor(0x00000000);

        // 不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // 设置WebViewClient以处理页面加载事件
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                view.setBackgroundColor(0x00000000);

                // 页面加载完成后显示WebView
                showWebView();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                // 页面开始加载时重置错误标志
                hasError = false;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // 检查是否是主帧（非资源加载）的错误
                if (request.isForMainFrame()) {
                    hasError = true;
                }
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                // 检查是否是主帧（非资源加载）的HTTP错误
                if (request.isForMainFrame()) {
                    hasError = true;
                }
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                hasError = true;
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
    }

    /**
     * 延迟显示WebView
     */
    public final void showWebView() {
        // Only an already visible view is skipped; two page finishes inside the 300 ms window both
        // post a runnable, and the second just sets VISIBLE again.
        if (getVisibility() == VISIBLE) {
            return; // 如果已经显示，直接返回
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setVisibility(VISIBLE);
            }
        }, 300);
    }

    @Override
    public void reload() {
        hasError = false; // 重置错误标志
        super.reload();
    }

}
