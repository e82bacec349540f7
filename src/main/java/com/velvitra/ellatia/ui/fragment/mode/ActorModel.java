/*
 * Fetches the actor list for an id by posting VideoActorApi. The shared HttpResultProxy unwraps
 * the HttpData list and reports it to the caller's callback.
 */
package com.velvitra.ellatia.ui.fragment.mode;

import com.velvitra.ellatia.http.HttpResultProxy;
import com.velvitra.ellatia.http.api.VideoActorApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.mvvm.base.BaseRepository;

import java.util.List;

public class ActorModel extends BaseRepository {

    public void loadActors(String actorId, Callback listener) {
        createPostRequest(new VideoActorApi(actorId))
                .request(new HttpResultProxy<HttpData<List<VideoActorApi.Bean>>, List<VideoActorApi.Bean>>(listener) {});
    }
}
