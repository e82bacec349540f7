/*
 * Request to /user/appChaseVideo/add carrying the one video id passed to the constructor; its Bean
 * has no fields.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class BingWatchApi implements IRequestApi {

    /**
     * 视频id
     */
    private String videoId;

    public BingWatchApi(String videoId) {
        this.videoId = videoId;
    }


    @NonNull
    @Override
    public String getApi() {
        return "/user/appChaseVideo/add";
    }

    public final static class Bean {

    }
}
