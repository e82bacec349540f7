/*
 * Shows a customer service screen set up from a JSON string read with CloudPrefs under
 * "GlobalServiceActivities". When customerType is 2, a WebView loads customerUrl; otherwise an
 * image loads from customerUrl and the wechatId appears as text. loadCustomerService runs once in
 * initData from the stored value, and runs again when the "GLOBAL_CONFIG" fetch succeeds. The
 * WebViewClient and the loadFailed flag turn each page load into a status layout state. A long
 * press on the image saves it, and tapping the right text copies the footer text to the clipboard.
 */
package com.velvitra.ellatia.ui.mine.member;

import com.lxj.xpopup.interfaces.OnConfirmListener;


import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bumptech.glide.Glide;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.ascreen.open.api.GlobalService;
import com.velvitra.ellatia.databinding.ActivityCustomerServiceBinding;
import com.velvitra.ellatia.http.api.GlobalServiceApi;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.mvvm.base.BaseVMActivity;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;
import com.velvitra.ellatia.ui.custom.StatusLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import app.util2.ImageSaver;
import imaging.CityCacheChecker;

import app.storage.CloudPrefs;

import org.json.JSONException;
import org.json.JSONObject;

import com.lxj.xpopup.XPopup;
import com.blankj.utilcode.util.BarUtils;

/**
 * 客服界面
 */
public class CustomerServiceActivity extends BaseVMActivity<ActivityCustomerServiceBinding, BaseViewModel> {

    /**
     * Error callbacks set this flag during a page load. onPageFinished reads it and clears it, and
     * onPageStarted clears it too, so an error from an earlier load does not mark the next one.
     */
    public boolean loadFailed = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_service;
    }

    @Override
    public void initView() {
        // Pads the web layout by the status bar height so its content starts below the status bar.
        int statusBarHeight = BarUtils.getStatusBarHeight();
        binding.firstLayout.setPadding(0, statusBarHeight, 0, 0);

        binding.backLayout.setOnClickListener(this::onBackClick);
        binding.secondIcon.setOnClickListener(this::onCloseClick);

        // The status layout covers firstLayout. Retry clears the flag and sets status 1, then
        // reloads both through the WebView and through the page's own reload() function.
        viewModel.initStatusLayout(binding.firstLayout, new StatusLayout.OnStatusClickListener() {
            @Override
            public void onRetryClick() {
                loadFailed = false;
                viewModel.setStatusType(1);
                binding.webContent.reload();
                binding.webContent.evaluateJavascript("javascript:reload()", null);
            }

            @Override
            public void onEmptyButtonClick() {

            }

            @Override
            public void onBack() {
                CustomerServiceActivity.this.finish();
            }
        });
        viewModel.setStatusBackground(R.color.background);
    }

    private void onBackClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onCloseClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void initData() {
        // The settings and the client are set before loadCustomerService runs below, so the first
        // loadUrl already uses them and reports its result to these callbacks.
        WebSettings webSettings = binding.webContent.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);
        binding.webContent.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
                loadFailed = false;
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // Maps the load result to status 2 on failure or 4 on success.
                if (loadFailed) {
                    loadFailed = false;
                    viewModel.setStatusType(2);
                } else {
                    viewModel.setStatusType(4);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only main-frame errors count, so a failed image or script inside an otherwise
                // loaded page still shows the page.
                if (request.isForMainFrame()) {
                    loadFailed = true;
                }
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                if (request.isForMainFrame()) {
                    loadFailed = true;
                }
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // This older overload carries no request information, so any error it reports
                // marks the load as failed.
                loadFailed = true;
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });

        binding.rightText.setOnClickListener(v -> {
            copyWechatId(v);
        });

        loadCustomerService();

        binding.firstIcon.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // 检查存储权限
                if (ImageSaver.hasPermissions(CustomerServiceActivity.this, Manifest.permission.READ_MEDIA_IMAGES)) {
                    Bitmap loadedBitmap = CityCacheChecker.toBitmap(v);
                    ImageSaver.saveImage(CustomerServiceActivity.this, loadedBitmap);
                } else {
                    new XPopup.Builder(CustomerServiceActivity.this)
                            .asConfirm("存储权限申请", "应用需要获取存储权限，以便保存客服二维码图片到您的设备，方便您随时访问。",
                                    new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            Bitmap loadedBitmap = CityCacheChecker.toBitmap(v);
                                            ImageSaver.saveImage(CustomerServiceActivity.this, loadedBitmap);
                                        }
                                    }).show();
                }
                return true;
            }
        });

        loadGlobalConfig();

    }


    public void loadGlobalConfig() {
        // On success the stored config is read again through loadCustomerService. A failure is
        // ignored, so whatever is already shown stays.
        new GlobalService().fetchGlobalConfig("GLOBAL_CONFIG", this, new Callback() {
            public void onConfigLoaded(GlobalServiceApi.Bean bean) {
                loadCustomerService();
            }

            @Override
            public void onSuccess(Object data) {
                onConfigLoaded((GlobalServiceApi.Bean) data);
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }


    /***
     * 复制微信号
     */
    public final void copyWechatId(View view) {
        // Copies whatever footerText currently shows, which loadCustomerService fills from
        // wechatId in the image branch.
        String wechatId = binding.footerText.getText().toString();
        // 将微信号复制到剪贴板
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setText(wechatId);
            showToast("微信名已复制");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 加载客服
     */
    public final void loadCustomerService() {
        // A null value means nothing is stored, and the screen is left as the layout first draws
        // it.
        String customerService = CloudPrefs.getString3(this, "GlobalServiceActivities");
        if (customerService != null) {
            try {
                JSONObject jsonObject = new JSONObject(customerService);
                // getString throws when customerUrl is absent; the catch at the bottom logs it and
                // nothing further is shown.
                String customerUrl = jsonObject.getString("customerUrl");

                // customerType is optional and defaults to 1, and any value other than 2 takes the
                // image-and-text branch.
                int showCustomerType = 1;
                try {
                    showCustomerType = jsonObject.getInt("customerType");
                } catch (JSONException e) {
                    // 未配置类型时使用默认值
                }

                if (showCustomerType == 2) {
                    binding.firstLayout.setVisibility(View.VISIBLE);
                    binding.secondLayout.setVisibility(View.GONE);

                    if (!TextUtils.isEmpty(customerUrl)) {
                        viewModel.setBackButton(R.mipmap.ic_back);
                        // Status 1 is set before loading starts; onPageFinished later replaces it
                        // with 2 or 4.
                        viewModel.setStatusType(1);
                        binding.webContent.loadUrl(customerUrl);
                        JSHookAop.loadUrl(binding.webContent, customerUrl);
                    } else {
                        // An empty customerUrl never reaches the WebView, so the failure status is
                        // shown straight away.
                        viewModel.setStatusType(2);
                    }
                } else {
                    binding.firstLayout.setVisibility(View.GONE);
                    binding.secondLayout.setVisibility(View.VISIBLE);

                    // In this branch wechatId is required: a missing key throws and jumps to the
                    // catch before the image starts loading.
                    String wechatId = jsonObject.getString("wechatId");

                    if (customerUrl != null) {
                        Glide.with(this)
                                .load(customerUrl)
                                .into(binding.firstIcon);
                    }
                    if (wechatId != null) {
                        binding.footerText.setText(wechatId);
                    }

                }
            } catch (JSONException e) {
                Log.e("在线客服-全局业务配置解析失败", String.valueOf(e.getMessage()));
            }
        }
    }
}
