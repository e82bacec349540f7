/*
 * Issues POST requests for one drama's details, episode list and clips, and for the bind and
 * unbind actions. Each call goes through createPostRequest from BaseRepository and wraps the
 * caller's Callback in an HttpResultProxy typed to that endpoint's HttpData payload, so results
 * reach the caller only through that proxy.
 */
package com.velvitra.ellatia.ui.drama;

import com.velvitra.ellatia.http.HttpResultProxy;
import com.velvitra.ellatia.http.api.BingWatchApi;
import com.velvitra.ellatia.http.api.DetailsApi;
import com.velvitra.ellatia.http.api.DramaClipsApi;
import com.velvitra.ellatia.http.api.UnBingWatchApi;
import com.velvitra.ellatia.http.api.WatchEpisodeApi;
import com.velvitra.ellatia.http.bean.WatchEpisodeBean;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.mvvm.base.BaseRepository;

import java.util.List;

public class DramaDetailsModel extends BaseRepository {
    public void bindWatch(String watchId, Callback callback) {
        // The trailing braces make an anonymous subclass, so the proxy's generic type arguments
        // become part of a concrete class definition.
        createPostRequest(new BingWatchApi(watchId)).request(new HttpResultProxy<HttpData<BingWatchApi.Bean>, BingWatchApi.Bean>(callback) {});
    }

    public void unbindWatch(String videoId, Callback callback) {
        createPostRequest(new UnBingWatchApi(videoId)).request(new HttpResultProxy<HttpData<UnBingWatchApi.Bean>, UnBingWatchApi.Bean>(callback) {});
    }



    public void getClips(String videoId, Callback callback){
        createPostRequest(new DramaClipsApi(videoId)).request(new HttpResultProxy<HttpData<List<DramaClipsApi.Bean>>, List<DramaClipsApi.Bean>>(callback) {});
    }

    public void getWatchEpisodes(String videoId, Callback callback) {
        // The episode list is requested in one call with the fixed arguments 1 and 1000, and
        // nothing here asks for more.
        createPostRequest(new WatchEpisodeApi(videoId,1,1000)).request(new HttpResultProxy<HttpData<WatchEpisodeBean>, WatchEpisodeBean>(callback) {});
    }

    public void getDetails(String videoId, Callback callback) {
        createPostRequest(new DetailsApi(videoId)).request(new HttpResultProxy<HttpData<DetailsApi.Bean>, DetailsApi.Bean>(callback) {});
    }
}
