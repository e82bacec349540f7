/*
 * Request to /user/app-comment-xmuri with no parameters; its Bean declares no fields.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class AppStoreXiaomiApi implements IRequestApi {
    @NonNull
    @Override
    public String getApi() {
        return "/user/app-comment-xmuri";
    }

    public static class Bean {

    }
}
