/*
 * Builds a request that registers a device for push delivery. getApi gives the endpoint path, and
 * the constructor fills the fields the HTTP library sends with the request. Bean has no fields.
 */
package com.velvitra.ellatia.http.api;

import push.DeviceType;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class PushAuthorizedDeviceApi implements IRequestApi {

    private String deviceCode;
    private String regId;
    private int msgSwitch;
    private String type;

    @NonNull
    @Override
    public String getApi() {
        return "/auth/device_authorize_push";
    }

    public PushAuthorizedDeviceApi(String deviceCode, String regId, boolean msgSwitch, DeviceType type) {
        this.deviceCode = deviceCode;
        this.regId = regId;
        // The switch is sent as an int, so true becomes 1 and false becomes 0.
        this.msgSwitch = msgSwitch ? 1 : 0;
        // Stores the value from DeviceType rather than the enum itself; a null type throws
        // NullPointerException here.
        this.type = type.getValue();
    }

    public static class Bean {
    }
}
