/*
 * Describes a request to a fixed path that carries a resource type and a resource id, both set
 * through the constructor. Bean models a reply holding a single id.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * 取消点赞
 */
public class UnLikeApi implements IRequestApi {
    private int resourceType;
    private String resourceId;

    @NonNull
    @Override
    public String getApi() {
        return "/user/appLike/cancel";
    }

    public UnLikeApi(int resourceType,String resourceId){
        this.resourceType = resourceType;
        this.resourceId = resourceId;
    }

    /**
     * The id is private with a getter and setter, unlike the Beans in this package that use public
     * fields.
     */
    public final static class Bean{

        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
