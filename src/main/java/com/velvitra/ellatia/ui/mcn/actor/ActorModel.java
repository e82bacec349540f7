/*
 * Issues the actor page's four POST requests: info, short dramas, follow action and clips. Each
 * request is built from an API object and handed to the caller's callback through HttpResultProxy.
 * The proxy's type arguments name the wrapped HttpData response and the payload type the callback
 * receives.
 */
package com.velvitra.ellatia.ui.mcn.actor;

import com.velvitra.ellatia.http.HttpResultProxy;
import com.velvitra.ellatia.http.api.ActorClipsApi;
import com.velvitra.ellatia.http.api.ActorInfoApi;
import com.velvitra.ellatia.http.api.CareActorApi;
import com.velvitra.ellatia.http.api.ShortDramaApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.mvvm.base.BaseRepository;

import java.util.List;

public class ActorModel extends BaseRepository {
    public void getActorInfo(String actorId, Callback callback) {
        createPostRequest(new ActorInfoApi(actorId)).request(new HttpResultProxy<HttpData<ActorInfoApi.Bean>, ActorInfoApi.Bean>(callback) {
        });
    }

    public void getShortDramas(String actorId, Callback callback) {
        createPostRequest(new ShortDramaApi(actorId)).request(new HttpResultProxy<HttpData<List<ShortDramaApi.Bean>>, List<ShortDramaApi.Bean>>(callback) {
        });
    }

    public void careActor(int type, String actorId, Callback callback) {
        // The third CareActorApi argument is always null here. type and actorId come straight from
        // the caller.
        createPostRequest(new CareActorApi(type, actorId, null)).request(new HttpResultProxy<HttpData<CareActorApi.Bean>, CareActorApi.Bean>(callback) {
        });
    }

    public void getActorClips(String actorId, Callback callback) {
        createPostRequest(new ActorClipsApi(actorId)).request(new HttpResultProxy<HttpData<List<ActorClipsApi.Bean>>, List<ActorClipsApi.Bean>>(callback) {
        });
    }
}
