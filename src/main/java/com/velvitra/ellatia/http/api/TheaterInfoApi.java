/*
 * Describes a request with no parameters to a fixed endpoint path, which getApi returns to the
 * HTTP library.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * 剧场信息接口
 */
public class TheaterInfoApi implements IRequestApi {
    @NonNull
    @Override
    public String getApi() {
        return "/video/theater/info";
    }
}
