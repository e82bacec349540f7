/*
 * Helpers for login: a phone-number format check, two entry points that open one-key login or fall
 * back to LoginActivity, and saving the login result. saveLoginInfo writes the "isLogin" flag that
 * oneKeyLogin checks, along with the token, user id and name, and sets the Authorization header
 * for later requests.
 */
package com.velvitra.ellatia.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import app.storage.CloudPrefs;
import app.util2.ClickDebounce;
import ad.cache.AdConfigHelper;
import login.oneclick.OneKeyLoginManager;

import com.hjq.http.EasyConfig;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.http.api.LoginApi;
import com.velvitra.ellatia.sensors.PageViewTracker;
import com.velvitra.ellatia.ui.login.LoginActivity;

public class LoginUtils {

    public static boolean isPhoneNumber(String currentUserName) {
        if (TextUtils.isEmpty(currentUserName))
            return false;
        // Accepts exactly eleven digits with a leading 1; spaces, dashes or a country prefix fail.
        return currentUserName.matches("^1\\d{10}$");
    }

    /**
     * 一键登录的公共逻辑方法
     *
     * @param activity 当前Activity
     */
    public static void oneKeyLogin(Activity activity) {
        // Repeated taps in quick succession are dropped before any other work.
        if (ClickDebounce.isFastClick()) return;
        // saveLoginInfo stores "isLogin" under this key, so any non-empty value means a user is
        // logged in and the method does nothing.
        String currentUserName = (String) CloudPrefs.getValue(MyApplication.context, "isLogin", "");
        if (!TextUtils.isEmpty(currentUserName)) return;
            boolean isInit = OneKeyLoginManager.getInstance().checkEnvironment();
            Log.d("LoginUtils", "一键登录环境检测：" + isInit);
            // prepare runs whatever the environment check returned, before the page or activity is
            // chosen.
            OneKeyLoginManager.getInstance().prepare();
            if (isInit) {
                OneKeyLoginManager.getInstance().showLoginPage(2000, true);
            } else {
                activity.startActivity(new Intent(activity, LoginActivity.class));
            }
    }

    /**
     * Unlike oneKeyLogin there is no debounce and no logged-in check here.
     */
    public static void loginFromAvatar(Activity activity, String title) {
        boolean isInit = OneKeyLoginManager.getInstance().checkEnvironment();
        Log.d("LoginUtils", "一键登录环境检测：" + isInit);
        OneKeyLoginManager.getInstance().prepare();
        if (isInit) {
            OneKeyLoginManager.getInstance().showLoginPage(2000, true);
        } else {
            activity.startActivity(new Intent(activity, LoginActivity.class));
        }
        // The page view is reported only for the avatar entry, after the login UI has been
        // launched.
        if ("头像".equals(title)){
            PageViewTracker.reportDefaultPageView("登录页");}
    }

    /**
     * 保存登录信息
     */
    public static void saveLoginInfo(LoginApi.DataBean dataBean){
        // This value makes oneKeyLogin return early from now on.
        CloudPrefs.putValue(MyApplication.getInstance(), "isLogin", "isLogin");
        CloudPrefs.putValue(MyApplication.getInstance(), "token",
                "Bearer " + dataBean.getToken());
        CloudPrefs.putValue(MyApplication.getInstance(), WelfareConfig.WithdrawAccountKey, dataBean.getLoginUser().getWithdrawAccountId());
        // The same "Bearer " string stored above becomes a default header, so later requests carry
        // it without reading prefs.
        EasyConfig.getInstance().addHeader("Authorization", "Bearer " + dataBean.getToken());
        String name = dataBean.getLoginUser().getNickname();
        CloudPrefs.putString(MyApplication.getInstance(), "userId", dataBean.getLoginUser().getUserId());
        CloudPrefs.putString(MyApplication.getInstance(), "userprofileName", name);
        // Clears the records kept under the new user id through AdConfigHelper.
        AdConfigHelper.clearShownRecords(dataBean.getLoginUser().getUserId());
    }
}
