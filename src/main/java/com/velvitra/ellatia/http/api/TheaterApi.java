/*
 * Describes the request for a theater channel's video page. It carries the offset, the passback
 * value, and the column, theater and channel ids given to the constructor; no reply type is
 * declared here.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class TheaterApi implements IRequestApi {
    private int offset;
    private String passbackParam;
    private String columnId;
    private String theaterId;
    private String channelId;

    public TheaterApi(int offset, String passbackParam, String columnId, String theaterId, String channelId) {
        this.columnId = columnId;
        this.passbackParam = passbackParam;
        this.offset = offset;
        this.theaterId = theaterId;
        this.channelId = channelId;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/video/theater/channel/video";
    }


}
