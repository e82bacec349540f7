package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * Like request at "/user/like/ellatia". ellatiaId, actorId and action come only from the
 * constructor.
 */
public class ClipsLikeApi implements IRequestApi {

    private String ellatiaId;  //k频ID
    private String actorId;    //演员ID
    private String actorUserId;//演员ID
    private int action; //是否点赞

    public ClipsLikeApi(String ellatiaId,String actorId, int action) {
        this.ellatiaId = ellatiaId;
        this.actorId = actorId;
        this.action = action;
    }

    @Override
    public @NonNull String getApi() {
        return "/user/like/ellatia";
    }

    public final static class Bean  {
    }
}
