/*
 * Describes the request sent to the teenager-switch path, carrying the switch value, a password
 * and the device's Android ID. Its Bean holds no fields.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.velvitra.ellatia.utils.DeviceInfo;

public class TeenagerStatusApi implements IRequestApi {

    private String password;
    /**
     * Filled when the object is built, before the constructor body runs.
     */
    private String deviceCode = DeviceInfo.getAndroidId();
    private int teenagerSwitch;

    public TeenagerStatusApi(int teenagerSwitch, String password) {
        this.teenagerSwitch = teenagerSwitch;
        this.password = password;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/user/device-properties/teenager-switch";
    }

    public static final class Bean {

    }

}
