/*
 * Reports exposure of system popups (push permission, album access, teen mode, user agreement and
 * privacy guide), each as a SysPushExp event told apart by e_popup_name. The first two send fixed
 * title text, the teen-mode popup sends only its name, and the last two take the title from the
 * caller. A JSONException is printed and that single event is skipped.
 */
package com.velvitra.ellatia.sensors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 系统弹窗曝光上报
 * 上报事件：SysPushExp（系统弹窗曝光）
 */
public class SystemPopupReporter {
    /**
     * 推送授权弹窗曝光
     */
    public static void reportPushPermissionExposure() {
        try {
            JSONObject json = new JSONObject();
            json.put("e_popup_name", "推送通知允许");
            json.put("e_title_content", "是否允许青禾发送通知");
            SensorEventCache.trackEvent("SysPushExp", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 相册授权弹窗曝光
     */
    public static void reportContactsPermissionExposure() {
        try {
            JSONObject json = new JSONObject();
            json.put("e_popup_name", "访问相册");
            json.put("e_title_content", "是否允许青禾访问招聘和视频");
            SensorEventCache.trackEvent("SysPushExp", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 青少年模式弹窗曝光
     */
    public static void reportTeenModeExposure() {
        try {
            JSONObject json = new JSONObject();
            json.put("e_popup_name", "青少年模式弹窗");
            // No e_title_content key is sent for this popup.
            SensorEventCache.trackEvent("SysPushExp", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 用户协议和隐私条款弹窗曝光
     *
     * @param titleContent 弹窗标题内容
     */
    public static void reportUserAgreementExposure(String titleContent) {
        try {
            JSONObject json = new JSONObject();
            json.put("e_popup_name", "用户协议和隐私条款");
            // A null titleContent makes put drop the key, so the event goes out with just the
            // popup name.
            json.put("e_title_content", titleContent);
            SensorEventCache.trackEvent("SysPushExp", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 个人信息保护引导弹窗曝光
     *
     * @param titleContent 弹窗标题内容
     */
    public static void reportPrivacyGuideExposure(String titleContent) {
        try {
            JSONObject json = new JSONObject();
            json.put("e_popup_name", "个人信息保护引导");
            json.put("e_title_content", titleContent);
            SensorEventCache.trackEvent("SysPushExp", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
