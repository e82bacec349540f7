/*
 * Repository for the drama watch list screen: each method builds one POST request object and
 * passes the caller's Callback, wrapped in an HttpResultProxy, to that request.
 */
package com.velvitra.ellatia.ui.home.viewmodel;

import com.velvitra.ellatia.http.api.DramaWatchChangeApi;
import com.velvitra.ellatia.http.api.DramaWatchListApi;
import com.velvitra.ellatia.http.api.DramaWatchRankApi;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.mvvm.base.BaseRepository;

import java.util.ArrayList;

public class DramasWatchListMode extends BaseRepository {


    public void requestWatchList(int offset, Callback<DramaWatchListApi.Bean> callback) {
        // The trailing braces make an anonymous subclass, which keeps the full generic type in its
        // superclass signature for reflection.
        createPostRequest(new DramaWatchListApi(offset))
                .request(new com.velvitra.ellatia.http.HttpResultProxy<com.velvitra.ellatia.http.model.HttpData<DramaWatchListApi.Bean>, DramaWatchListApi.Bean>(callback) {
                });
    }


    public void requestWatchChange(String channelId, String theaterId, String columnId,int refType, Callback<ArrayList<DramaWatchListApi.DramaVideoItemBean>> callback) {
        // The argument order differs from this method's: the request takes refType first, then
        // theaterId, channelId and columnId.
        createPostRequest(new DramaWatchChangeApi(refType,theaterId,channelId,columnId))
                .request(new com.velvitra.ellatia.http.HttpResultProxy<com.velvitra.ellatia.http.model.HttpData<ArrayList<DramaWatchListApi.DramaVideoItemBean>>, ArrayList<DramaWatchListApi.DramaVideoItemBean>>(callback) {
                });
    }


    public void requestWatchRank(String channelId, String theaterId, String columnId, Callback<ArrayList<DramaWatchListApi.DramaVideoItemBean>> callback) {
        // Takes theaterId before channelId, unlike this method's parameters.
        createPostRequest(new DramaWatchRankApi(theaterId,channelId,columnId))
                .request(new com.velvitra.ellatia.http.HttpResultProxy<com.velvitra.ellatia.http.model.HttpData<ArrayList<DramaWatchListApi.DramaVideoItemBean>>, ArrayList<DramaWatchListApi.DramaVideoItemBean>>(callback) {
                });
    }
}
