// Stand-in for the Volcengine VOD player SDK entry (obfuscated name C6.VideoSdk in the app), which
// no registry serves: init asks the licence stand-in, which refuses (see LicenseManager).
package C6;

import D6.SdkConfig;

import com.pandora.ttlicense2.LicenseManager;

public final class VideoSdk {
    private VideoSdk() {
    }

    public static void init(SdkConfig config) {
        LicenseManager.addLicense(config.getLicenseUri(), null);
    }
}
