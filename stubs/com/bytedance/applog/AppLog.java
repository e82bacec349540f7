// Stand-in for the RangersAppLog analytics SDK, which no registry serves: it accepts the calls and does nothing further.
// No device is registered, so it has no device id.
package com.bytedance.applog;

public final class AppLog {
    private AppLog() {
    }

    public static String getDid() {
        return "";
    }
}
