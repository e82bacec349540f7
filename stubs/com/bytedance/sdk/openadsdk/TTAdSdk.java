// Stand-in for the Pangle (CSJ) ad SDK with GroMore mediation, which no registry serves: no network,
// no real ads. Init succeeds, loads answer on the main looper with ads whose view is a plain
// placeholder, and showing one calls the listeners in the SDK's order.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.mediation.IMediationPreloadRequestInfo;

import java.util.List;

public final class TTAdSdk {
    /** The error code of a start without a successful init. */
    static final int NOT_INITIALISED = 4000;

    private static Context appContext;
    private static boolean initSuccess;
    private static final TTAdManager AD_MANAGER = new TTAdManager();
    private static final MediationManager MEDIATION_MANAGER = new MediationManager();

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    /** The mediation entry of the SDK: preloading is accepted and does nothing here. */
    public static final class MediationManager {
        public void preload(Activity activity, List<IMediationPreloadRequestInfo> requests, int parallelNum, int requestIntervalS) {
        }
    }

    private TTAdSdk() {
    }

    public static boolean init(Context context, TTAdConfig config) {
        if (context == null) return false;
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return true;
    }

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        boolean accepted = init(context, config);
        mainHandler().post(() -> {
            initSuccess = accepted;
            if (callback == null) return;
            if (accepted) callback.success();
            else callback.fail(NOT_INITIALISED, "no context");
        });
    }

    public static void start(Callback callback) {
        mainHandler().post(() -> {
            if (appContext == null) {
                if (callback != null) callback.fail(NOT_INITIALISED, "TTAdSdk.init was not called");
                return;
            }
            initSuccess = true;
            if (callback != null) callback.success();
        });
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static boolean isSdkReady() {
        return initSuccess;
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }

    public static MediationManager getMediationManager() {
        return MEDIATION_MANAGER;
    }

    static Handler mainHandler() {
        return new Handler(Looper.getMainLooper());
    }
}
