// Stand-in for the Baidu Mobads ad SDK's permission switches (a mediation network of the ad stand-in), which no registry serves: it accepts the calls and does nothing further.
package com.baidu.mobads.sdk.api;

public final class MobadsPermissionSettings {
    private MobadsPermissionSettings() {
    }

    public static void setPermissionAppList(boolean allow) {
    }

    public static void setPermissionAppUpdate(boolean allow) {
    }
}
