/*
 * Turns operation-slot (banner) data from four different sources into one ActivityConfig shape and
 * reports exposure and click events for it through SensorEventCache. Each public report method
 * null-checks its source, converts it with fromPayment, fromActivity, fromAdConfig or
 * toBannerInfo, sets the element label for clicks, and hands off to sendBannerExposure or
 * sendBannerClick. Those two build the shared property set with buildEventJson, log it, drop the
 * event when both slot id and slot name are empty, and otherwise track it as BannerExp or
 * BannerClick. Nothing is kept between calls; every method is static.
 */
package com.velvitra.ellatia.sensors;


import android.text.TextUtils;
import android.util.Log;

import com.velvitra.ellatia.http.api.AdConfigApi;
import com.velvitra.ellatia.http.api.QueryActivityApi;
import com.velvitra.ellatia.http.bean.PaymentBean;
import com.velvitra.ellatia.sensors.bean.ActivityConfig;
import com.velvitra.ellatia.sensors.bean.AdInfo;

import org.json.JSONException;
import org.json.JSONObject;
import com.velvitra.ellatia.utils.JsonUtils;

/**
 * 神策运营位事件上报工具
 */
public class BannerEventReporter {


    /**
     * Maps cfg onto the event property keys; cfg must be non-null, which every caller checks
     * first. Book id, book name and position type pass through emptyToNull, so an empty string
     * becomes null and org.json's put then leaves that key out of the object; the other fields are
     * put as they are.
     */
    public static JSONObject buildEventJson(ActivityConfig cfg, String id, String name)
            throws JSONException {
        JSONObject json = new JSONObject();
        json.put("e_book_id", emptyToNull(id));
        json.put("e_book_name", emptyToNull(name));
        json.put("e_activity_id", cfg.activityId);
        json.put("e_activity_name", cfg.receptionActivityName);
        json.put("e_otype_id", cfg.configId);
        json.put("e_otype_name", cfg.configName);
        json.put("e_otype_stype", emptyToNull(cfg.positionType));
        json.put("e_otype_pos", cfg.positionName);

        // 策略字段：优先使用 strategy 对象，其次使用顶层字段
        ActivityConfig.Strategy strategy = cfg.strategy;
        // A non-null nested strategy wins for all four tactic keys, even where its own values are
        // null; the top-level group and strategy fields are read only when cfg.strategy is null.
        // The converters in this class assign only those top-level fields.
        if (strategy != null) {
            json.put("e_tactics_group_id", strategy.groupId);
            json.put("e_tactics_group_name", cfg.strategy.groupName);
            json.put("e_tactics_id", strategy.strategyId);
            json.put("e_tactics_name", cfg.strategy.strategyName);
        } else {
            json.put("e_tactics_group_id", cfg.groupId);
            json.put("e_tactics_group_name", cfg.groupName);
            json.put("e_tactics_id", cfg.strategyId);
            json.put("e_tactics_name", cfg.strategyName);
        }
        return json;
    }

    // ==================== 运营位曝光 ====================

    /**
     * 广告位信息曝光，缺少运营位标识或广告位时不上报
     *
     * @param info           广告位信息
     * @param id             短剧ID
     * @param name           短剧名称
     */
    public static void reportPositionExposure(AdInfo info, String id, String name) {
        // Both the slot id and the ad position must be non-empty; e_ad_position only gates the
        // report and is not copied into the converted config.
        if (info != null && !TextUtils.isEmpty(info.e_otype_id) && !TextUtils.isEmpty(info.e_ad_position)) {
            sendBannerExposure(toBannerInfo(info), id, name);
        } else {
            logBanner("运营位曝光数据为空,不上报：激励视频");
        }
    }

    /**
     * 支付数据运营位曝光
     */
    public static void reportPaymentExposure(PaymentBean banner, String id, String name) {
        // A null source is dropped silently, without the log line that the AdInfo variants write.
        if (banner == null) return;
        sendBannerExposure(fromPayment(banner), id, name);
    }

    /**
     * 活动运营位曝光（QueryActivityApi 数据）
     */
    public static void reportActivityExposure(QueryActivityApi.Bean activity, String id, String name) {
        if (activity == null) return;
        sendBannerExposure(fromActivity(activity), id, name);
    }

    /**
     * 广告配置曝光
     */
    public static void reportAdExposure(AdConfigApi.AdConfigBean.AdvertiseConfigVOListBean ad, String id, String name) {
        if (ad == null) return;
        sendBannerExposure(fromAdConfig(ad), id, name);
    }

    // ==================== 运营位点击 ====================

    /**
     * 广告位信息点击，缺少运营位标识或广告位时不上报
     *
     * @param info        广告位信息
     * @param id          短剧ID
     * @param name        短剧名称
     * @param isCloseButton 是否点击了关闭按钮（true→"关闭"，false→"点击跳转"）
     */
    public static void reportPositionClick(AdInfo info, String id, String name, boolean isCloseButton) {
        // Same gate as reportPositionExposure; the flag only picks the element label, e.g. true
        // gives "关闭" and false gives "点击跳转".
        if (info != null && !TextUtils.isEmpty(info.e_otype_id) && !TextUtils.isEmpty(info.e_ad_position)) {
            ActivityConfig cfg = toBannerInfo(info);
            cfg.e_ele_name = isCloseButton ? "关闭" : "点击跳转";
            sendBannerClick(cfg, id, name);
        } else {
            logBanner("运营位曝光数据为空,不上报：激励视频");
        }
    }

    /**
     * 支付数据运营位点击
     */
    public static void reportPaymentClick(PaymentBean banner, String id, String name, String eleName) {
        if (banner == null) return;
        ActivityConfig cfg = fromPayment(banner);
        cfg.e_ele_name = eleName;
        sendBannerClick(cfg, id, name);
    }

    /**
     * 活动运营位点击（QueryActivityApi 数据）
     */
    public static void reportActivityClick(QueryActivityApi.Bean activity, String eleName, String id, String name) {
        // Argument order differs here: eleName comes before the book id and name, unlike the other
        // click methods.
        if (activity == null) return;
        ActivityConfig cfg = fromActivity(activity);
        cfg.e_ele_name = eleName;
        sendBannerClick(cfg, id, name);
    }

    /**
     * 广告配置点击
     */
    public static void reportAdClick(AdConfigApi.AdConfigBean.AdvertiseConfigVOListBean ad, String id, String name, String eleName) {
        if (ad == null) return;
        ActivityConfig cfg = fromAdConfig(ad);
        cfg.e_ele_name = eleName;
        sendBannerClick(cfg, id, name);
    }

    public static void reportAdCloseOrJump(AdConfigApi.AdConfigBean.AdvertiseConfigVOListBean ad, String id, String name, boolean isClose) {
        String elementName = isClose ? "关闭" : "点击跳转";

        // Passes a fixed label through, so a null ad is handled by reportAdClick's own null check.
        reportAdClick(ad, id, name, elementName);
    }

    // ==================== 内部上报方法 ====================

    public static void sendBannerExposure(ActivityConfig cfg, String id, String name) {
        if (cfg == null) return;
        try {
            JSONObject json = buildEventJson(cfg, id, name);
            // Logged before the emptiness check, so suppressed events still show up in the log.
            // The check that follows skips the event only when slot id and slot name are both
            // empty; either one alone is enough to report.
            logBanner("运营位曝光：" + JsonUtils.toJson(json));

            // 如果运营位标识为空则不上报
            if (TextUtils.isEmpty(json.getString("e_otype_id"))
                && TextUtils.isEmpty(json.getString("e_otype_name"))) {
                logBanner("运营位曝光数据为空,不上报：");
                return;
            }

            // A JSONException from building or reading the object is printed and the event is not
            // sent.
            SensorEventCache.trackEvent("BannerExp", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void sendBannerClick(ActivityConfig cfg, String id, String name) {
        if (cfg == null) return;
        try {
            JSONObject json = buildEventJson(cfg, id, name);
            // Added after the shared properties, so only clicks carry the element label; a null
            // label leaves the key out.
            json.put("e_ele_name", cfg.e_ele_name);
            logBanner("运营位点击：" + JsonUtils.toJson(json));
            // 如果运营位标识为空则不上报
            if (TextUtils.isEmpty(json.getString("e_otype_id"))
                    && TextUtils.isEmpty(json.getString("e_otype_name"))) {
                logBanner("运营位曝光数据为空,不上报：");
                return;
            }

            // Same empty-slot rule and exception handling as the exposure path, only the event
            // name differs.
            SensorEventCache.trackEvent("BannerClick", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // ==================== 数据源转换 ====================

    public static ActivityConfig fromPayment(PaymentBean banner) {
        // banner must be non-null. Position id and name become the config id and name, while the
        // operation type and its display name fill positionType and positionName.
        ActivityConfig cfg = new ActivityConfig();
        cfg.activityId = banner.getActivityId();
        cfg.receptionActivityName = banner.getReceptionActivityName();
        cfg.configId = banner.getPositionId();
        cfg.configName = banner.getPositionName();
        cfg.positionType = banner.operationType;
        cfg.positionName = banner.operationTypeName;
        cfg.groupId = banner.getGroupId();
        cfg.groupName = banner.getGroupName();
        cfg.strategyId = banner.getStrategyId();
        cfg.strategyName = banner.getStrategyName();
        return cfg;
    }

    public static ActivityConfig fromActivity(QueryActivityApi.Bean activity) {
        ActivityConfig cfg = new ActivityConfig();
        cfg.activityId = activity.getActivityId();
        cfg.receptionActivityName = activity.receptionActivityName;
        cfg.configId = activity.getConfigId();
        cfg.configName = activity.configName;
        cfg.positionType = activity.positionType;
        cfg.groupId = activity.groupId;
        cfg.groupName = activity.groupName;
        cfg.strategyId = activity.strategyId;
        cfg.strategyName = activity.strategyName;
        cfg.positionName = activity.positionName;
        return cfg;
    }

    public static ActivityConfig fromAdConfig(AdConfigApi.AdConfigBean.AdvertiseConfigVOListBean ad) {
        // activityId and receptionActivityName are not set here; the ad position id and name fill
        // the slot keys, and the ad type and advertise name fill position type and name.
        ActivityConfig cfg = new ActivityConfig();
        cfg.configId = ad.getAdPositionId();
        cfg.configName = ad.getAdPositionName();
        cfg.positionType = ad.getAdCsjType();
        cfg.positionName = ad.getAdvertiseName();
        cfg.groupId = ad.getGroupId();
        cfg.groupName = ad.getGroupName();
        cfg.strategyId = ad.getStrategyId();
        cfg.strategyName = ad.getStrategyName();
        return cfg;
    }

    public static ActivityConfig toBannerInfo(AdInfo adInfo) {
        // adInfo must be non-null; both callers check it. The e_tactics_* fields feed the
        // top-level group and strategy fields.
        ActivityConfig cfg = new ActivityConfig();
        cfg.activityId = adInfo.activity_id;
        cfg.receptionActivityName = adInfo.activity_name;
        cfg.configId = adInfo.e_otype_id;
        cfg.configName = adInfo.config_name;
        cfg.positionName = adInfo.position_name;
        cfg.positionType = adInfo.position_type;
        cfg.groupId = adInfo.e_tactics_group_id;
        cfg.groupName = adInfo.e_tactics_group_name;
        cfg.strategyId = adInfo.e_tactics_id;
        cfg.strategyName = adInfo.e_tactics_name;

        return cfg;
    }

    // ==================== 工具方法 ====================

    /**
     * 空字符串转 null（用于需要null值的字段）
     */
    public static String emptyToNull(String v) {
        // Example: "" and null both give null, while "12" stays "12", so empty values are omitted
        // from the event rather than sent as empty strings.
        return (v != null && !v.isEmpty()) ? v : null;
    }

    public static void logBanner(String msg) {
        // All banner logs share one tag, so they can be filtered together.
        Log.i("运营位", msg);
    }


}
