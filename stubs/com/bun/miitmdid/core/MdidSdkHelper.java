// Stand-in for the MSA OAID SDK (miitmdid), which no registry serves: it reports that this device
// does not support OAID, as such a device does.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public final class MdidSdkHelper {
    /** The SDK's return codes of InitSdk that the stand-in can give. */
    static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;
    static final int INIT_ERROR_CERT_ERROR = 1008616;

    private static boolean certInit;

    private MdidSdkHelper() {
    }

    public static boolean InitCert(Context context, String cert) {
        certInit = cert != null && !cert.trim().isEmpty();
        return certInit;
    }

    public static void setGlobalTimeout(long timeoutMs) {
    }

    /** No id provider on this device: the answer comes back at once, as a code, and not to the listener. */
    public static int InitSdk(Context context, boolean logOn, boolean getGAID, boolean getOAID, boolean getVAID,
                              IIdentifierListener listener) {
        return certInit ? INIT_ERROR_DEVICE_NOSUPPORT : INIT_ERROR_CERT_ERROR;
    }
}
