/*
 * Hosts a WebView page whose URL comes from the launch extras, and serves as the native side of a
 * JavaScript bridge exposed to the page as "android". The static start methods pack extras into a
 * Bundle, and onIntentExtras reads them back into the public fields. initView sets up the WebView
 * and the status layout, and initData loads the URL. The WebViewClient callbacks share the
 * pageError flag to choose between the error and loaded status. Bridge callbacks route page
 * requests to payment through the view model, sharing, image saving, navigation and login.
 * needReload, set before login, makes onResume reload the page, and eventListener is registered
 * only while a web-page share is waiting for its result.
 */
package com.velvitra.ellatia.ui.mine;




import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ActivityUtils;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ActivityCenterBinding;
import com.velvitra.ellatia.http.CallbackObject;
import com.velvitra.ellatia.http.bean.H5PaymentResults;
import com.velvitra.ellatia.http.bean.InterfaceBean;
import com.velvitra.ellatia.http.bean.ShareWebUrlBean;
import com.velvitra.ellatia.mvvm.base.BaseVMActivity;
import com.velvitra.ellatia.sensors.bean.ActivityConfig;
import com.velvitra.ellatia.sensors.BannerEventReporter;
import com.velvitra.ellatia.ui.custom.StatusLayout;
import com.velvitra.ellatia.ui.member.MemberCenterActivity;
import com.velvitra.ellatia.ui.mine.member.CustomerServiceActivity;
import com.velvitra.ellatia.ui.mine.viewmodel.ActivityCenterVM;
import com.velvitra.ellatia.ui.play.PlayActivity;
import com.velvitra.ellatia.utils.LoginUtils;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import app.share.ShareHelper;

import app.util2.ClickDebounce;
import app.util2.ImageSaver;




import web.bridge.WebBridge;
import web.bridge.WebBridgeListener;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.gyf.immersionbar.ImmersionBar;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.GsonUtils;
import event.HomeTabEvent;
import refresh.RefreshEvent;
import event.ShareResultEvent;
import toast.ActivityToast;
import com.velvitra.ellatia.utils.ToastHelper;
import event.PaySuccessEvent;

/**
 * Implements WebBridgeListener so that the WebBridge created in initWebView can call back into the
 * bridge methods below.
 */
public class ActivityCenterActivity extends BaseVMActivity<ActivityCenterBinding, ActivityCenterVM> implements WebBridgeListener {

    // 跳转地址
    public String activityCenterUrl;
    /**
     * Only compared with -1, the default when the extra is absent, to switch initView to the dark
     * style; the value itself is never applied as a color.
     */
    public int styleColor;

    // 视频ID
    public String videoId;
    // 视频名
    public String videoName;
    // 激活来源
    public int activitySource;
    // 当前集数
    public int videoEpisodeNo;
    /**
     * Passed unchanged to the purchase request in onPayment; defaults to 0 when the extra is
     * absent.
     */
    public int free;
    /**
     * Forwarded with commonParam to the purchase request; defaults to "" when the extra is absent.
     */
    public String videoParam;
    // 公共信息
    public String commonParam;

    /**
     * Created without a Looper argument, so it posts to the Looper of the thread that constructs
     * the activity; used only to delay showing the WebView.
     */
    public Handler handler = new Handler();


    // 是否重新加载
    public boolean needReload;

    /**
     * Sends only the URL, so onIntentExtras leaves styleColor and activitySource at -1: the light
     * style is kept and a successful payment does not close the page.
     */
    public static void startWithUrl(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("activityCenterUrl", url);
        ActivityUtils.startActivity(bundle, ActivityCenterActivity.class);
    }

    public static void startWithColor(int color,String url) {
        Bundle bundle = new Bundle();
        bundle.putString("activityCenterUrl", url);
        bundle.putInt("styleColor", color);
        ActivityUtils.startActivity(bundle, ActivityCenterActivity.class);
    }

    /**
     * Carries the video context that onPayment and the banner reports read back from the fields.
     */
    public static void startWithVideo(String url, String videoId, String videoName,
                                      int activitySource, int videoEpisodeNo, int free,
                                      String videoParam) {
        Bundle bundle = new Bundle();
        bundle.putString("activityCenterUrl", url);
        bundle.putString("videoId", videoId);
        bundle.putString("videoName", videoName);
        bundle.putInt("activitySource", activitySource);
        bundle.putInt("videoEpisodeNo", videoEpisodeNo);
        bundle.putInt("free", free);
        bundle.putString("videoParam", videoParam);
        ActivityUtils.startActivity(bundle, ActivityCenterActivity.class);
    }


    public static void startWithVideoAndCommon(String url, String videoId, String videoName,
                                               int activitySource, int videoEpisodeNo, int free,
                                               String videoParam, String commonParam) {
        Bundle bundle = new Bundle();
        bundle.putString("activityCenterUrl", url);
        bundle.putString("videoId", videoId);
        bundle.putString("videoName", videoName);
        bundle.putInt("activitySource", activitySource);
        bundle.putInt("videoEpisodeNo", videoEpisodeNo);
        bundle.putInt("free", free);
        bundle.putString("videoParam", videoParam);
        bundle.putString("commonParam", commonParam);
        ActivityUtils.startActivity(bundle, ActivityCenterActivity.class);
    }


    @Override
    public void onIntentExtras(Bundle bundle) {
        // A missing URL becomes "", which initData reports as a data error instead of loading.
        activityCenterUrl = bundle.getString("activityCenterUrl", "");
        videoId = bundle.getString("videoId", "");
        videoName = bundle.getString("videoName", "");
        videoParam = bundle.getString("videoParam", "");
        // The default -1 never matches the value 1 that the payment observer requires before it
        // closes the page.
        activitySource = bundle.getInt("activitySource", -1);
        videoEpisodeNo = bundle.getInt("videoEpisodeNo", 0);
        free = bundle.getInt("free", 0);
        styleColor = bundle.getInt("styleColor", -1);
        // Uses the field's current value as the default, so commonParam stays null when the extra
        // is absent.
        commonParam = bundle.getString("commonParam", commonParam);
    }

    @Override
    public int getLayoutId() {
        return R.layout.h;
    }

    @Override
    public void initData() {
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // A WebView holds a single WebChromeClient, so this logging client and the one set in
        // initWebView replace each other depending on which runs last; returning true marks the
        // console message as handled.
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage msg) {
                // 输出日志
                Log.d("WebViewLog", msg.message() + " -- From line " + msg.lineNumber() + " of " + msg.sourceId());
                return true;
            }
        });


        viewModel.paymentResult.observe(this, new Observer<H5PaymentResults>() {
            @Override
            public void onChanged(H5PaymentResults paymentResult) {
                // Acts only on success when activitySource is 1. For example, a page opened
                // through startWithVideo with source 1 posts PaySuccessEvent with the order type
                // and id and then closes, while a page opened through startWithUrl (source -1)
                // stays open.
                if (paymentResult.isPaySuccess() && activitySource == 1) {

                    EventBus.getDefault().post(new PaySuccessEvent(true,paymentResult.getOrderType(),paymentResult.getOrderId()));

                    ActivityCenterActivity.this.finish();
                }
            }
        });


        // Status 1 is shown while the page loads, and status 2 is the error state.
        if (!TextUtils.isEmpty(activityCenterUrl)) {
            viewModel.setStatusType(1);

            binding.webView.loadUrl(activityCenterUrl);
            // Hands the same WebView and URL to the analytics SDK's JS bridge hook.
            JSHookAop.loadUrl(binding.webView, activityCenterUrl);
        }else {
            //数据错误
            viewModel.setStatusType(2);
        }
    }

    /**
     * Set by the main-frame error callbacks, cleared in onPageStarted and on retry, and read and
     * cleared in onPageFinished.
     */
    public boolean pageError = false;

    @Override
    public void initView() {

        initWebView();
        registerKeyboardListener();


        // The dark style applies only when a color extra was passed, as startWithColor does.
        if (styleColor != -1) {
            //设置深色背景
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#141414")));

            ImmersionBar.with(this)
                    .statusBarColor(R.color.d)
                    .statusBarDarkFont(false)
                    .init();


            binding.rootLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.d));
            binding.title.getRootView().setBackgroundColor(ContextCompat.getColor(this, R.color.d));
            binding.title.getImLeft().setImageResource(R.mipmap.c);
            binding.title.getCenterText().setTextColor(Color.WHITE);
        }

        viewModel.initStatusLayout(
                binding.rootLayout,
                new StatusLayout.OnStatusClickListener() {
                    @Override
                    public void onEmptyButtonClick() {

                    }

                    @Override
                    public void onRetryClick() {
                        // Clears the flag first, so a stale error cannot turn the reloaded page
                        // back into the error state; it then reloads the WebView and also calls
                        // the page's own reload() function.
                        pageError = false;
                        viewModel.setStatusType(1);
                        binding.webView.reload();
                        binding.webView.evaluateJavascript("javascript:reload()", null);
                    }

                    @Override
                    public void onBack() {
                        ActivityCenterActivity.this.finish();
                    }
                });
        viewModel.setStatusBackground(R.color.h0);
        // With no connection at startup, the error status is shown at once; recovery only happens
        // through the retry button.
        if (!NetworkUtils.isConnected()) {
            viewModel.setStatusType(2);
        }
    }

    @Override
    public void onDestroy() {
        // The listener is registered only while a share is pending, so the isRegistered check
        // keeps unregister from running on a subscriber that is not registered.
        if (EventBus.getDefault().isRegistered(eventListener)) {
            EventBus.getDefault().unregister(eventListener);
        }
        try {
            // Detaches the WebView from its parent before destroying it; the catch lets
            // super.onDestroy run even if teardown throws.
            ViewGroup parent = (ViewGroup) binding.webView.getParent();
            if (parent != null) {
                parent.removeView(binding.webView);
            }
            binding.webView.removeAllViews();
            binding.webView.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 按下的如果是BACK，且网页还能后退，则由网页处理
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // tryGoBackInWebView returns false when it stepped back in the page history, so the
            // key is consumed; when there is no history, default handling runs and the activity
            // closes.
            if (!tryGoBackInWebView()) {
                return true;
            }

        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // needReload is set by onToLogin, so returning from login reloads the page once and also
        // calls the page's reload() function.
        if (needReload) {
            needReload = false;
            binding.webView.reload();
            binding.webView.evaluateJavascript("javascript:reload()", null);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public final void initWebView() {
        // Exposes the bridge to page scripts as window.android; the bridge is added before any URL
        // is loaded.
        binding.webView.addJavascriptInterface(new WebBridge(this), "android");
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDefaultFontSize(16);

        // The same settings object gets LOAD_DEFAULT in initData, and whichever call runs last
        // sets the cache mode.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Returning true consumes long presses, so the WebView's own long-press handling does not
        // run.
        binding.webView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                return true;
            }

        });

        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // A main-frame failure during this load shows status 2, otherwise status 4
                // (loaded); in both cases the WebView is revealed after the delay.
                if (pageError) {
                    pageError = false;
                    viewModel.setStatusType(2);
                } else {
                    // 标记页面加载完成，不再显示加载中
                    viewModel.setStatusType(4);
                }

                showWebViewWithDelay();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Resets the flag so that an error from a previous load does not carry over into
                // this one.
                pageError = false;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only main-frame failures count; a failed image or script request does not turn
                // the whole page into the error state.
                if (request.isForMainFrame()) {
                    pageError = true;
                }
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {

                if (request.isForMainFrame()) {
                    pageError = true;
                }
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // This older overload carries no frame information, so any error it reports sets
                // the flag.
                pageError = true;
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });

        // Every method defers to super, so the default dialog, progress and title behavior
        // applies.
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                return super.onJsConfirm(view, url, message, result);
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
    }

    public final void registerKeyboardListener() {
        try {
            final View contentView = findViewById(android.R.id.content);
            contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Runs on every layout pass, not only on changes. For example, with a root
                    // height of 2000 px and a visible bottom of 1200 px, the hidden height is 800,
                    // which exceeds the threshold of 300 (15%), so the page receives
                    // {"method":"keyboardChange","data":true} through window.JSBridge.emits.
                    Rect r = new Rect();

                    contentView.getWindowVisibleDisplayFrame(r);
                    int rootHeight = contentView.getRootView().getHeight();//获取根视图高度
                    int hiddenHeight = rootHeight - r.bottom;
                    boolean isShow = hiddenHeight > (int) ((double) rootHeight * 0.15);
                    ///通知H5键盘显示状态
                    String msJs = "{\"method\":\"keyboardChange\",\"data\":" + isShow + "}";
                    String call = "javascript:window.JSBridge.emits(" + msJs + ")";
                    binding.webView.evaluateJavascript(call, s -> {
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public final void showWebViewWithDelay() {

        if (binding.webView == null) {
            return;
        }
        // Already visible means there is nothing to do; otherwise the view is shown 500 ms later.
        // Each onPageFinished call while the view is still hidden posts another delayed show.
        if (binding.webView.getVisibility() == View.VISIBLE) {
            return;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (binding.webView == null) {
                    return;
                }
                binding.webView.setVisibility(View.VISIBLE);
            }
        }, 500);
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void onWelfare() {
        // Posts a refresh for other subscribers and keeps this page open.
        EventBus.getDefault().post(new RefreshEvent());
    }

    @Override
    public void onTheaters() {
        // Asks the home screen to switch tabs, then closes this page.
        EventBus.getDefault().post(new HomeTabEvent(true));
        finish();
    }

    @Override
    public void onOnlineService() {
        WebBridgeListener.super.onOnlineService();
        ActivityUtils.startActivity(CustomerServiceActivity.class);
    }

    @Override
    public void onPage(InterfaceBean referInfo) {
        // Opens a new instance of this activity with only the path as its URL, so the video
        // context, commonParam and dark style are not carried over.
        if (referInfo == null) return;
        Bundle bundle = new Bundle();
        bundle.putString("activityCenterUrl", referInfo.getPath());
        ActivityUtils.startActivity(bundle, ActivityCenterActivity.class);
    }

    @Override
    public void onPlay(InterfaceBean videoInfo) {
        // Ignores requests without a video id.
        if (videoInfo != null && !TextUtils.isEmpty(videoInfo.getVideoId())) {
            PlayActivity.launchWithVideoParam(videoInfo.getVideoId(), "", null);
        }
    }

    @Override
    public void onMemberCenter() {
        ActivityUtils.startActivity(MemberCenterActivity.class);
    }

    @Override
    public void onBannerExposure(ActivityConfig referInfo) {
        WebBridgeListener.super.onBannerExposure(referInfo);
        // Reports banner events with this page's videoId and videoName, which are "" when the page
        // was launched without video extras.
        BannerEventReporter.sendBannerExposure(referInfo, videoId,videoName);
    }

    @Override
    public void onBannerClick(ActivityConfig referInfo) {
        WebBridgeListener.super.onBannerClick(referInfo);
        BannerEventReporter.sendBannerClick(referInfo, videoId,videoName);
    }

    @Override
    public void onPayment(InterfaceBean referInfo) {
        // A null request is ignored. Repeated taps are dropped by ClickDebounce. The request
        // combines the launch extras with the activity, position and origin sent by the page, and
        // its result arrives through the paymentResult observer set in initData.
        if (referInfo != null) {

            if (ClickDebounce.isFastClick()) {//连点屏蔽
                return;
            }

            //调用购买接口
            viewModel.purchaseActivity(this,
                    free,
                    videoId,
                    videoEpisodeNo,
                    referInfo.getActivityId(),
                    referInfo.getPositionId(),
                    referInfo.getOrigin(),videoParam,commonParam);
        }
    }

    @Override
    public void onSetTitle(InterfaceBean referInfo) {

    }

    /**
     * Returns false when it navigated back and true when there is no history; callers treat true
     * as permission to leave the activity.
     */
    public boolean tryGoBackInWebView() {
        if (binding.webView.canGoBack()) {

            binding.webView.goBack();// 返回前一个页面
            return false;
        }
        return true;
    }

    @Override
    public void goBack() {
        if (tryGoBackInWebView()) {
            finish();
        }
    }

    @Override
    public void onToLogin() {
        // Sets the flag before starting login so that onResume reloads the page afterwards.
        needReload = true;
        LoginUtils.oneKeyLogin(this);
    }

    @Override
    public void onNetworkError() {
        // Same background and error status as the retry layout; the retry button reloads the page.
        viewModel.setStatusBackground(R.color.h0);
        viewModel.setStatusType(2);
    }

    @Override
    public void onSaveImage(String imageUrl) {
        // An empty URL is rejected with a toast before any permission request.
        if (TextUtils.isEmpty(imageUrl)) {
            ToastHelper.showShortToast("图片数据错误");
            return;
        }
        Log.e("保存海报到相册", "saveImg：" + imageUrl);

        // If permission is denied, nothing else happens. The PNG flag depends on a case-sensitive
        // check of the URL ending, so "a.PNG" passes false.
        ImageSaver.requestStoragePermission(this, isGranted -> {
            if (isGranted) {

                showLoading();

                ImageSaver.downloadImageAsync(this,
                        imageUrl,
                        false,
                        imageUrl.endsWith(".png"),
                        (CallbackObject<Bitmap>) (isSaved, bitmap) -> {

                            // Both outcomes switch to the UI thread before showing a toast and
                            // dismissing the loading indicator shown above.
                            runOnUiThread(isSaved ? new SaveSuccessTask(this) : () -> {
                                ToastHelper.showShortToast("图片保存失败");
                                dismissLoading();
                            });
                        }
                );

            }
        });
    }

    @Override
    public void onShareWechat(InterfaceBean referInfo) {
        Log.i("分享", "shareWechat：" + GsonUtils.toJson(referInfo));
        // Needs a poster URL and an installed WeChat client. The downloaded bitmap is then shared
        // by SaveBitmapTask, which dismisses the loading indicator even when the download failed.
        if (referInfo == null || TextUtils.isEmpty(referInfo.getPosterUrl())) {
            ToastHelper.showShortToast("未获取到分享数据");
            return;
        }

        //判断是否有微信客户端
        if (!ShareHelper.isWeChatInstalled()) {
            ToastHelper.showShortToast("未安装微信客户端");
            return;
        }

        try {
            ImageSaver.requestStoragePermission(this, isGranted -> {
                if (isGranted) {
                    showLoading();
                    ImageSaver.downloadImageAsync(
                            this,
                            referInfo.getPosterUrl(),
                            true,
                            referInfo.getPosterUrl().endsWith(".png"),
                            (CallbackObject<Bitmap>) (isSaved, bitmap) -> {
                                runOnUiThread(new SaveBitmapTask(this, referInfo, bitmap));
                            });

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Priority 100. It reacts only to results whose message contains "H5", matching the tag that
     * onShareWechatUrl passes to shareWebpage. After one such result it unregisters itself, so
     * each share registers again. Any other event leaves it registered.
     */
    public final Object eventListener = new Object() {
        @Subscribe(priority = 100)
        public void onEvent(ShareResultEvent shareResultEvent) {
            if (!TextUtils.isEmpty(shareResultEvent.message) && shareResultEvent.message.contains("H5")) {
                if (shareResultEvent.success) {
                    //分享成功
                    ActivityToast.show(ActivityCenterActivity.this, "分享成功");
                } else {
                    ActivityToast.show(ActivityCenterActivity.this, "分享失败");
                }

                EventBus.getDefault().unregister(ActivityCenterActivity.this.eventListener);
            }
        }
    };

    @Override
    public void onShareWechatUrl(ShareWebUrlBean bean) {
        if (bean == null) {
            ToastHelper.showShortToast("分享数据错误");
            return;
        }
        if (!ShareHelper.isWeChatInstalled()) {
            ToastHelper.showShortToast("未安装微信客户端");
            return;
        }
        try {

            // Registers before sharing so the result event cannot arrive first; the isRegistered
            // check prevents EventBus from rejecting a second registration when a share is
            // repeated.
            if (!EventBus.getDefault().isRegistered(eventListener)) {
                EventBus.getDefault().register(eventListener);
            }
            ShareHelper.shareWebpage(this,"H5",bean.webUrl, bean.type, bean.title, bean.description, bean.thumbUrl);
        } catch (Exception e) {
            e.printStackTrace();
            ToastHelper.showShortToast("分享失败");
        }
    }

}
