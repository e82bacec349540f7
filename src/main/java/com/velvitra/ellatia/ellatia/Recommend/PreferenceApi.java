/*
 * Request description for the com.hjq.http client. getApi supplies the endpoint path, and videoId
 * keeps the id given to the constructor.
 */
package com.velvitra.ellatia.ellatia.Recommend;

import com.hjq.http.config.IRequestApi;

public class PreferenceApi implements IRequestApi {

    public PreferenceApi(String videoId){
        this.videoId=videoId;
    }

    private String videoId;
    @Override
    public String getApi() {
        return "/user/bind_preference_video";
    }
}
