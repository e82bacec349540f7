/*
 * Requests a refreshed set of dramas for one theater, channel and column, starting at offset.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class DramaWatchChangeApi implements IRequestApi {

    private String channelId;
    private String columnId;
    private String theaterId;

    private int offset;
    private int limit;

    /**
     * The three ids are adjacent Strings, so passing them out of order still compiles; limit is
     * not a parameter and keeps its default 0.
     */
    public DramaWatchChangeApi(int offset, String theaterId, String channelId, String columnId) {
        this.offset = offset;
        this.theaterId = theaterId;
        this.channelId = channelId;
        this.columnId = columnId;
    }

    @Override
    public @NonNull String getApi() {
        return "/video/theater/drama/refresh";
    }
}
