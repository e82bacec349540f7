/*
 * Shows the open-screen splash ad when the cached config allows it and then closes itself;
 * otherwise it fetches the ad config and closes once that request ends. initData chooses the
 * branch. showSplashAd starts adLoadTimer together with the ad load, and onAdViewResult either
 * attaches the ad view and starts adShowTimer or finishes. adTimedOut and adLoaded are shared
 * between the timeout handler and the ad callback, so whichever fires second sees the other's
 * outcome. onDestroy cancels both timers and releases the ad view and the splash loader.
 */
package com.velvitra.ellatia.ui.welcome;

import app.ad.AdManager;

import ad.cache.AdConfigHelper;

import ad.config.AdPosition;

import app.ads.SplashAdManager;

import app.storage.CloudPrefs;

import android.graphics.Color;
import android.util.Log;
import android.view.View;

import com.velvitra.ellatia.R;
import com.velvitra.ellatia.ad.serve.AdCallback;
import com.velvitra.ellatia.ascreen.open.api.GlobalService;
import com.velvitra.ellatia.databinding.ActivityWelcomeBinding;
import com.velvitra.ellatia.http.api.AdConfigApi;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.mvvm.base.BaseVMActivity;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;
import com.velvitra.ellatia.utils.CountDownHelper;
import com.velvitra.ellatia.utils.EmptyChecker;
import com.velvitra.ellatia.utils.ViewUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.BarHide;

public class TempLunchActivity extends BaseVMActivity<ActivityWelcomeBinding, BaseViewModel> {
    public View adView;
    public int splashTimeout;
    public String userId;

    /** 开屏广告加载超时计时器 */
    public final CountDownHelper adLoadTimer = new CountDownHelper();
    /**
     * Caps how long a loaded ad stays on screen: it is started with 8000 ms once the view is
     * attached and finishes the activity when it runs out.
     */
    public final CountDownHelper adShowTimer = new CountDownHelper();
    public boolean adLoaded = false;
    public boolean adTimedOut = false;


    /**
     * Either outcome of the config request finishes the activity.
     */
    private void loadConfigAndFinish() {
        GlobalService globalService = new GlobalService();
        globalService.fetchAdConfig(new Callback() {
            public void handleAdConfig(AdConfigApi.AdConfigBean bean) {
                finish();
            }

            @Override
            public void onSuccess(Object bean) {
                handleAdConfig((AdConfigApi.AdConfigBean) bean);
            }

            @Override
            public void onFailure(int code, String error) {
                finish();
            }
        });
    }

    public final void onAdTimeout() {
        adTimedOut = true;
        // If the ad already arrived, the timeout is ignored and adShowTimer governs closing
        // instead.
        if (!adLoaded) {
            AdManager.getInstance().findSplashLoader().ifPresent(SplashAdManager::destroy);
            Log.e("穿山甲", "广告加载超时");
            finish();
        }
    }

    public final void showSplashAd(String adCode) {
        startAdLoadTimer();
        AdManager.getInstance().loadAd(AdPosition.AD_POSITION_SPLASH, this, adCode, splashTimeout * 1000, new AdCallback() {
            @Override
            public void onAdStatus(boolean isSuccess, String message) {
                finish();
            }

            @Override
            public void onAdViewResult(boolean isSuccess, View view, String message) {
                adLoaded = isSuccess;
                adView = view;
                // After a timeout the activity is already finishing, so a late view is kept in
                // adView for onDestroy cleanup but never added to the container.
                if (adTimedOut) {
                    return;
                }
                if (adLoaded) {
                    binding.splashContainer.addView(view);
                    binding.splashContainer.setBackgroundColor(Color.WHITE);
                    binding.bottomLayout.setVisibility(View.VISIBLE);
                    // Cancelling the load timer keeps onAdTimeout from destroying a loader whose
                    // ad is now on screen.
                    adLoadTimer.cancelTimer();
                    adShowTimer.startCountdown(8000, this::onAdLoadFailed);
                } else {
                    finish();
                }
            }

            public final void onAdLoadFailed() {
                finish();
                Log.d("穿山甲", "//TempLunchActivity加载失败3");
            }
        });
    }

    public final void startAdLoadTimer() {
        // splashTimeout is in seconds, so 5 gives 5000 ms, while 0 falls back to 3000 ms.
        long timeoutMs = splashTimeout != 0 ? splashTimeout * 1000L : 3000L;
        adLoadTimer.startCountdown(timeoutMs, this::onAdTimeout);
    }

    @Override
    public void finish() {
        super.finish();
        // Every path that closes this screen, including the timeout and ad callbacks, goes through
        // here and gets this transition.
        overridePendingTransition(R.anim.b, R.anim.c);
    }

    @Override
    public int getLayoutId() {
        return R.layout.Z;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init();
        Log.d("AppLifecycle", "TempLunchActivity" + "---init");
    }

    @Override
    public void initData() {
        userId = CloudPrefs.getString3(this, "userId");
        AdConfigHelper.clearShownRecords(userId);
        AdConfigApi.AdConfigBean.AdvertiseConfigVOListBean openBean = AdConfigHelper.findAdConfig("open_screen");
        // Both a cached open_screen config and AdConfigHelper's permission are required; if either
        // is missing, the code goes straight to the config fetch.
        boolean showAd = EmptyChecker.isNotEmpty(openBean) && AdConfigHelper.canShowAds("open_screen");
        if (showAd) {
            // A non-positive configured timeout is replaced by 3 seconds, so 0 or -1 becomes 3,
            // while 6 stays 6.
            if (openBean.getContent().getTimeoutConfig() <= 0) {
                splashTimeout = 3;
            } else {
                splashTimeout = openBean.getContent().getTimeoutConfig();
            }
            String adCode = AdConfigHelper.getAdUnitIdForPosition("open_screen");
            showSplashAd(adCode);
        } else {
            loadConfigAndFinish();
        }
    }

    @Override
    public void onDestroy() {
        // Timers are cancelled first so neither callback can call finish or destroy the loader
        // during teardown.
        adShowTimer.cancelTimer();
        adLoadTimer.cancelTimer();
        ViewUtils.removeFromParent(adView);
        binding.splashContainer.removeAllViews();
        adView = null;
        super.onDestroy();
        AdManager.getInstance().removeLoader(AdPosition.AD_POSITION_SPLASH);
    }
}
