/*
 * Describes a request to the device-authorization path, carrying a device code and push ID given
 * at construction. getApi returns that path relative to the configured server.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class AuthorizedEquipmentApi implements IRequestApi{
    private String deviceCode;
    private String devicePushId;

    public AuthorizedEquipmentApi(String deviceCode,String devicePushId){
        this.deviceCode=deviceCode;
        this.devicePushId=devicePushId;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/auth/device_authorize";
    }


    public final static class Bean{;
    }
}
