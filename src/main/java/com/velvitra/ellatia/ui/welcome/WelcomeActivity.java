/*
 * Launch screen that handles first-run consent, SDK start-up, an optional splash ad and the choice
 * of first destination. initData either shows the privacy dialog or calls initSdk, which ends in
 * viewModel.initWelcome. Whenever loginState emits, handleIntent picks a route from a deep link or
 * from the fetchHugeAmount reply. Each route method stores its target in pendingRoute and returns
 * while adState is -1, meaning the ad outcome is still unknown. Ad callbacks, timers and the
 * adIdState observer set adState and call dispatchActionIntent to replay that route, and the
 * teenager switch overrides every route.
 */
package com.velvitra.ellatia.ui.welcome;

import app.ad.AdManager;

import ad.cache.AdConfigHelper;

import ad.config.AdPosition;

import app.ads.SplashAdManager;

import app.privacy.dialog.SecondPopupDialog;
import app.privacy.dialog.UserAgreementDialog;

import app.storage.CloudPrefs;

import push.manager.PushNotifyManager;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.bytedance.ads.convert.BDConvert;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.ad.serve.AdCallback;
import com.velvitra.ellatia.databinding.ActivityWelcomeBinding;
import com.velvitra.ellatia.ascreen.utils.Initialize;
import com.velvitra.ellatia.http.api.HugeAmountOfApi;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.mvvm.base.BaseVMActivity;
import com.velvitra.ellatia.ui.MainActivity;
import com.velvitra.ellatia.ui.adolescent.PremiumActivity;
import com.velvitra.ellatia.ui.play.ClipsPlayActivity;
import com.velvitra.ellatia.ui.play.PlayActivity;
import com.velvitra.ellatia.ui.welcome.viewmodel.WelComeVM;
import com.velvitra.ellatia.utils.CountDownHelper;
import com.velvitra.ellatia.utils.EmptyChecker;
import com.velvitra.ellatia.utils.MmkvUtils;
import com.velvitra.ellatia.utils.ViewUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.BarHide;
import com.blankj.utilcode.util.NetworkUtils;

/**
 * 启动页
 */
public class WelcomeActivity extends BaseVMActivity<ActivityWelcomeBinding, WelComeVM> implements Callback<HugeAmountOfApi.Bean> {
    /**
     * Route codes (1, 2, 6) go in pendingRoute and ad states (3, 4, 5) go in adState; -1 in either
     * field means not yet set, so none of these codes may be -1.
     */
    public final int routePlay = 1, routeMain = 2, adStateLoaded = 3, adStateFailed = 4, adStateError = 5, routeClips = 6;
    public final CountDownHelper adLoadTimer = new CountDownHelper();
    public final CountDownHelper adShowTimer = new CountDownHelper();
    public UserAgreementDialog privacyDialog;
    public boolean adLoaded = false;
    public View adView;
    public int pendingRoute = -1;
    public String videoId;
    /**
     * Stays -1 until the ad outcome is known, and while it is -1 each route method only records
     * pendingRoute and returns.
     */
    public int adState = -1;
    /**
     * Arguments for PlayActivity, filled either by a share deep link, which replaces the Bundle,
     * or by onSuccess.
     */
    public Bundle args = new Bundle();
    public String userId, userAgreement;

    private void initSdk() {
        MyApplication.getInstance().initSDK();

        Log.i("Application初始化", "*****init SDK:WelcomeActivity");
        BDConvert.INSTANCE.init(MyApplication.getInstance(), this);
        checkNetworkThenLoad();

        PushNotifyManager.logDebug("initSDK");
    }

    /**
     * Runs when adLoadTimer expires, and an adState that is already set means a callback got there
     * first. A loaded ad is left to adShowTimer. Otherwise the loader is destroyed, and the empty
     * adIdState makes the observer mark an error and dispatch the pending route.
     */
    private void onSplashTimeout() {
        if (adState != -1) return;
        if (adLoaded) {
            adState = adStateLoaded;
        } else {
            adState = adStateFailed;
            AdManager.getInstance().findSplashLoader().ifPresent(SplashAdManager::destroy);
            Log.e("穿山甲", "广告加载超时");
            viewModel.adIdState.setValue("");
        }
    }

    private void startSplashTimer() {
        // adTimeout is in seconds, so 4 yields 4000 ms, while 0 falls back to 3000 ms.
        long timeoutMs = viewModel.adTimeout != 0 ? viewModel.adTimeout * 1000L : 3000;
        adLoadTimer.startCountdown(timeoutMs, this::onSplashTimeout);
    }

    /**
     * 处理意图跳转
     */
    public final void dispatchActionIntent() {
        // Replays the route a route method stored while adState was -1; an unset pendingRoute of
        // -1 matches no branch and does nothing.
        Log.d("穿山甲", "disPatchActionIntent" + pendingRoute);
        if (pendingRoute == routeMain) {
            openMainActivity();
        } else if (pendingRoute == routePlay) {
            openPlayActivity();
        } else if (pendingRoute == routeClips) {
            playSharedEllatia();
        }
    }

    /**
     * 处理意图参数
     */
    public final void handleIntent() {
        // Global config is requested on every call, before the intent is inspected.
        viewModel.fetchGlobalConfig();
        Intent intent = getIntent();
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri uri = intent.getData();
            if (uri != null) {
                videoId = uri.getQueryParameter("videoId");
                if (TextUtils.isEmpty(videoId)) {
                    // A view link without videoId falls back to the same lookup as a normal
                    // launch, and this activity, as the Callback, gets the result in onSuccess or
                    // onFailure.
                    viewModel.fetchHugeAmount(this);
                } else {
                    viewModel.initSensors(this, getIntent());
                    int episodeNo = 0;
                    // A missing or non-numeric episodeNo leaves episode 0 because the parse
                    // exception is swallowed, so "abc" gives 0 and "7" gives 7.
                    try {
                        String episodeNoStr = uri.getQueryParameter("episodeNo");
                        if (!TextUtils.isEmpty(episodeNoStr)) {
                            episodeNo = Integer.parseInt(episodeNoStr);
                        }
                    } catch (Exception e) {
                    }
                    String scene = uri.getQueryParameter("scene");
                    if ("share".equals(scene)) {
                        // A fresh Bundle replaces any earlier args so only the share parameters
                        // reach PlayActivity, with source fixed at 1.
                        args = new Bundle();
                        args.putString("videoId", videoId);
                        args.putInt("PlayEpisode", episodeNo);
                        args.putInt("source", 1);
                        openPlayActivity();
                    } else if ("shareEllatia".equals(scene)) {
                        playSharedEllatia();
                    } else openMainActivity();
                }
            } else viewModel.fetchHugeAmount(this);
        } else {
            viewModel.fetchHugeAmount(this);
        }
    }

    @Override
    public void finish() {
        // Raises the Initialize out-time from the 3 * 1000 set in initView to 10 * 1000 before
        // each finish.
        Initialize.getInitialize().resetOutTime(10 * 1000);
        super.finish();
    }

    public final void loadSplashAd() {
        // Loads the open_screen unit and passes adTimeout converted from seconds to milliseconds.
        AdManager.getInstance().loadAd(AdPosition.AD_POSITION_SPLASH, this, AdConfigHelper.getAdUnitIdForPosition("open_screen"), viewModel.adTimeout * 1000, new AdCallback() {
            @Override
            public void onAdStatus(boolean isSuccess, String message) {
                // Each status report from the ad loader replays the pending route, which proceeds
                // only once adState has been set.
                dispatchActionIntent();
            }

            @Override
            public void onAdViewResult(boolean isSuccess, View view, String message) {
                Log.d("穿山甲", "isSuccess=" + isSuccess + "---view=" + view);
                adLoaded = isSuccess;
                adView = view;
                if (isSuccess) {
                    adState = adStateLoaded;
                    binding.bottomLayout.setVisibility(View.VISIBLE);
                    binding.splashContainer.addView(view);
                    binding.splashContainer.setBackgroundColor(Color.WHITE);
                    // Once shown, the ad gets 8000 ms; when that runs out, onAdLoadFailed clears
                    // adIdState, which marks an error and dispatches the route.
                    adShowTimer.startCountdown(8000, this::onAdLoadFailed);
                } else {
                    adState = adStateFailed;
                    // The empty id triggers the adIdState observer, which sets adStateError and
                    // dispatches the pending route.
                    viewModel.adIdState.setValue("");
                    Log.d("穿山甲", "//加载失败1");
                }
            }

            private void onAdLoadFailed() {
                adState = adStateFailed;
                viewModel.adIdState.setValue("");
                Log.d("穿山甲", "//加载失败3");
            }
        });
        // The timeout timer starts after the load request, and onSplashTimeout ignores it if a
        // callback has already set adState.
        startSplashTimer();
    }

    @Override
    public void onSuccess(HugeAmountOfApi.Bean bean) {
        // A null bean sends the user to the main screen, while a bean with an empty videoId still
        // opens the player with those args.
        if (null != bean) {
            args.putString("videoId", bean.getVideoId());
            args.putInt("PlayEpisode", bean.getPlayEpisode());
            args.putInt("source", 1);
            viewModel.initSensors(this, getIntent());
            if (!TextUtils.isEmpty(bean.getVideoId())) {
                MmkvUtils.putBoolean("isJuLiangJump", true);
            }
            openPlayActivity();
        } else {
            openMainActivity();
        }
    }

    public final void checkNetworkThenLoad() {
        // Consent is stored here, so a later launch finds UserAgreement non-empty and skips the
        // privacy dialog in initData.
        CloudPrefs.putString(this, "UserAgreement", "已勾选");
        // When NetworkUtils.isConnected() is false, adState leaves -1 first so openMainActivity proceeds at once
        // instead of waiting for an ad.
        if (!NetworkUtils.isConnected()) {
            adState = adStateFailed;
            openMainActivity();
            return;
        }

        viewModel.initWelcome(MyApplication.getInstance());
    }

    public final void showRefuseDialog() {
        SecondPopupDialog dialog = new SecondPopupDialog(this);
        dialog.show();
        dialog.setListener(new SecondPopupDialog.PopupListener() {
            @Override
            public void onAgree() {
                initSdk();
                // Consent given through this second dialog queues the main route, while consent in
                // the first dialog queues the play route.
                viewModel.setPendingAction(routeMain);
            }

            @Override
            public void onReject() {
                // Refusing a second time ends the process outright.
                System.exit(0);
            }
        });
    }

    public final void showPrivacyDialog() {
        privacyDialog = new UserAgreementDialog(this);
        // The dialog cannot be dismissed by touch or back, so the user must confirm or cancel.
        privacyDialog.setCanceledOnTouchOutside(false);
        privacyDialog.setCancelable(false);
        privacyDialog.setListener(new UserAgreementDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                initSdk();
                viewModel.setPendingAction(routePlay);
            }

            @Override
            public void onCancel() {
                showRefuseDialog();
            }
        });
        privacyDialog.show();
    }

    /**
     * 检查青少年模式开关，开启时跳转到 PremiumActivity
     *
     * @return true表示需要跳转，false表示继续后续流程
     */
    public final boolean redirectIfTeenager() {
        // Checked first in each route method, so teenager mode wins even while the ad outcome is
        // still pending.
        if (CloudPrefs.getBoolean2(this, "teenagerSwitch")) {
            openActivity(this, PremiumActivity.class);
            overridePendingTransition(R.anim.b, R.anim.c);
            finish();
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Timers are cancelled before teardown so their callbacks cannot change adState or the
        // view model after destruction.
        adLoadTimer.cancelTimer();
        adShowTimer.cancelTimer();
        ViewUtils.removeFromParent(adView);
        binding.splashContainer.removeAllViews();
        adView = null;
        AdManager.getInstance().removeLoader(AdPosition.AD_POSITION_SPLASH);
        super.onDestroy();
    }

    public final void playSharedEllatia() {
        // pendingRoute is set before any early return so dispatchActionIntent can replay this
        // route later.
        pendingRoute = routeClips;
        try {
            if (redirectIfTeenager()) return;
            if (adState == -1) return;
            // A valid offline push takes precedence over the shared clip, and its handler replaces
            // this launch.
            if (viewModel.isOfflinePushValid(this, getIntent())) {
                viewModel.handlePushClick(this, getIntent());
                finish();
                return;
            }
            ClipsPlayActivity.launchClipsFromSource(0, 10, 4, null, null, videoId);
            overridePendingTransition(0, 0);
            finish();
        } catch (Exception e) {
            // Failures are only logged, and the activity stays open.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int code, String error) {
        // initSensors still runs before the fallback to the main screen.
        viewModel.initSensors(this, getIntent());
        openMainActivity();
    }

    /**
     * 跳转到主页
     */
    public final void openMainActivity() {
        pendingRoute = routeMain;
        if (redirectIfTeenager()) return;
        Log.d("穿山甲", "//分发adLoadType=" + adState);
        if (adState == -1) return;
        // The withdraw switch is copied from MMKV, defaulting to false, before this screen is
        // left.
        MyApplication.getInstance().setWithdrawSwitch(MmkvUtils.getBoolean("withdrawSwitch", false));
        if (viewModel.isOfflinePushValid(this, getIntent())) {
            viewModel.handlePushClick(this, getIntent());
            finish();
            return;
        }
        openActivity(this, MainActivity.class);
        overridePendingTransition(R.anim.b, R.anim.c);
        finish();
    }

    /**
     * 跳转到播放页
     */
    public final void openPlayActivity() {
        pendingRoute = routePlay;
        try {
            if (redirectIfTeenager()) return;
            if (adState == -1) return;
            MyApplication.getInstance().setWithdrawSwitch(MmkvUtils.getBoolean("withdrawSwitch", false));
            if (viewModel.isOfflinePushValid(this, getIntent())) {
                viewModel.handlePushClick(this, getIntent());
                finish();
                return;
            }
            // args comes from the share link or from onSuccess, and an untouched default Bundle is
            // passed as it is.
            PlayActivity.launch(args);
            overridePendingTransition(0, 0);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.Z;
    }

    @Override
    public void initView() {
        PushNotifyManager.logDebug("================冷启动=init Welcome：");
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init();
        Initialize.getInitialize().resetOutTime(3 * 1000);
    }

    @Override
    public void initData() {
        userId = CloudPrefs.getString3(this, "userId");
        AdConfigHelper.clearShownRecords(userId);
        userAgreement = CloudPrefs.getString3(MyApplication.context, "UserAgreement");
        // No stored consent means a first run, so the privacy dialog is posted to the root view's
        // queue rather than shown during initData.
        if (EmptyChecker.isEmpty2(userAgreement)) {
            binding.getRoot().post(new Runnable() {
                @Override
                public void run() {
                    showPrivacyDialog();
                }
            });
        } else {
            initSdk();
        }

        // needLogin sets adStateError so routes proceed without waiting for a splash ad, and
        // handleIntent runs on every loginState emission.
        viewModel.loginState.observe(this, loggedIn -> {
            if (viewModel.needLogin) {
                adState = adStateError;
            }
            handleIntent();
        });

        viewModel.adIdState.observe(this, adId -> {
            // A non-empty ad id starts the splash load, while an empty one ends the ad phase and
            // releases the pending route.
            if (EmptyChecker.isNotEmpty(adId)) {
                loadSplashAd();
            } else {
                adState = adStateError;
                Log.d("穿山甲", "//加载失败2");
                dispatchActionIntent();
            }
        });
    }
}
