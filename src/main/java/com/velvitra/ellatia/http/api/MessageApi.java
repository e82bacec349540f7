/*
 * Requests the user's message count from "/user/message/count", sending no parameters and
 * declaring no response shape.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class MessageApi implements IRequestApi {
    @NonNull
    @Override
    public String getApi() {
        return "/user/message/count";
    }

}
