// Stand-in for Xiaomi MiPush push, which no registry serves: registration succeeds without a token; nothing is delivered.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public final class MiPushClient {
    private MiPushClient() {
    }

    public static void registerPush(Context context, String appId, String appKey) {
    }

    /** No registration id: none is ever issued here. */
    public static String getRegId(Context context) {
        return null;
    }

    /** Whether the device's own MIUI push service should be used: this device has none. */
    public static boolean c0(Context context) {
        return false;
    }
}
