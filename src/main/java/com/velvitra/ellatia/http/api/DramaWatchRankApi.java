/*
 * Builds the request for a drama ranking list, identified by theater, channel and column ids that
 * are set once in the constructor and sent with the path from getApi.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 追剧排行榜
 */
public class DramaWatchRankApi implements IRequestApi {

    private String theaterId;
    private String channelId;
    private String columnId;

    public DramaWatchRankApi(String theaterId, String channelId, String columnId) {
        this.theaterId = theaterId;
        this.channelId = channelId;
        this.columnId = columnId;
    }

    @Override
    public @NonNull String getApi() {
        return "/video/theater/drama/more/list";
    }


}
