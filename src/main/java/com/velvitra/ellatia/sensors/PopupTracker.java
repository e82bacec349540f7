/*
 * Reports sign-in popup clicks and exposures to analytics under the BannerClick and BannerExp
 * event names that BannerReporter also uses. Each method copies its arguments into a JSONObject,
 * fixes e_otype_pos to the sign-in popup label, sends it through SensorEventCache and then writes
 * the same payload to a debug log.
 */
package com.velvitra.ellatia.sensors;


import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;
import com.velvitra.ellatia.utils.JsonUtils;

public class PopupTracker {

    /**
     * The click payload equals the exposure payload plus e_ele_name.
     */
    public static void reportSignInClick(String e_ele_name, String e_book_id, String e_book_name, String e_otype_id, String e_otype_name,
                                  String e_pop_name, String e_recommend_type, String e_tactics_group_id, String e_tactics_group_name,
                                  String e_tactics_id, String e_tactics_name, String e_ad_id, String e_ad_name) {
        JSONObject jsonObject = new JSONObject();
        // A JSONException only prints its stack trace, so the event is neither tracked nor logged
        // and the caller is not told.
        try {
            jsonObject.put("e_ele_name", e_ele_name);
            jsonObject.put("e_book_id", e_book_id);
            jsonObject.put("e_book_name", e_book_name);
            jsonObject.put("e_otype_id", e_otype_id);
            jsonObject.put("e_otype_name", e_otype_name);
            jsonObject.put("e_pop_name", e_pop_name);
            // The position is fixed rather than passed in, which ties these events to the sign-in
            // popup whatever e_pop_name says.
            jsonObject.put("e_otype_pos", "签到弹窗");
            jsonObject.put("e_tactics_group_id", e_tactics_group_id);
            jsonObject.put("e_tactics_group_name", e_tactics_group_name);
            jsonObject.put("e_tactics_id", e_tactics_id);
            jsonObject.put("e_tactics_name", e_tactics_name);
            jsonObject.put("e_ad_id", e_ad_id);
            jsonObject.put("e_ad_name", e_ad_name);
            jsonObject.put("e_recommend_type", e_recommend_type);
            SensorEventCache.trackEvent("BannerClick", jsonObject);

            // Logged after tracking, so the debug line shows what was handed to SensorEventCache.
            logDebug(JsonUtils.toJsonString(jsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void reportSignInExposure(String e_book_id, String e_book_name, String e_otype_id, String e_otype_name, String e_pop_name,
                                     String e_recommend_type, String e_tactics_group_id, String e_tactics_group_name, String e_tactics_id,
                                     String e_tactics_name, String e_ad_id, String e_ad_name) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("e_book_id", e_book_id);
            jsonObject.put("e_book_name", e_book_name);
            jsonObject.put("e_otype_id", e_otype_id);
            jsonObject.put("e_otype_name", e_otype_name);
            jsonObject.put("e_pop_name", e_pop_name);
            jsonObject.put("e_otype_pos", "签到弹窗");
            jsonObject.put("e_tactics_group_id", e_tactics_group_id);
            jsonObject.put("e_tactics_group_name", e_tactics_group_name);
            jsonObject.put("e_tactics_id", e_tactics_id);
            jsonObject.put("e_tactics_name", e_tactics_name);
            jsonObject.put("e_ad_id", e_ad_id);
            jsonObject.put("e_ad_name", e_ad_name);
            jsonObject.put("e_recommend_type", e_recommend_type);
            // Exposure is tracked under BannerExp, the same name
            // BannerReporter.reportBannerExposure sends.
            SensorEventCache.trackEvent("BannerExp", jsonObject);

            logDebug(JsonUtils.toJsonString(jsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void logDebug(String message) {
        // Fixed Info tag shared by both reports, for filtering these payloads in logcat.
        Log.i("SA.神策 Debug", message);
    }

}
