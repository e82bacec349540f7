/*
 * Posts two requests through BaseRepository.createPostRequest: one for labels via TheaterInfoApi
 * and one for ranked theaters via RankingApi. Each wraps the caller's Callback in an
 * HttpResultProxy typed to its payload, a LabelBean or a List of TheaterBean.
 */
package com.velvitra.ellatia.ui.search.model;

import com.velvitra.ellatia.http.HttpResultProxy;
import com.velvitra.ellatia.http.api.RankingApi;
import com.velvitra.ellatia.http.api.TheaterInfoApi;
import com.velvitra.ellatia.http.bean.LabelBean;
import com.velvitra.ellatia.http.bean.TheaterBean;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.mvvm.base.BaseRepository;

import java.util.List;

public class RankingModel extends BaseRepository {

    public void fetchLabels(Callback callback) {
        // The empty anonymous subclass keeps the generic type arguments readable at runtime
        // through its superclass signature.
        createPostRequest(new TheaterInfoApi())
                .request(new HttpResultProxy<HttpData<LabelBean>, LabelBean>(callback) {
                });
    }

    /**
     * offset passes straight through to RankingApi; the result is delivered only through the
     * callback.
     */
    public void fetchRanking(int offset, String theaterId, String channelId, String fromPage, String columnId, Callback callback) {
        // The constructor order differs from this method's parameters: columnId comes before
        // theaterId, channelId and fromPage, and the second argument is always null.
        RankingApi api = new RankingApi(offset, null, columnId, theaterId, channelId, fromPage);
        createPostRequest(api)
                .request(new HttpResultProxy<HttpData<List<TheaterBean>>, List<TheaterBean>>(callback) {
                });
    }
}
