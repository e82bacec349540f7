// Stand-in for OPPO HeyTap push, which no registry serves: registration succeeds without a token; nothing is delivered.
package com.heytap.msp.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.heytap.msp.push.callback.ICallBackResultService;

public final class HeytapPushManager {
    /** The response code of a registration that succeeded. */
    static final int CODE_SUCCESS = 0;

    private static ICallBackResultService callback;

    private HeytapPushManager() {
    }

    public static void init(Context context, boolean debug) {
    }

    /** This device has no HeyTap push service. */
    public static boolean isSupportPush(Context context) {
        return false;
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        HeytapPushManager.callback = callback;
        getRegister();
    }

    public static void getRegister() {
        ICallBackResultService target = callback;
        if (target == null) return;
        new Handler(Looper.getMainLooper()).post(() -> target.onRegister(CODE_SUCCESS, null));
    }
}
