// Stand-in for the Pangle (CSJ) ad SDK with GroMore mediation, which no registry serves: no network,
// no real ads. Init succeeds, loads answer on the main looper with ads whose view is a plain
// placeholder, and showing one calls the listeners in the SDK's order.
package com.bytedance.sdk.openadsdk.mediation.manager;

/** The mediation view of one ad: one network, so its shown and best eCPM are the same. */
public class MediationBaseManager {
    private final MediationAdEcpmInfo ecpmInfo;
    private final Runnable onDestroy;
    private boolean destroyed;

    public MediationBaseManager(MediationAdEcpmInfo ecpmInfo, Runnable onDestroy) {
        this.ecpmInfo = ecpmInfo;
        this.onDestroy = onDestroy;
    }

    public MediationAdEcpmInfo getShowEcpm() {
        return ecpmInfo;
    }

    public MediationAdEcpmInfo getBestEcpm() {
        return ecpmInfo;
    }

    public boolean isReady() {
        return !destroyed;
    }

    public void destroy() {
        if (destroyed) return;
        destroyed = true;
        onDestroy.run();
    }
}
