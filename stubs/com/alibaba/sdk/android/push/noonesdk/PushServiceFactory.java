// Stand-in for Aliyun push, which no registry serves: registration succeeds without a token; nothing is delivered.
package com.alibaba.sdk.android.push.noonesdk;

public final class PushServiceFactory {
    private static final CloudPushService SERVICE = new CloudPushService();

    private PushServiceFactory() {
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }

    /** The push channel; it has registered no device, so it has no device id. */
    public static final class CloudPushService {
        public String getDeviceId() {
            return "";
        }
    }
}
