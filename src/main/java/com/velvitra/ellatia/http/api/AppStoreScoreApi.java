package com.velvitra.ellatia.http.api;


import push.manager.PushNotifyManager;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import push.DeviceType;

public class AppStoreScoreApi implements IRequestApi {

    private String appStore;

    @NonNull
    @Override
    public String getApi() {
        return "/user/app-comment-v2";
    }

    public AppStoreScoreApi() {
        // Checks run in order and the first match wins. The isHonor() check comes before every f_2
        // check.
        if (PushNotifyManager.getInstance().isHonor()) {
            appStore = DeviceType.HONOR.getValue();
        } else if (com.blankj.utilcode.util.f_2.m()) {
            appStore = DeviceType.XIAOMI.getValue();
        } else if (com.blankj.utilcode.util.f_2.j()) {
            appStore = DeviceType.OPPO.getValue();
        } else if (com.blankj.utilcode.util.f_2.l()) {
            appStore = DeviceType.VIVO.getValue();
        } else if (com.blankj.utilcode.util.f_2.i()) {
            appStore = DeviceType.HUAWEI.getValue();
        } else {
            // Anything no check matches is reported as OTHERS.
            appStore = DeviceType.OTHERS.getValue();
        }
    }

}
