/*
 * Builds a request that reports a click on the push identified by taskId to the click-count
 * endpoint.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class PushClickApi implements IRequestApi {

    private long taskId;

    @Override
    public @NonNull String getApi() {
        return "/user/addPushClickNum";
    }

    public PushClickApi(long taskId) {
        this.taskId = taskId;
    }

    public class Bean {
    }
}
