/*
 * Shows a web page in the shared webview layout, taking the address from the "url" intent extra
 * and the heading from the "name" extra. initData reads both extras, turns on JavaScript, wide
 * viewport, file access and DOM storage, sets the heading, and loads the page. It also passes the
 * same address to the analytics JS hook. initView makes the status bar transparent with dark icons
 * and makes the back icon close the screen.
 */
package com.velvitra.ellatia.ui.message;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ActivityWebviewBinding;
import com.velvitra.ellatia.model.base.BaseActivityVB;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.gyf.immersionbar.ImmersionBar;


public class PrivacyiWebViewActivity extends BaseActivityVB<ActivityWebviewBinding> {
    /**
     * Both are read from the launching intent in initData and may be null, so each use below
     * substitutes an empty string.
     */
    public String url,title;

    @Override
    public void initData() {
        url=getIntent().getStringExtra("url");
        title=getIntent().getStringExtra("name");
        WebSettings webSettings = binding.webView.getSettings();
        // 确保JavaScript可以运行
        webSettings.setJavaScriptEnabled(true);

        webSettings.setUseWideViewPort(true);

        // 允许文件访问
        webSettings.setAllowFileAccess(true);

        // 启用DOM存储
        webSettings.setDomStorageEnabled(true);

        binding.titleText.setText(title==null?"":title);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.loadUrl(url==null?"":url);
        JSHookAop.loadUrl(binding.webView, url==null?"":url);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;

    }

    @Override
    public void initView() {
        // 设置状态栏
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        binding.iconView.setOnClickListener(this::closePage);
    }

    /**
     * Finishes the activity, then reports the tapped view to the analytics click tracker.
     */
    private void closePage(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
