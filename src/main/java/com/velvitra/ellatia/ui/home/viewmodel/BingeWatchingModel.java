/*
 * Sends list and batch-unbind requests as POSTs, wrapping the caller's Callback in an
 * HttpResultProxy typed to each API's Bean; results reach the caller only through that callback.
 */
package com.velvitra.ellatia.ui.home.viewmodel;

import com.velvitra.ellatia.http.HttpResultProxy;
import com.velvitra.ellatia.http.api.BathUnBingWatchApi;
import com.velvitra.ellatia.http.api.BingWatchListApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.mvvm.base.BaseRepository;

public class BingeWatchingModel extends BaseRepository {
    /**
     * pageNo goes straight into the request, so paging is left to the caller.
     */
    public void fetchBingeWatchList(int theaterId, int pageNo, Callback callback) {
        createPostRequest(new BingWatchListApi(theaterId, pageNo))
                .request(
                        new HttpResultProxy<HttpData<BingWatchListApi.Bean>, BingWatchListApi.Bean>(callback) {
                        }
                );
    }

    public void batchUnbind(BathUnBingWatchApi api, Callback callback) {
        createPostRequest(api)
                .request(
                        new HttpResultProxy<HttpData<BathUnBingWatchApi.Bean>, BathUnBingWatchApi.Bean>(callback) {
                        }
                );
    }
}
