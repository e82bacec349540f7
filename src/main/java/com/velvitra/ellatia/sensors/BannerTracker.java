/*
 * Turns banner (operation slot popup) click and exposure data into analytics events. Each method
 * fills a JSONObject with e_ prefixed keys, logs its JSON form through logBanner, then passes it
 * to SensorEventCache.trackEvent under the name BannerClick or BannerExp. The two plain methods
 * read campaign, slot and strategy fields from an AllUnlockStatusApi BackPopSecond bean. The two
 * Detail methods take the same values as separate strings and also send e_activity_type. A
 * JSONException while building is caught and printed, and no event goes out for that call.
 */
package com.velvitra.ellatia.sensors;


import android.util.Log;

import com.velvitra.ellatia.http.api.AllUnlockStatusApi;

import org.json.JSONException;
import org.json.JSONObject;
import com.velvitra.ellatia.utils.JsonUtils;

/**
 * Builds banner click and exposure events and sends them through SensorEventCache. JSON errors are
 * only printed, not logged under a tag.
 */
public class BannerTracker {
    //bannerClick
    public static void trackBannerClick(String e_ele_name, String e_book_id, String e_book_name,
                                        AllUnlockStatusApi.Bean.BackPopSecond backPopSecond) {
        // backPopSecond must be non-null: its fields are read directly and only JSONException is
        // caught, so a null bean throws out of this method. With Android's JSONObject, a null
        // field value removes its key instead of storing JSON null, so missing bean fields are
        // simply absent from the event.
        try {
            JSONObject properties = new JSONObject();
            properties.put("e_ele_name", e_ele_name);
            properties.put("e_activity_id", backPopSecond.activityId);
            properties.put("e_activity_name", backPopSecond.backendActivityName);
            properties.put("e_book_id", e_book_id);
            properties.put("e_book_name", e_book_name);
            properties.put("e_otype_id", backPopSecond.configId);
            properties.put("e_otype_name", backPopSecond.configName);
            properties.put("e_otype_stype", backPopSecond.positionType);
            properties.put("e_otype_pos", backPopSecond.positionName);
            properties.put("e_tactics_group_id", backPopSecond.groupId);
            properties.put("e_tactics_group_name", backPopSecond.groupName);
            properties.put("e_tactics_id", backPopSecond.strategyId);
            properties.put("e_tactics_name", backPopSecond.strategyName);
            // Logging comes before trackEvent, so the logcat line shows exactly the properties
            // handed to the cache.
            logBanner(JsonUtils.toJson(properties));
            SensorEventCache.trackEvent("BannerClick", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //bannerExp
    public static void trackBannerExposure(String e_book_id, String e_book_name,
                                           AllUnlockStatusApi.Bean.BackPopSecond backPopSecond) {
        // Same keys as trackBannerClick except e_ele_name, built from the same bean fields in the
        // same order.
        try {
            JSONObject properties = new JSONObject();
            properties.put("e_activity_id", backPopSecond.activityId);
            properties.put("e_activity_name", backPopSecond.backendActivityName);
            properties.put("e_book_id", e_book_id);
            properties.put("e_book_name", e_book_name);
            properties.put("e_otype_id", backPopSecond.configId);
            properties.put("e_otype_name", backPopSecond.configName);
            properties.put("e_otype_stype", backPopSecond.positionType);
            properties.put("e_otype_pos", backPopSecond.positionName);
            properties.put("e_tactics_group_id", backPopSecond.groupId);
            properties.put("e_tactics_group_name", backPopSecond.groupName);
            properties.put("e_tactics_id", backPopSecond.strategyId);
            properties.put("e_tactics_name", backPopSecond.strategyName);

            logBanner(JsonUtils.toJson(properties));
            // Sent as BannerExp, the same event name that trackBannerExposureDetail uses, so both
            // forms arrive as one event type.
            SensorEventCache.trackEvent("BannerExp", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * All four track methods log here before sending, under one fixed tag at info level, so
     * filtering logcat by that tag shows every banner event built in this class.
     */
    public static void logBanner(String  info){
            Log.i("运营位弹窗埋点",info);
    }

    //bannerExp
    public static void trackBannerExposureDetail(String  e_activity_id,
                                                 String e_activity_name,
                                                 String  e_activity_type,
                                                 String e_book_id ,
                                                 String e_book_name,
                                                 String e_otype_id,
                                                 String e_otype_name,
                                                 String e_otype_stype,
                                                 String e_otype_pos,
                                                 String e_tactics_group_id,
                                                 String e_tactics_group_name,
                                                 String e_tactics_id,
                                                 String e_tactics_name) {
        // Unlike the bean-based methods, every value here comes in as a caller string, and
        // e_activity_type is added. A null argument leaves that key out of the event.
        try {
            JSONObject properties = new JSONObject();
             properties.put("e_activity_id",e_activity_id);
            properties.put("e_activity_name",e_activity_name);
            properties.put("e_activity_type", e_activity_type);
            properties.put("e_book_id",e_book_id);
            properties.put("e_book_name",e_book_name);
            properties.put("e_otype_id",e_otype_id);
            properties.put("e_otype_name",e_otype_name);
            // The position type is stored under the key e_stype here, while trackBannerClick and
            // trackBannerExposure store it under e_otype_stype, so readers of the two event forms
            // find it under different keys.
            properties.put("e_stype",e_otype_stype);
            properties.put("e_otype_pos",e_otype_pos);
            properties.put("e_tactics_group_id",e_tactics_group_id);
            properties.put("e_tactics_group_name",e_tactics_group_name);
            properties.put("e_tactics_id",e_tactics_id);
            properties.put("e_tactics_name",e_tactics_name);
            logBanner(JsonUtils.toJson(properties));
            SensorEventCache.trackEvent("BannerExp", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Click counterpart of trackBannerExposureDetail: the same thirteen properties plus
     * e_ele_name, sent as BannerClick. Every parameter is a String, so the compiler cannot catch
     * swapped arguments. e_ele_name is the last parameter here but the first in trackBannerClick.
     */
    public static void trackBannerClickDetail(String  e_activity_id,
                                                 String e_activity_name,
                                                 String  e_activity_type,
                                                 String e_book_id ,
                                                 String e_book_name,
                                                 String e_otype_id,
                                                 String e_otype_name,
                                                 String e_otype_stype,
                                                 String e_otype_pos,
                                                 String e_tactics_group_id,
                                                 String e_tactics_group_name,
                                                 String e_tactics_id,
                                                 String e_tactics_name,
                                              String e_ele_name) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("e_activity_id",e_activity_id);
            properties.put("e_activity_name",e_activity_name);
            properties.put("e_activity_type", e_activity_type);
            properties.put("e_book_id",e_book_id);
            properties.put("e_book_name",e_book_name);
            properties.put("e_otype_id",e_otype_id);
            properties.put("e_otype_name",e_otype_name);
            properties.put("e_stype",e_otype_stype);
            properties.put("e_otype_pos",e_otype_pos);
            properties.put("e_tactics_group_id",e_tactics_group_id);
            properties.put("e_tactics_group_name",e_tactics_group_name);
            properties.put("e_tactics_id",e_tactics_id);
            properties.put("e_tactics_name",e_tactics_name);
            properties.put("e_ele_name",e_ele_name);
            logBanner(JsonUtils.toJson(properties));
            SensorEventCache.trackEvent("BannerClick", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
