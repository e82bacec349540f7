/*
 * Builds the visitor-login request from device and app details. The six-argument constructor
 * delegates to the seven-argument one, which fills every field and also reads the brand from
 * DeviceInfo. Brand therefore never comes from the caller.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.velvitra.ellatia.utils.DeviceInfo;

public class TouristLoginApi implements IRequestApi {
    private String deviceCode; //设备号
    private String deviceId;
    private String model;      //设备型号
    private String os;         //android/ios
    private String osVer;      //操作系统版本号
    private String appVer;     //app版本号
    private String brand;      //设备品牌
    /**
     * Set only by the constructors; no getter or setter exposes it.
     */
    private long   installTime;

    @NonNull
    @Override
    public String getApi() {
        return "/auth/visitor_login";
    }

    /** The form the older screens call: the install time is read from DeviceInfo. */
    public TouristLoginApi(String deviceCode, String deviceId, String model, String os, String osVer, String appVer){
        // Delegating keeps all field assignments in the one constructor below, so both forms fill
        // the same fields the same way.
        this(deviceCode, deviceId, model, os, osVer, appVer, DeviceInfo.getFirstInstallTime());
    }

    public TouristLoginApi(String deviceCode, String deviceId, String model, String os, String osVer, String appVer,long installTime){
        this.deviceCode = deviceCode;
        this.deviceId = deviceId;
        this.model = model;
        this.os = os;
        this.osVer = osVer;
        this.appVer = appVer;
        this.installTime = installTime;
        // Taken from DeviceInfo rather than from a parameter, and no setter exists, so callers
        // cannot override the brand.
        this.brand = DeviceInfo.getBrand();
    }

    public String getAppVer() {
        return appVer;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getModel() {
        return model;
    }

    public String getOs() {
        return os;
    }

    public String getOsVer() {
        return osVer;
    }

    /**
     * Setters let fields change after construction, but installTime and brand have none and keep
     * the values the constructor gave them.
     */
    public void setAppVer(String appVer) {
        this.appVer = appVer;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setOsVer(String osVer) {
        this.osVer = osVer;
    }
}
