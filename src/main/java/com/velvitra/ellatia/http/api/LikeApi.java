package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * 点赞: likes a resource (1 a drama, 2 an episode); UnLikeApi takes the like back.
 */
public class LikeApi implements IRequestApi {
    /**
     * Both fields are sent as request parameters under these names.
     */
    private int resourceType;
    private String resourceId;

    @NonNull
    @Override
    public String getApi() {
        return "/user/appLike";
    }

    public LikeApi(int resourceType, String resourceId) {
        this.resourceType = resourceType;
        this.resourceId = resourceId;
    }

    /**
     * The callers read only the response code.
     */
    public final static class Bean {
    }
}
