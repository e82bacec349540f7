package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/** Renews the session: the Authorization header's token is traded for a fresh one. */
public class TKRenewApi implements IRequestApi {

    @NonNull
    @Override
    public String getApi() {
        return "/auth/token_renew";
    }

    public static class Bean {
        private String token;

        public String getToken() {
            return token;
        }
    }
}
