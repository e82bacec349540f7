/*
 * Requests for the discovery feed. Each method sends one POST through createPostRequest and lets
 * HttpResultProxy unwrap the payload into the caller's callback. The methods share no state and
 * may be called in any order. The feed is paged by page number and id, and task progress is
 * reported per task and clip number.
 */
package com.velvitra.ellatia.ui.fragment.mode;

import com.velvitra.ellatia.http.HttpResultProxy;
import com.velvitra.ellatia.http.api.CareActorApi;
import com.velvitra.ellatia.http.api.ClipsLikeApi;
import com.velvitra.ellatia.http.api.FoundEllatiaApi;
import com.velvitra.ellatia.http.api.EllatiaReoprtApi;
import com.velvitra.ellatia.http.api.ReportTaskProgressApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.mvvm.base.BaseRepository;

import java.util.List;
import java.util.Objects;

public class FoundModel extends BaseRepository {

    public void loadFoundPlaylets(int page, String id, Callback listener) {
        createPostRequest(new FoundEllatiaApi(page, id))
                .request(new HttpResultProxy<HttpData<List<FoundEllatiaApi.Bean>>, List<FoundEllatiaApi.Bean>>(listener) {});
    }

    public void reportTaskProgress(String taskId, String clipNo, Callback listener) {
        createPostRequest(new ReportTaskProgressApi(taskId, clipNo))
                .request(new HttpResultProxy<HttpData<ReportTaskProgressApi.Bean>, ReportTaskProgressApi.Bean>(listener) {});
    }

    public void reportPlaylets(List playlets, Callback listener) {
        createPostRequest(new EllatiaReoprtApi(playlets))
                .request(new HttpResultProxy<HttpData<Objects>, Objects>(listener) {});
    }

    /**
     * The doActorFollow tag lets a pending follow request be cancelled by tag through EasyHttp.
     * The third CareActorApi argument is always null here.
     */
    public void followActor(int type, String videoId, Callback listener) {
        createPostRequest(new CareActorApi(type, videoId, null))
                .tag("doActorFollow")
                .request(new HttpResultProxy<HttpData<Objects>, Objects>(listener) {});
    }

    /**
     * Tagged doClipsLike, in the same way as the follow request, so a pending like can be found or
     * cancelled by that tag.
     */
    public void likeClip(String uid, String id, int type, Callback listener) {
        createPostRequest(new ClipsLikeApi(uid, id, type))
                .tag("doClipsLike")
                .request(new HttpResultProxy<HttpData<Objects>, Objects>(listener) {});
    }
}
