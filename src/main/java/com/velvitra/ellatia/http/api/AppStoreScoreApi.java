/*
 * Builds the request to /user/app-comment-v2. The constructor picks the appStore value from the
 * device: the push manager's isHonor() check, then the RomUtils vendor checks, with
 * DeviceType.OTHERS as the fallback when none match.
 */
package com.velvitra.ellatia.http.api;


import com.blankj.utilcode.util.RomUtils;
import push.manager.PushNotifyManager;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import push.DeviceType;

public class AppStoreScoreApi implements IRequestApi {

    /**
     * Every branch of the constructor's if-chain assigns this field, so the constructor never
     * leaves it unassigned.
     */
    private String appStore;

    @NonNull
    @Override
    public String getApi() {
        return "/user/app-comment-v2";
    }

    public AppStoreScoreApi() {
        // Checks run in order and the first match wins. The isHonor() check comes before every RomUtils
        // check.
        if (PushNotifyManager.getInstance().isHonor()) {
            appStore = DeviceType.HONOR.getValue();
        } else if (RomUtils.isXiaomi()) {
            appStore = DeviceType.XIAOMI.getValue();
        } else if (RomUtils.isOppo()) {
            appStore = DeviceType.OPPO.getValue();
        } else if (RomUtils.isVivo()) {
            appStore = DeviceType.VIVO.getValue();
        } else if (RomUtils.isHuawei()) {
            appStore = DeviceType.HUAWEI.getValue();
        } else {
            appStore = DeviceType.OTHERS.getValue();
        }
    }

}
