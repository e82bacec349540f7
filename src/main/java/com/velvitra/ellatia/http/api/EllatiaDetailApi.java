package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * Ellatia detail looked up by id. The id is passed exactly as it was given.
 */
public class EllatiaDetailApi implements IRequestApi {
    private String ellatiaId;

    public EllatiaDetailApi(String ellatiaId) {
        this.ellatiaId = ellatiaId;
    }

    //短剧详情

    @NonNull
    @Override
    public String getApi() {
        return "/video/ellatia/detail";
    }
}
