// Stand-in for the Tencent GDT ad SDK's global settings (a mediation network of the ad stand-in), which no registry serves: it accepts the calls and does nothing further.
package com.qq.e.comm.managers.setting;

import java.util.Map;

public final class GlobalSetting {
    private GlobalSetting() {
    }

    public static void setEnableCollectAppInstallStatus(boolean enable) {
    }

    public static void setConvOptimizeInfo(Map<String, Boolean> info) {
    }
}
