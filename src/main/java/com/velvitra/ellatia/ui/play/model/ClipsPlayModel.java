/*
 * Repository for clip playback screens: each method builds one API object from its arguments,
 * posts it with createPostRequest and passes the response to the caller's Callback through an
 * HttpResultProxy typed for that endpoint. No method sets a tag or keeps state, so calls are
 * independent and may run in any order.
 */
package com.velvitra.ellatia.ui.play.model;

import com.velvitra.ellatia.http.HttpResultProxy;
import com.velvitra.ellatia.http.api.CareActorApi;
import com.velvitra.ellatia.http.api.ClipsDetailsApi;
import com.velvitra.ellatia.http.api.ClipsLikeApi;
import com.velvitra.ellatia.http.api.EllatiaDetailApi;
import com.velvitra.ellatia.http.api.EllatiaReoprtApi;
import com.velvitra.ellatia.http.api.UserinformationApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.mvvm.base.BaseRepository;

import java.util.List;
import java.util.Objects;

public class ClipsPlayModel extends BaseRepository {





    public void careActor(int actorType, String actorId,Callback callback) {

        // The third CareActorApi argument is always null here; only the actor type and id come
        // from the caller.
        createPostRequest(new CareActorApi(actorType,actorId,null))
                .request(new HttpResultProxy<HttpData<CareActorApi.Bean>, CareActorApi.Bean>(callback){

                });

    }

    public void likeClips(String clipsId, String actorId,int operate,Callback callback) {

        createPostRequest(new ClipsLikeApi(clipsId,actorId,operate))
                .request(new HttpResultProxy<HttpData<ClipsLikeApi.Bean>, ClipsLikeApi.Bean>(callback){

                });

    }


    public void loadClipsDetails(int page,int pageSize,int orderType, int sortRule, String dramaId, String clipsId, Callback callback) {

        // The six paging, ordering and id values go to ClipsDetailsApi in the same order they are
        // received; the payload is a list of ClipsDetailsApi.Bean.
        createPostRequest(new ClipsDetailsApi(page,pageSize,orderType,sortRule, dramaId,clipsId))
                .request(new HttpResultProxy<HttpData<List<ClipsDetailsApi.Bean>>, List<ClipsDetailsApi.Bean>>(callback){

                });

    }

    public void loadEllatiaDetail(String clipsId, Callback callback) {

        // EllatiaDetailApi's response is typed as a single ClipsDetailsApi.Bean, the same element
        // type loadClipsDetails returns in its list.
        createPostRequest(new EllatiaDetailApi(clipsId))
                .request(new HttpResultProxy<HttpData<ClipsDetailsApi.Bean>, ClipsDetailsApi.Bean>(callback) {

                });

    }



    public void reportEllatia(List reportTypes, Callback callback) {

        createPostRequest(new EllatiaReoprtApi(reportTypes))
                .request(new HttpResultProxy<HttpData<Objects>, Objects>(callback) {

                });

    }


    public void loadUserInfo(Callback callback) {

        // Unlike PlayModel.loadUserInfo, this request sets no tag of its own.
        createPostRequest(new UserinformationApi())
                .request(new HttpResultProxy<HttpData<UserinformationApi.Bean>, UserinformationApi.Bean>(callback){

                });

    }
}
