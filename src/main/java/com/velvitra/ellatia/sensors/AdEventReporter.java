/*
 * Turns an AdInfo into analytics events for five ad stages: a failed request, a request, a
 * returned response, a view and a finished reward ad. Each static method copies a fixed set of
 * AdInfo fields into a JSONObject, using the field names as keys, and passes it to
 * SensorEventCache.trackEvent with that method's event name. The methods keep no state and need no
 * call order. When the AdInfo is null, or a JSONException occurs while building,
 * CrashReporter.reportWithUserId gets a map of the event name and an error text instead.
 */
package com.velvitra.ellatia.sensors;

import com.velvitra.ellatia.sensors.bean.AdInfo;

import java.util.HashMap;
import java.util.Map;

import app.util2.CrashReporter;
import org.json.JSONException;
import org.json.JSONObject;

/**
  * 广告相关埋点事件上报
  */
public class AdEventReporter {
    /**
     * 广告请求失败埋点
     * @param advertingInfo 广告信息实体类
     */
    public static void reportAdFail(AdInfo advertingInfo){
        // A null AdInfo sends nothing to SensorEventCache; the event name and the text
        // "advertingInfo=null" go to CrashReporter instead.
        if(advertingInfo==null){
            // The crash map holds only eventName and error, and eventName differs in each method,
            // so null reports from the five events can be told apart.
            Map<String,String> map=new HashMap<>();
            map.put("eventName","ad_fail");
            map.put("error","advertingInfo=null");
            CrashReporter.reportWithUserId(map);
            // The return is needed because every later line dereferences advertingInfo and would
            // throw NullPointerException.
            return;
        }
        // Under org.json rules, a put with a null object value removes the key rather than storing
        // it, so a null AdInfo field is left out of the event instead of being sent as null.
        JSONObject para = new JSONObject();
        try {
            // ad_fail sends the shared ad and tactics keys plus fail_sit and reason, and leaves
            // out the ad name, ad id and book keys that the other events send.
            para.put("e_ad_position",advertingInfo.e_ad_position);
            para.put("e_ad_reqid",advertingInfo.e_ad_reqid);
            para.put("e_ad_slot_id",advertingInfo.e_ad_slot_id);
            para.put("e_ad_type",advertingInfo.e_ad_type);
            para.put("e_ecpm",advertingInfo.e_ecpm);
            para.put("e_exad_chn_type",advertingInfo.e_exad_chn_type);
            para.put("e_tactics_group_id",advertingInfo.e_tactics_group_id);
            para.put("e_tactics_group_name",advertingInfo.e_tactics_group_name);
            para.put("e_tactics_id",advertingInfo.e_tactics_id);
            para.put("e_tactics_name",advertingInfo.e_tactics_name);
            para.put("e_otype_id",advertingInfo.e_otype_id);
            para.put("e_otype_name",advertingInfo.e_otype_name);
            para.put("device_id",advertingInfo.device_id);
            para.put("level1_active_channel_id",advertingInfo.level1_active_channel_id);
            para.put("fail_sit",advertingInfo.fail_sit);
            para.put("reason",advertingInfo.reason);
            // trackEvent comes after every put, so the event is sent only if all sixteen keys were
            // written; a JSONException from any put skips it and goes to the catch.
            SensorEventCache.trackEvent("ad_fail", para);
        } catch (JSONException e) {
            // The failure is printed and also sent to CrashReporter; e.getMessage() may be null,
            // and HashMap accepts null as a value.
            e.printStackTrace();
            Map<String,String> map=new HashMap<>();
            map.put("eventName","ad_fail");
            map.put("error",e.getMessage());
            CrashReporter.reportWithUserId(map);
        }
    }

    /**
     * 激励广告完整播放埋点
     * @param advertingInfo 广告信息实体类
     */
    public static void reportAdRewardFinish(AdInfo advertingInfo){
        // Same null guard as reportAdFail, tagged with ad_reward_finish.
        if(advertingInfo==null){
            Map<String,String> map=new HashMap<>();
            map.put("eventName","ad_reward_finish");
            map.put("error","advertingInfo=null");
            CrashReporter.reportWithUserId(map);
            return;
        }
        JSONObject para = new JSONObject();
        try {
            // The first fourteen keys match reportAdFail without fail_sit and reason; this event
            // adds e_ad_name, e_ad_id, e_book_id, e_book_name and e_otype_pos, nineteen keys in
            // all.
            para.put("e_ad_position",advertingInfo.e_ad_position);
            para.put("e_ad_reqid",advertingInfo.e_ad_reqid);
            para.put("e_ad_slot_id",advertingInfo.e_ad_slot_id);
            para.put("e_ad_type",advertingInfo.e_ad_type);
            para.put("e_ecpm",advertingInfo.e_ecpm);
            para.put("e_exad_chn_type",advertingInfo.e_exad_chn_type);
            para.put("e_tactics_group_id",advertingInfo.e_tactics_group_id);
            para.put("e_tactics_group_name",advertingInfo.e_tactics_group_name);
            para.put("e_tactics_id",advertingInfo.e_tactics_id);
            para.put("e_tactics_name",advertingInfo.e_tactics_name);
            para.put("e_otype_id",advertingInfo.e_otype_id);
            para.put("e_otype_name",advertingInfo.e_otype_name);
            para.put("device_id",advertingInfo.device_id);
            para.put("level1_active_channel_id",advertingInfo.level1_active_channel_id);
            para.put("e_ad_name",advertingInfo.e_ad_name);
            para.put("e_ad_id",advertingInfo.e_ad_id);
            para.put("e_book_id",advertingInfo.e_book_id);
            para.put("e_book_name",advertingInfo.e_book_name);
            para.put("e_otype_pos",advertingInfo.e_otype_pos);
            // The event name here is the same string used in both crash maps of this method, so a
            // null report, a build failure and a sent event all carry one name.
            SensorEventCache.trackEvent("ad_reward_finish", para);
        } catch (JSONException e) {
            e.printStackTrace();
            Map<String,String> map=new HashMap<>();
            map.put("eventName","ad_reward_finish");
            map.put("error",e.getMessage());
            CrashReporter.reportWithUserId(map);
        }
    }

    /**
     * 广告请求埋点
     * @param advertingInfo 广告信息实体类
     */
    public static void reportAdRequest(AdInfo advertingInfo){
        // The request event is named ADrequest with a lowercase r, unlike ADReturn and ADView, and
        // CrashReporter and SensorEventCache receive exactly this string.
        if(advertingInfo==null){
            Map<String,String> map=new HashMap<>();
            map.put("eventName","ADrequest");
            map.put("error","advertingInfo=null");
            CrashReporter.reportWithUserId(map);
            return;
        }
        JSONObject para = new JSONObject();
        try {
            // The request event has no e_ecpm or e_exad_chn_type, which the failure, reward,
            // return and view events include; otherwise its seventeen keys match
            // reportAdRewardFinish.
            para.put("e_ad_position",advertingInfo.e_ad_position);
            para.put("e_ad_reqid",advertingInfo.e_ad_reqid);
            para.put("e_ad_slot_id",advertingInfo.e_ad_slot_id);
            para.put("e_ad_type",advertingInfo.e_ad_type);
            para.put("e_tactics_group_id",advertingInfo.e_tactics_group_id);
            para.put("e_tactics_group_name",advertingInfo.e_tactics_group_name);
            para.put("e_tactics_id",advertingInfo.e_tactics_id);
            para.put("e_tactics_name",advertingInfo.e_tactics_name);
            para.put("e_otype_id",advertingInfo.e_otype_id);
            para.put("e_otype_name",advertingInfo.e_otype_name);
            para.put("device_id",advertingInfo.device_id);
            para.put("level1_active_channel_id",advertingInfo.level1_active_channel_id);
            para.put("e_ad_name",advertingInfo.e_ad_name);
            para.put("e_ad_id",advertingInfo.e_ad_id);
            para.put("e_book_id",advertingInfo.e_book_id);
            para.put("e_book_name",advertingInfo.e_book_name);
            para.put("e_otype_pos",advertingInfo.e_otype_pos);
            SensorEventCache.trackEvent("ADrequest", para);
        } catch (JSONException e) {
            e.printStackTrace();
            Map<String,String> map=new HashMap<>();
            map.put("eventName","ADrequest");
            map.put("error",e.getMessage());
            CrashReporter.reportWithUserId(map);
        }
    }

    /**
     * 广告请求返回
     * @param advertingInfo 广告信息实体类
     */
    public static void reportAdReturn(AdInfo advertingInfo){
        // Same null guard, tagged with ADReturn.
        if(advertingInfo==null){
            Map<String,String> map=new HashMap<>();
            map.put("eventName","ADReturn");
            map.put("error","advertingInfo=null");
            CrashReporter.reportWithUserId(map);
            return;
        }
        JSONObject para = new JSONObject();
        try {
            // ADReturn sends the nineteen reward keys plus e_ad_unique_id, twenty keys in all.
            para.put("e_ad_position",advertingInfo.e_ad_position);
            para.put("e_ad_reqid",advertingInfo.e_ad_reqid);
            para.put("e_ad_slot_id",advertingInfo.e_ad_slot_id);
            para.put("e_ad_type",advertingInfo.e_ad_type);
            para.put("e_ecpm",advertingInfo.e_ecpm);
            para.put("e_exad_chn_type",advertingInfo.e_exad_chn_type);
            para.put("e_tactics_group_id",advertingInfo.e_tactics_group_id);
            para.put("e_tactics_group_name",advertingInfo.e_tactics_group_name);
            para.put("e_tactics_id",advertingInfo.e_tactics_id);
            para.put("e_tactics_name",advertingInfo.e_tactics_name);
            para.put("e_otype_id",advertingInfo.e_otype_id);
            para.put("e_otype_name",advertingInfo.e_otype_name);
            para.put("device_id",advertingInfo.device_id);
            para.put("level1_active_channel_id",advertingInfo.level1_active_channel_id);
            para.put("e_ad_name",advertingInfo.e_ad_name);
            para.put("e_ad_id",advertingInfo.e_ad_id);
            para.put("e_book_id",advertingInfo.e_book_id);
            para.put("e_book_name",advertingInfo.e_book_name);
            para.put("e_otype_pos",advertingInfo.e_otype_pos);
            para.put("e_ad_unique_id",advertingInfo.e_ad_unique_id);
            SensorEventCache.trackEvent("ADReturn", para);
        } catch (JSONException e) {
            e.printStackTrace();
            Map<String,String> map=new HashMap<>();
            map.put("eventName","ADReturn");
            map.put("error",e.getMessage());
            CrashReporter.reportWithUserId(map);
        }
    }

    /**
     * 广告展示埋点
     * @param advertingInfo 广告信息实体类
     */
    public static void reportAdView(AdInfo advertingInfo){
        // Same null guard, tagged with ADView.
        if(advertingInfo==null){
            Map<String,String> map=new HashMap<>();
            map.put("eventName","ADView");
            map.put("error","advertingInfo=null");
            CrashReporter.reportWithUserId(map);
            return;
        }
        JSONObject para = new JSONObject();
        try {
            // The key set is identical to reportAdReturn, so return and view events built from one
            // AdInfo carry the same e_ad_reqid and e_ad_unique_id values.
            para.put("e_ad_position",advertingInfo.e_ad_position);
            para.put("e_ad_reqid",advertingInfo.e_ad_reqid);
            para.put("e_ad_slot_id",advertingInfo.e_ad_slot_id);
            para.put("e_ad_type",advertingInfo.e_ad_type);
            para.put("e_ecpm",advertingInfo.e_ecpm);
            para.put("e_exad_chn_type",advertingInfo.e_exad_chn_type);
            para.put("e_tactics_group_id",advertingInfo.e_tactics_group_id);
            para.put("e_tactics_group_name",advertingInfo.e_tactics_group_name);
            para.put("e_tactics_id",advertingInfo.e_tactics_id);
            para.put("e_tactics_name",advertingInfo.e_tactics_name);
            para.put("e_otype_id",advertingInfo.e_otype_id);
            para.put("e_otype_name",advertingInfo.e_otype_name);
            para.put("device_id",advertingInfo.device_id);
            para.put("level1_active_channel_id",advertingInfo.level1_active_channel_id);
            para.put("e_ad_name",advertingInfo.e_ad_name);
            para.put("e_ad_id",advertingInfo.e_ad_id);
            para.put("e_book_id",advertingInfo.e_book_id);
            para.put("e_book_name",advertingInfo.e_book_name);
            para.put("e_otype_pos",advertingInfo.e_otype_pos);
            para.put("e_ad_unique_id",advertingInfo.e_ad_unique_id);
            SensorEventCache.trackEvent("ADView", para);
        } catch (JSONException e) {
            // Same catch as the other methods: the exception is printed, then the ADView event
            // name and the exception message go to CrashReporter.
            e.printStackTrace();
            Map<String,String> map=new HashMap<>();
            map.put("eventName","ADView");
            map.put("error",e.getMessage());
            CrashReporter.reportWithUserId(map);
        }
    }

}
