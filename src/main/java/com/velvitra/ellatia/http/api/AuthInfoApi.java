package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * The signed auth string that a platform's SDK ("alipay") needs to ask the user to authorise
 * binding their account for withdrawals.
 */
public class AuthInfoApi implements IRequestApi {
    private String platform;

    public AuthInfoApi(String platform) {
        this.platform = platform;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/user/user/withdraw/account/authInfo";
    }

    public final static class Bean {
        private String infoStr;

        public String getInfoStr() {
            return infoStr;
        }
    }
}
