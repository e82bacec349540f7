/*
 * Reads config JSON strings cached in CloudPrefs under fixed keys and turns each into a bean with
 * JsonUtils.parseObject. Each getter returns null when its stored string is null or empty, so
 * callers must handle a config that has not been saved yet. The getters share no state and can be
 * called in any order.
 */
package com.velvitra.ellatia.utils;

import android.text.TextUtils;

import app.storage.CloudPrefs;

import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.http.bean.AppBeianInfoBean;
import com.velvitra.ellatia.http.bean.AppScoreCommentBean;
import com.velvitra.ellatia.http.bean.TeenagerConfigBean;
import com.velvitra.ellatia.http.bean.WithdrawConfigBean;

public class AppConfigCache {
    public static AppBeianInfoBean getBeianInfo() {
        // The key "global_config" maps to AppBeianInfoBean here, so the bean type and the stored
        // key must change together.
        String res = CloudPrefs.getString3(MyApplication.context, "global_config");
        if (TextUtils.isEmpty(res)) return null;
        return JsonUtils.parseObject(res, AppBeianInfoBean.class);
    }

    public static TeenagerConfigBean getTeenagerConfig() {
        String res = CloudPrefs.getString3(MyApplication.context, "teenagerConfig");
        if (TextUtils.isEmpty(res)) return null;
        return JsonUtils.parseObject(res, TeenagerConfigBean.class);
    }

    public static WithdrawConfigBean getWithdrawConfig() {
        String res = CloudPrefs.getString3(MyApplication.context, "withdrawConfig");
        if (TextUtils.isEmpty(res)) return null;
        return JsonUtils.parseObject(res, WithdrawConfigBean.class);
    }
    public static AppScoreCommentBean getAppScoreComment() {
        String res = CloudPrefs.getString3(MyApplication.context, "appComment");
        if (TextUtils.isEmpty(res)) return null;
        return JsonUtils.parseObject(res, AppScoreCommentBean.class);
    }
}
