/*
 * Sends a follow or unfollow request for one actor and turns the HTTP outcome into a Callback
 * success or failure.
 */
package com.velvitra.ellatia.ui.mcn.follow;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.velvitra.ellatia.http.api.CareActorApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.mvvm.base.BaseRepository;

public class ActorFollowModel extends BaseRepository {
    public void followActor(int followState, String actorId, String source, Callback listener) {


        EasyHttp.post(getLifecycleOwner()).api(new CareActorApi(followState,actorId, source)).request(new HttpCallbackProxy<HttpData<CareActorApi.Bean>>(null) {

            @Override
            public void onHttpFail(Exception e) {
                super.onHttpFail(e);
                // Transport failures report code -1 with the exception message.
                listener.onFailure(-1,e.getMessage());
            }

            @Override
            public void onHttpSuccess(HttpData<CareActorApi.Bean> result) {
                super.onHttpSuccess(result);

                // Only code 200 counts as success and passes the response data. Any other code
                // passes the server's code and message, and a null response reports -1 with no
                // message.
                if (result != null) {
                    if (200 == result.getCode()) {
                        listener.onSuccess(result.getData());
                    } else {
                        listener.onFailure(result.getCode(),result.getMessage());
                    }
                }else {
                    listener.onFailure(-1,null);
                }

            }
        });
    }

}
