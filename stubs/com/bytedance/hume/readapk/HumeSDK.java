// Stand-in for the Hume SDK that reads the channel written into the APK's signing block, which no registry
// serves: this build's APK carries no channel there, so it reads none.
package com.bytedance.hume.readapk;

import android.content.Context;

public final class HumeSDK {
    private HumeSDK() {
    }

    public static String getChannel(Context context) {
        return "";
    }

    public static String getVersion() {
        return "";
    }
}
