// Stand-in for Huawei HMS push, which no registry serves: registration succeeds without a token; nothing is delivered.
package com.huawei.hms.push;

import android.content.Context;

public class HmsMessaging {
    private HmsMessaging() {
    }

    public static HmsMessaging getInstance(Context context) {
        return new HmsMessaging();
    }

    public void turnOnPush() {
    }

    public void setAutoInitEnabled(boolean enabled) {
    }
}
