package com.velvitra.ellatia;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;

import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnHttpListener;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.velvitra.ellatia.ascreen.utils.Initialize;
import com.velvitra.ellatia.http.api.PushAuthorizedDeviceApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.service.notify.NotifyOperateManager;
import com.velvitra.ellatia.ui.welcome.TempLunchActivity;
import com.velvitra.ellatia.ui.welcome.WelcomeActivity;
import com.velvitra.ellatia.utils.DeviceInfo;
import com.velvitra.ellatia.utils.MmkvUtils;

import push.manager.PushNotifyManager;
import support.TokenCallback;

/**
 * The application. At start it opens the key-value store and the HTTP config (the server of
 * ReleaseServer), and watches the activities to tell a cold start from a return from the
 * background, which shows the splash ad of {@link TempLunchActivity}. The SDKs that need the user's
 * consent start in {@link #initSDK()}, once WelcomeActivity has it.
 */
public class MyApplication extends Application {

    /** The application, as the context the code reaches from anywhere. */
    public static MyApplication context;
    private static MyApplication instance;

    /** True until the app has once gone to the background and come back. */
    public boolean isColdStart = true;
    /** True while no activity of the app is started. */
    public boolean isAppGoBackground = false;
    /** True once the push token has reached the server. */
    public boolean isPushReportSuccess = false;

    private boolean withdrawSwitch;
    private boolean sdkInitialized;
    private boolean sensorSdkInitComplete;

    /** Sends each vendor push token to the server. */
    public final TokenCallback pushInitListener = (token, deviceType) -> {
        PushNotifyManager.logDebug("push token:" + token + "," + deviceType);
        if (TextUtils.isEmpty(token)) return;
        boolean msgSwitch = NotificationManagerCompat.from(context).areNotificationsEnabled();
        EasyHttp.post(ApplicationLifecycle.getInstance())
                .api(new PushAuthorizedDeviceApi(DeviceInfo.getAndroidId(), token, msgSwitch, deviceType))
                .request(new OnHttpListener<HttpData<PushAuthorizedDeviceApi.Bean>>() {
                    @Override
                    public void onHttpSuccess(HttpData<PushAuthorizedDeviceApi.Bean> result) {
                        isPushReportSuccess = result != null && result.getCode() == 200;
                    }

                    @Override
                    public void onHttpFail(Exception e) {
                        Log.e("MyApplication", "push token report failed: " + e.getMessage());
                    }
                });
    };

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = this;
        MmkvUtils.init(this);
        new Initialize().easyHttp(this, this);
        registerActivityLifecycleCallbacks(new StartWatcher());
    }

    /** Starts the SDKs that wait for the privacy consent: the player environment and push. */
    public void initSDK() {
        if (sdkInitialized) return;
        sdkInitialized = true;
        new Initialize().huoShan(this);
        PushNotifyManager.getInstance().initPush(this, NotifyOperateManager.getInstance(), pushInitListener);
    }

    /** Starts the analytics SDK; it has no report address here, so events stay on the device. */
    public void initSensorsSdk() {
        if (sensorSdkInitComplete) return;
        SensorsDataAPI.startWithConfigOptions(this, new SAConfigOptions(""));
        sensorSdkInitComplete = true;
    }

    public boolean isSensorSdkInitComplete() {
        return sensorSdkInitComplete;
    }

    public boolean isWithdrawSwitch() {
        return withdrawSwitch;
    }

    public void setWithdrawSwitch(boolean withdrawSwitch) {
        this.withdrawSwitch = withdrawSwitch;
    }

    /**
     * Counts the started activities. When the last one stops the app is in the background; when
     * one starts again it is a warm start, which shows the splash ad once more (unless the
     * screen coming up is a splash screen itself).
     */
    private final class StartWatcher implements ActivityLifecycleCallbacks {
        private int started;

        @Override
        public void onActivityStarted(Activity activity) {
            if (started++ == 0 && isAppGoBackground) {
                isAppGoBackground = false;
                isColdStart = false;
                if (!(activity instanceof WelcomeActivity) && !(activity instanceof TempLunchActivity)) {
                    activity.startActivity(new Intent(activity, TempLunchActivity.class));
                }
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (--started == 0 && !activity.isChangingConfigurations()) {
                isAppGoBackground = true;
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
