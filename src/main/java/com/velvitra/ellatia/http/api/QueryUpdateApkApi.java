package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/** Asks where the newest version's apk is downloaded from. */
public class QueryUpdateApkApi implements IRequestApi {

    @NonNull
    @Override
    public String getApi() {
        return "/base/appConfig/apkUrl";
    }

    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
