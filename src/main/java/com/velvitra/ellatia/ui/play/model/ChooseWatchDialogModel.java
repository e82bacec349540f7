package com.velvitra.ellatia.ui.play.model;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.velvitra.ellatia.http.HttpResultProxy;
import com.velvitra.ellatia.http.api.BingWatchApi;
import com.velvitra.ellatia.http.api.DramaClipsApi;
import com.velvitra.ellatia.http.api.UnBingWatchApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.mvvm.base.BaseRepository;

import java.util.List;

/**
 * Repository for the choose-watch dialog. The bind and unbind calls use a bare HttpCallbackProxy
 * instead of HttpResultProxy, so they handle results differently from loadDramaClips.
 */
public class ChooseWatchDialogModel extends BaseRepository {


    public void bindWatch(String id, Callback callback) {
        // The proxy wraps a null listener, so a failed request is passed to the callback here as
        // onFailure(-1, message). On success it gets the whole HttpData wrapper, and its code is
        // not checked.
        EasyHttp.post(getLifecycleOwner())
                .api(new BingWatchApi(id))
                .request(new HttpCallbackProxy<HttpData<String>>(null) {

                    @Override
                    public void onHttpSuccess(HttpData<String> result) {

                        callback.onSuccess(result);

                    }

                    @Override
                    public void onHttpFail(Exception e) {
                        callback.onFailure(-1, e.getMessage());
                    }

                });
    }

    public void unbindWatch(String id, Callback callback) {
        // Same pattern as bindWatch: the callback gets the raw HttpData on success and
        // onFailure(-1, message) on failure.
        EasyHttp.post(getLifecycleOwner())
                .api(new UnBingWatchApi(id))
                .request(new HttpCallbackProxy<HttpData<UnBingWatchApi.Bean>>(null) {

                    @Override
                    public void onHttpSuccess(HttpData<UnBingWatchApi.Bean> result) {

                        callback.onSuccess(result);

                    }

                    @Override
                    public void onHttpFail(Exception e) {
                        callback.onFailure(-1, e.getMessage());
                    }

                });
    }

    /**
     * HttpResultProxy unwraps the HttpData, so the callback receives the clip list itself.
     */
    public void loadDramaClips(String seriesId, Callback callback) {
        createPostRequest(new DramaClipsApi(seriesId)).request(new HttpResultProxy<HttpData<List<DramaClipsApi.Bean>>, List<DramaClipsApi.Bean>>(callback) {

        });
    }
}
