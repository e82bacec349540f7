/*
 * Keeps one lazily created instance and, for an OkHttp response, takes the encoded path of the
 * request that produced it and compares it with the path returned by UserinformationApi.getApi().
 */
package com.velvitra.ellatia.sensors;

import android.text.TextUtils;

import com.velvitra.ellatia.http.api.UserinformationApi;

import okhttp3.Response;

/**
 * 用户信息接口响应检查
 */
public class UserInfoResponseChecker {

    public static UserInfoResponseChecker instance;

    public static UserInfoResponseChecker getInstance() {
        if(instance == null) {
            instance = new UserInfoResponseChecker();
        }
        return instance;
    }

    public void checkUserInfoResponse(Response response, String bodyString) {

        String path = response.request().url().encodedPath();
        UserinformationApi userinformationApi = new UserinformationApi();
        boolean equals = TextUtils.equals(path, userinformationApi.getApi());

    }
}
