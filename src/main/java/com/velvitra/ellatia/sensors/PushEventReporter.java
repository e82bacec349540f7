/*
 * Reports notification events to SensorEventCache: taps and displays of the continue-playback
 * notification, whose body text is read from VideoContinueNotifyService.currentTitle, and taps on
 * push messages described by the caller. The continue-playback methods do nothing while that title
 * is empty, then work out the phone maker from RomUtils checks and isHonorDevice before building
 * the JSON. Any JSONException is printed and that event is dropped.
 */
package com.velvitra.ellatia.sensors;


import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.RomUtils;
import com.velvitra.ellatia.service.notify.VideoContinueNotifyService;

import org.json.JSONException;
import org.json.JSONObject;

import push.DeviceType;
import com.velvitra.ellatia.utils.JsonUtils;

/**
 * 推送通知事件上报工具
 */
public class PushEventReporter {
    public static void reportContinuePlayClick() {
        // An empty or null title means there is no notification content, so neither a log line nor
        // an event is produced.
        if(TextUtils.isEmpty(VideoContinueNotifyService.currentTitle)) {
            return;
        }
        EpisodeTracker.logPlayer("====click神策继续播放组件: " +VideoContinueNotifyService.currentTitle);

        // The checks run in sequence and a later match overrides an earlier one, so the Honor
        // check has the final say: a device RomUtils reports as Huawei whose brand contains
        // "honor" ends up as HONOR. No match leaves OTHERS.
        DeviceType type = DeviceType.OTHERS;
        if(RomUtils.isVivo()) type = DeviceType.VIVO;
        if(RomUtils.isOppo()) type = DeviceType.OPPO;
        if(RomUtils.isHuawei()) type = DeviceType.HUAWEI;
        if(RomUtils.isXiaomi()) type = DeviceType.XIAOMI;
        if(isHonorDevice()) type = DeviceType.HONOR;
        try {
            JSONObject json = new JSONObject();
            json.put("e_push_title",  "继续播放组件");
            json.put("e_push_body", VideoContinueNotifyService.currentTitle);
            json.put("e_manufacturers", type.getManufacturer());
            // Tracked under the same event name as reportPushClick, but with a fixed title and no
            // push id.
            SensorEventCache.trackEvent("PushClick", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public static void reportContinuePlayShow() {
        if(TextUtils.isEmpty(VideoContinueNotifyService.currentTitle)) {
            return;
        }
        EpisodeTracker.logPlayer("====show神策继续播放组件: " +VideoContinueNotifyService.currentTitle);

        DeviceType type = DeviceType.OTHERS;
        if(RomUtils.isVivo()) type = DeviceType.VIVO;
        if(RomUtils.isOppo()) type = DeviceType.OPPO;
        if(RomUtils.isHuawei()) type = DeviceType.HUAWEI;
        if(RomUtils.isXiaomi()) type = DeviceType.XIAOMI;
        if(isHonorDevice()) type = DeviceType.HONOR;
        try {
            JSONObject json = new JSONObject();
            // Only the display event carries e_push_success, always true here, and it is tracked
            // as LocalPush.
            json.put("e_push_success", true);
            json.put("e_push_title", "继续播放组件");
            json.put("e_push_body", VideoContinueNotifyService.currentTitle);
            json.put("e_manufacturers", type.getManufacturer());

            SensorEventCache.trackEvent("LocalPush", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static boolean isHonorDevice() {
        // Case-insensitive substring match on either field, so an upper-case value still matches
        // after lowercasing.
        String manufacturer = Build.MANUFACTURER.toLowerCase();
        String brand = Build.BRAND.toLowerCase();
        return manufacturer.contains("honor") || brand.contains("honor");
    }
    /**
     * 推送点击上报
     */
    public static void reportPushClick(DeviceType deviceType,
                                        String pushTitle, String pushContent,
                                        String pushType, String pushId) {
        try {
            JSONObject json = new JSONObject();
            json.put("e_push_title", pushTitle);
            json.put("e_push_body", pushContent);
            json.put("e_push_id", pushId);
            // deviceType must be non-null; a null here throws outside the JSONException catch.
            json.put("e_manufacturers", deviceType.getManufacturer());
            Log.i("PushClick", "pushClickEvent: " + JsonUtils.toJson(json));
            SensorEventCache.trackEvent("PushClick", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
