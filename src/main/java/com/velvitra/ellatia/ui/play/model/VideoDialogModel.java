/*
 * Fetches exposure rules for a position id and ad id with a POST request and hands the result to a
 * callback supplied by the caller.
 */
package com.velvitra.ellatia.ui.play.model;

import com.velvitra.ellatia.http.HttpResultProxy;
import com.velvitra.ellatia.http.api.UserExposureApi;
import com.velvitra.ellatia.http.bean.ExposureRulesBean;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.mvvm.base.BaseRepository;

public class VideoDialogModel extends BaseRepository {
    public void loadExposureRules(String positionId, String adId, Callback callback) {
        // The empty braces make an anonymous subclass, so its generic type arguments stay recorded
        // in the class and can be read by reflection.
        createPostRequest(new UserExposureApi(positionId, adId))
                .request(new HttpResultProxy<HttpData<ExposureRulesBean>, ExposureRulesBean>(callback) {
                });
    }
}
