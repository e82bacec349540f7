// Stand-in for the Volcengine VOD licence manager, which no registry serves: a licence-server
// stand-in that always refuses. Every licence check ends in the error callback.
package com.pandora.ttlicense2;

import android.os.Handler;
import android.os.Looper;

public final class LicenseManager {

    public interface Callback {
        void onLicenseLoadSuccess(String licenseUri, String licenseId);

        void onLicenseLoadError(String licenseUri, Exception e, boolean retryAble);

        void onLicenseLoadRetry(String licenseUri);

        void onLicenseUpdateSuccess(String licenseUri, String licenseId);

        void onLicenseUpdateError(String licenseUri, Exception e, boolean retryAble);

        void onLicenseUpdateRetry(String licenseUri);
    }

    private LicenseManager() {
    }

    /** Checks the licence at licenseUri: refused, always; the callback hears it on the main looper. */
    public static void addLicense(String licenseUri, Callback callback) {
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onLicenseLoadError(licenseUri, new Exception("licence refused: " + licenseUri), false));
    }
}
