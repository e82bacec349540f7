/*
 * Shows a full-screen splash ad, then hands off to MainActivity. onCreate sets up the shared HTTP
 * config, the video cache and the player environment, logs the channel, counts activity starts and
 * stops, and then starts the ad SDK's asynchronous init. Only a successful init reaches
 * loadAndShowSplashAd, which builds both listeners and requests the ad. A rendered ad's view goes
 * into mSplashContainer. Closing the ad, or any init, load or render failure, starts MainActivity
 * and finishes this activity. mCsjSplashAd is set only on render success, and onDestroy uses it to
 * release the ad.
 */
package com.velvitra.ellatia.advertisement.open;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.hume.readapk.HumeSDK;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;
import com.hjq.http.EasyConfig;
import com.hjq.http.config.IRequestInterceptor;
import com.hjq.http.model.HttpHeaders;
import com.hjq.http.model.HttpParams;
import com.hjq.http.request.HttpRequest;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.utils.ViewUtils;
import com.velvitra.ellatia.http.model.RequestHandler;
import com.velvitra.ellatia.http.server.ReleaseServer;
import com.velvitra.ellatia.ui.MainActivity;
import com.pandora.common.env.Env;
import com.pandora.common.env.config.Config;
import com.pandora.common.env.config.VodConfig;

import java.io.File;

import okhttp3.OkHttpClient;

/**
 * 开屏页
 */

public class OpenScreenAdvertiSingActivity extends Activity {

    /**
     * Holds the ad's view, which is added in onSplashRenderSuccess after any earlier child has
     * been removed.
     */
    private FrameLayout mSplashContainer;
    /**
     * Load and render callbacks. initListeners builds this, and it must exist before loadSplashAd
     * receives it.
     */
    private TTAdNative.CSJSplashAdListener mCSJSplashAdListener;
    /**
     * Show, click and close callbacks, attached to the ad only after it has rendered.
     */
    private CSJSplashAd.SplashAdListener mCSJSplashInteractionListener;
    /**
     * Stays null unless a render succeeds, so after a failure onDestroy has nothing to release.
     */
    private CSJSplashAd mCsjSplashAd;

    /**
     * Static, so it outlives a single instance. It is reset to 0 in each onCreate, raised on every
     * start and lowered on every stop reported to the callbacks below, and here it is read only
     * for logging.
     */
    private static int mActivityCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_screen_adverti_sing);
        mSplashContainer = findViewById(R.id.fl_content);
        // Reset before the callbacks are registered, so the count starts from this activity's own
        // start.
        mActivityCount = 0;

        ReleaseServer mReleaseServer = new ReleaseServer();
        // Sets the HTTP config for the whole process. Requests go to ReleaseServer and results
        // pass through RequestHandler. A failed request is retried once, after a 2000 delay. Every
        // request gets the timestamp header below.
        EasyConfig.with(new OkHttpClient.Builder()
                        .build()).
                setServer(mReleaseServer).
                setHandler(new RequestHandler(getApplication())).
                setInterceptor(new IRequestInterceptor() {
                    @Override
                    public void interceptArguments(HttpRequest<?> httpRequest, HttpParams httpParams, HttpHeaders httpHeaders) {
                        // The current time in epoch milliseconds as a decimal string, read anew
                        // for each request rather than once at setup.
                        httpHeaders.put("timestamp", String.valueOf(System.currentTimeMillis()));
                    }
                }).
                setRetryCount(1).
                setRetryTime(2000).
                into();

        // The folder sits under the app's cache directory. mkdirs also creates any missing parents
        // and is skipped when the folder already exists.
        File videoCacheFile = new File(getCacheDir(), "video_cache");
        if (!videoCacheFile.exists()) {
            videoCacheFile.mkdirs();
        }

        // 300 * 1024 * 1024 = 314,572,800 bytes, which still fits in an int.
        VodConfig.Builder vodConfigBuilder = new VodConfig.Builder(this)
                .setCacheDirPath(videoCacheFile.getAbsolutePath())
                .setMaxCacheSize(300 * 1024 * 1024);   // 最大视频缓存为 300M
        // The player environment is set up once here, with the application context.
        Env.init(new Config.Builder()
                .setApplicationContext(getApplicationContext())  // 全局 Context
                .setAppID("YOUR_VOD_APP_ID")  // AppId
                .setAppName("orangeskit") // 应用名称
                .setAppVersion("1.0") // 应用版本信息
                .setAppChannel("xiaomi") // 渠道信息
                .setLicenseUri("assets:///license/YOUR_LICENSE_FILE.lic")
                .setVodConfig(vodConfigBuilder.build()) // 点播配置
                .build()
        );
        // The channel and SDK version are read here only so they can be logged.
        String channel = HumeSDK.getChannel(this);
        String version = HumeSDK.getVersion();
        Log.i("渠道号", channel);
        Log.i("humeSDK", version);
        // 统计处于前台（已 start）的 Activity 数量
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Activity.registerActivityLifecycleCallbacks exists only from API 29, hence the
            // version check. Below that level nothing is registered and mActivityCount stays 0.
            registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                    Log.e("onActivityCreated", "   " + mActivityCount);
                }

                @Override
                public void onActivityStarted(@NonNull Activity activity) {
                    // Paired with the decrement in onActivityStopped, so the value equals starts
                    // reported minus stops reported.
                    mActivityCount++;
                    Log.e("onActivityStarted", "   " + mActivityCount);
                }

                @Override
                public void onActivityResumed(@NonNull Activity activity) {
                    Log.e("onActivityResumed", "   " + mActivityCount);
                }

                @Override
                public void onActivityPaused(@NonNull Activity activity) {
                    Log.e("onActivityPaused", "   " + mActivityCount);
                }

                @Override
                public void onActivityStopped(@NonNull Activity activity) {
                    mActivityCount--;
                    Log.e("onActivityStopped", "   " + mActivityCount);
                }

                @Override
                public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
                    Log.e("onActivitySaveInstanceState", "   " + mActivityCount);
                }
                @Override
                public void onActivityDestroyed(@NonNull Activity activity) {
                    Log.e("onActivityDestroyed", "   " + mActivityCount);
                }
            });
        }
        // Init runs asynchronously. The splash ad is requested only from success(). On fail, the
        // app goes straight to MainActivity.
        TTAdSdk.init(this,
                buildConfig(this),
                new TTAdSdk.InitCallback() {
                    @Override
                    public void success() {
                        //接入方可以开始做加载广告操作
                        Log.i("穿山甲初始化", "success: " + TTAdSdk.isInitSuccess());
                        loadAndShowSplashAd();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        Log.i("穿山甲初始化", "fail:  code = " + code + " msg = " + msg);
                        goToMainActivity();
                    }
                });

    }


    /**
     * Requests a splash ad for the code id in resources, with the image size set to the screen's
     * width and height in pixels. The result arrives only through mCSJSplashAdListener.
     */
    private void loadAndShowSplashAd() {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(getResources().getString(R.string.splash_media_id)) //广告代码位ID
                .setImageAcceptedSize(ViewUtils.getScreenWidth(this), ViewUtils.getScreenHeight(this))//单位px
                .build();

        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(this);
        // Must come before loadSplashAd, because the listener field passed below is null until
        // this runs.
        initListeners();
        // The third argument is the load timeout handed to the SDK.
        ttAdNative.loadSplashAd(adSlot, mCSJSplashAdListener, 50000);

    }


    /**
     * Creates both listener objects. The interaction listener is assigned after the load listener,
     * and that order works because the load listener reads it only later, in an asynchronous
     * render callback.
     */
    private void initListeners() {
        mCSJSplashAdListener = new TTAdNative.CSJSplashAdListener() {

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                Log.d("穿山甲", "splash render success");
                // Kept so that onDestroy can release the ad's mediation resources.
                mCsjSplashAd = ad;
                ad.setSplashAdListener(mCSJSplashInteractionListener);
                View splashView = ad.getSplashView();
                // A View that already has a parent cannot be added to another ViewGroup, so it is
                // detached first. removeAllViews then drops any earlier splash view so only one is
                // ever shown.
                ViewUtils.removeFromParent(splashView);
                mSplashContainer.removeAllViews();
                /** 把SplashView 添加到ViewGroup中 **/
                mSplashContainer.addView(splashView);
            }

            @Override
            public void onSplashLoadSuccess() {
                // Nothing is displayed yet; display waits for the render callback.
                Log.d("穿山甲", "splash load success");
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                // Load and render failures log and then move straight to MainActivity.
                Log.d("穿山甲", "splash load fail, errCode: " + csjAdError.getCode() + ", errMsg: " + csjAdError.getMsg());
                goToMainActivity();
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError csjAdError) {
                Log.d("穿山甲", "splash render fail, errCode: " + csjAdError.getCode() + ", errMsg: " + csjAdError.getMsg());
                goToMainActivity();
            }
        };

        mCSJSplashInteractionListener = new CSJSplashAd.SplashAdListener() {

            @Override
            public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                Log.d("穿山甲", "splash show");
            }

            @Override
            public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                Log.d("穿山甲", "splash click");
            }

            @Override
            public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
                Log.d("穿山甲", "splash close");
                // 开屏广告结束选择跳转的界面
                Intent intenet = new Intent(OpenScreenAdvertiSingActivity.this, MainActivity.class);
                // Ends the splash the same way goToMainActivity does. closeType is not checked, so
                // every kind of close leads to MainActivity.
                startActivity(intenet);
                finish();
            }
        };

    }


    /**
     * The shared exit for init, load and render failures. finish() removes the splash from the
     * back stack so Back does not return to it.
     */
    private void goToMainActivity() {
        startActivity(new Intent(OpenScreenAdvertiSingActivity.this, MainActivity.class));
        finish();
    }

    /**
     * 配置TTAdSdk
     */
    private static TTAdConfig buildConfig(Context context) {
        // Turns on mediation and multi-process support. Apart from these, only the app id and the
        // custom controller are set.
        return new TTAdConfig.Builder()
                .appId("YOUR_APP_ID")
                .useMediation(true)
                .supportMultiProcess(true)
                .customController(getTTCustomController())
                .build();
    }

    /**
     * Each override either returns the superclass result or, for getMediationPrivacyConfig,
     * returns an object whose own overrides do the same. The SDK therefore gets the default
     * privacy answers, and these methods are where a permission or device id could be allowed,
     * withheld or supplied.
     */
    private static TTCustomController getTTCustomController() {
        return new TTCustomController() {
            @Override
            public boolean isCanUseWifiState() {
                return super.isCanUseWifiState();
            }

            @Nullable
            @Override
            public String getMacAddress() {
                return super.getMacAddress();
            }

            @Override
            public boolean isCanUseWriteExternal() {
                return super.isCanUseWriteExternal();
            }

            @Nullable
            @Override
            public String getDevOaid() {
                return super.getDevOaid();
            }

            @Override
            public boolean isCanUseAndroidId() {
                return super.isCanUseAndroidId();
            }

            @Nullable
            @Override
            public String getAndroidId() {
                return super.getAndroidId();
            }

            @Override
            public MediationPrivacyConfig getMediationPrivacyConfig() {
                // A new object is created on every call, and both of its overrides defer to
                // MediationPrivacyConfig's defaults.
                return new MediationPrivacyConfig() {
                    @Override
                    public boolean isLimitPersonalAds() {
                        return super.isLimitPersonalAds();
                    }

                    @Override
                    public boolean isProgrammaticRecommend() {
                        return super.isProgrammaticRecommend();
                    }
                };
            }

            @Override
            public boolean isCanUsePermissionRecordAudio() {
                return super.isCanUsePermissionRecordAudio();
            }
        };
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        // The ad is null when no render succeeded, and the manager is also checked for null before
        // destroy is called.
        if (mCsjSplashAd != null && mCsjSplashAd.getMediationManager() != null ){
            mCsjSplashAd.getMediationManager().destroy();
        }
    }

}
