/*
 * Sends one page request for hot actors as a POST carrying the page number and size. The response
 * is declared as HttpData of HotActorApi.DataBean, and HttpResultProxy reports it to the given
 * callback.
 */
package com.velvitra.ellatia.ui.mcn.hot;

import com.velvitra.ellatia.http.HttpResultProxy;
import com.velvitra.ellatia.http.api.HotActorApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.mvvm.base.BaseRepository;

public class HotActorModel extends BaseRepository {

    public void requestActors(int pageIndex, int pageSize, Callback callback) {
        createPostRequest(new HotActorApi(pageIndex, pageSize))
                .request(new HttpResultProxy<HttpData<HotActorApi.DataBean>, HotActorApi.DataBean>(callback) {});
    }

}
