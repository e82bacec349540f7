/*
 * An input-free request on a fixed path; DataBean has no fields, so it exposes nothing from the
 * reply.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class SignoutApi implements IRequestApi {

    @NonNull
    @Override
    public String getApi() {
        return "/user/account_logout";
    }

    public final static class DataBean {
    }

}
