/*
 * Describes a request to a fixed endpoint path that carries one video id, set once through the
 * constructor.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * 充值面板接口
 */
public class TopUpApi implements IRequestApi {
    private String videoId;

    @NonNull
    @Override
    public String getApi() {
        return "/video/appVideo/queryRechargeTemplateInfo";
    }

    public TopUpApi(String videoId){
        this.videoId = videoId;
    }

    /**
     * Declares no fields, so it holds no response data.
     */
    public static final class DataBean {

    }
}
