/*
 * Account-removal request with no parameters; DataBean is an empty placeholder for the reply.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class DeleteAccountApi implements IRequestApi {

    @Override
    public @NonNull String getApi() {
        return "/auth/account_remove";
    }


    public static class DataBean {

    }
}
