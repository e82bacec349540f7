/*
 * Opens a web page whose address is passed through start, and takes its heading from the loaded
 * page's own title. start puts the address in a bundle under "showUrl" and launches this activity,
 * and initData reads it back under that key. initData then configures the WebView and installs a
 * chrome client whose title callback fills the heading text. initView styles the status bar and
 * makes the back icon close the screen.
 */
package com.velvitra.ellatia.ui.message;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.ActivityUtils;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ActivityWebviewBinding;
import com.velvitra.ellatia.model.base.BaseActivityVB;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.gyf.immersionbar.ImmersionBar;


/**
 * 网页
 */
public class WebViewActivity extends BaseActivityVB<ActivityWebviewBinding> {
    /**
     * The "showUrl" key must match the one read in initData. Unlike the privacy screen, no
     * empty-string default is applied to a null address.
     */
    public static void start(String showUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("showUrl", showUrl);
        ActivityUtils.startActivity(bundle,WebViewActivity.class);
    }

    @Override
    public void initData() {
        String showUrl=getIntent().getStringExtra("showUrl");

        WebSettings webSettings = binding.webView.getSettings();
        // 确保JavaScript可以运行
        webSettings.setJavaScriptEnabled(true);

        webSettings.setUseWideViewPort(true);

        // 允许文件访问
        webSettings.setAllowFileAccess(true);

        // 启用DOM存储
        webSettings.setDomStorageEnabled(true);

        binding.webView.setWebViewClient(new WebViewClient());
        // The heading starts without text from the intent and is filled only when the page reports
        // its title through this callback.
        binding. webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Checks that the binding and its title view still exist, and skips null or empty
                // titles so the heading keeps its previous text.
                if(binding!=null&&binding.titleText!=null&&!TextUtils.isEmpty(title)){
                    binding.titleText.setText(title);
                }
            }
        });
        binding.webView.loadUrl(showUrl);
        JSHookAop.loadUrl(binding.webView, showUrl);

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
