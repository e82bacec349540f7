package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/** Ends the session of the Authorization header's token. */
public class LogOutApi implements IRequestApi {

    @NonNull
    @Override
    public String getApi() {
        return "/user/account_logout";
    }

    public static class Bean {
    }
}
