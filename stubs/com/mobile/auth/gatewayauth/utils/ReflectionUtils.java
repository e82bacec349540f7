// Stand-in for the Aliyun one-click number login SDK (gatewayauth), which no registry serves: it
// reports that this environment can't do one-click login, so the app falls back to its own login.
package com.mobile.auth.gatewayauth.utils;

import android.app.Activity;

public final class ReflectionUtils {
    private ReflectionUtils() {
    }

    /** The activity of the auth page on top; there is none, as the page never opens. */
    public static Activity getActivity() {
        return null;
    }
}
