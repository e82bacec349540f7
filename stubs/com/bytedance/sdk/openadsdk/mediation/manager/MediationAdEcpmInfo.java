// Stand-in for the Pangle (CSJ) ad SDK with GroMore mediation, which no registry serves: no network,
// no real ads. Init succeeds, loads answer on the main looper with ads whose view is a plain
// placeholder, and showing one calls the listeners in the SDK's order.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationAdEcpmInfo {
    private final String sdkName;
    private final String slotId;
    private final String ecpm;
    private final String requestId;

    public MediationAdEcpmInfo(String sdkName, String slotId, String ecpm, String requestId) {
        this.sdkName = sdkName;
        this.slotId = slotId;
        this.ecpm = ecpm;
        this.requestId = requestId;
    }

    public String getSdkName() {
        return sdkName;
    }

    public String getSlotId() {
        return slotId;
    }

    public String getEcpm() {
        return ecpm;
    }

    public String getRequestId() {
        return requestId;
    }
}
