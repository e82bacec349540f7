// Stand-in for the Volcengine VOD player environment, which no registry serves: init keeps the
// config and asks the licence stand-in, which refuses (see LicenseManager).
package com.pandora.common.env;

import com.pandora.common.env.config.Config;
import com.pandora.ttlicense2.LicenseManager;

public final class Env {
    private Env() {
    }

    public static void init(Config config) {
        LicenseManager.addLicense(config.getLicenseUri(), config.getLicenseCallback());
    }
}
