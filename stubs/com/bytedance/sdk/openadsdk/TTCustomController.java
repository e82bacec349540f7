// Stand-in for the Pangle (CSJ) ad SDK with GroMore mediation, which no registry serves: no network,
// no real ads. Init succeeds, loads answer on the main looper with ads whose view is a plain
// placeholder, and showing one calls the listeners in the SDK's order.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;

import java.util.Map;

/** The privacy switches that the app hands to the SDK; the stand-in reads none of them. */
public abstract class TTCustomController {
    public boolean isCanUseWifiState() {
        return true;
    }

    public boolean isCanUseWriteExternal() {
        return true;
    }

    public boolean isCanUseAndroidId() {
        return true;
    }

    public boolean isCanUsePermissionRecordAudio() {
        return true;
    }

    public boolean alist() {
        return true;
    }

    public String getDevOaid() {
        return null;
    }

    public String getAndroidId() {
        return null;
    }

    public String getMacAddress() {
        return null;
    }

    public Map<String, Object> userPrivacyConfig() {
        return null;
    }

    public MediationPrivacyConfig getMediationPrivacyConfig() {
        return null;
    }
}
