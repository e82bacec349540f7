/*
 * Builds a request to a theater channel collection endpoint; getApi gives the path. Both
 * constructors store offset, passbackParam, columnId, theaterId and channelId, and only the
 * six-argument form also sets fromPage.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class RankingApi implements IRequestApi {

    private String columnId;
    private String passbackParam;
    private int offset;
    private String theaterId;
    private String channelId;
    private String fromPage;

    @NonNull
    @Override
    public String getApi() {
        return "/video/theater/channel/video/collection";
    }

    /**
     * fromPage is left null, so a request built this way carries no fromPage value.
     */
    public RankingApi(int offset, String passbackParam, String columnId, String theaterId, String channelId) {
        this.columnId = columnId;
        this.passbackParam = passbackParam;
        this.offset = offset;
        this.theaterId = theaterId;
        this.channelId = channelId;
    }

    /**
     * Repeats every assignment of the other constructor instead of calling it, so any new field
     * must be set in both constructors.
     */
    public RankingApi(int offset, String passbackParam, String columnId, String theaterId, String channelId,String fromPage) {
        this.columnId = columnId;
        this.passbackParam = passbackParam;
        this.offset = offset;
        this.theaterId = theaterId;
        this.channelId = channelId;
        this.fromPage = fromPage;
    }

}
