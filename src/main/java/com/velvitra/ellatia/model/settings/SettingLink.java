/*
 * Settings web links, each pairing a URL with a title string; both are fixed when the enum is
 * first initialised.
 */
package com.velvitra.ellatia.model.settings;

import app.config.AgreementUrls;
import app.storage.CloudPrefs;

import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.utils.ResourceUtils;

import org.json.JSONObject;

public enum SettingLink {
    OnlineEarningRules(getRuleUrl(), R.string.u0),
    Agreement(AgreementUrls.getAgreementUrl(), R.string.q0);

    public String url;
    public String title;

    SettingLink(String url, int titleId) {
        this.url = url;
        this.title = ResourceUtils.getString2(titleId);
    }

    /**
     * Builds the rules URL from "activityCenterUrl" in the cached activities JSON plus
     * "rule.html". If the JSON is absent, fails to parse or lacks the key, the result is only
     * "rule.html". It runs once, when OnlineEarningRules is constructed.
     */
    public static String getRuleUrl() {
        String activitiesStr = CloudPrefs.getString3(MyApplication.getInstance(), "GlobalServiceActivities");
        String eventUrl = "";
        if (activitiesStr != null) {
            try {
                JSONObject activitiesJsonObj = new JSONObject(activitiesStr);
                eventUrl = activitiesJsonObj.getString("activityCenterUrl");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return eventUrl + "rule.html";
    }
}
