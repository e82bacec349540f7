/*
 * Requests one page of premium records by posting a PremiumApi built from a fixed first argument
 * and the page number; an HttpResultProxy typed for HttpData of PremiumApi.DataDTO passes the
 * result to the given callback.
 */
package com.velvitra.ellatia.ui.adolescent.model;

import com.velvitra.ellatia.http.HttpResultProxy;
import com.velvitra.ellatia.http.api.PremiumApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.mvvm.base.BaseRepository;

public class PremiumModel extends BaseRepository {

    public void loadPremium(int pageNum, Callback callback) {
        createPostRequest(new PremiumApi(999, pageNum))
                .request(new HttpResultProxy<HttpData<PremiumApi.DataDTO>, PremiumApi.DataDTO>(callback) {
                });
    }


}
