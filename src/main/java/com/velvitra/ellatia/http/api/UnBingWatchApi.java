/*
 * Describes a request that sends the video id in the query string of its path rather than as a
 * separate parameter.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * 解除追剧
 */
public class UnBingWatchApi implements IRequestApi {

    private String videoId;

    @NonNull
    @Override
    public String getApi() {
        // videoId is appended without URL encoding; a null id puts the literal text null into the
        // path.
        return "/user/appChaseVideo/cancel?videoId="+videoId;
    }

    public UnBingWatchApi(String videoId){
        this.videoId = videoId;
    }

    public final static class Bean{

    }
}
