/*
 * Repository for the operation dialog with one POST request: it sends the advertise-config id and
 * ad id as a UserExposureApi and passes the ExposureRulesBean response to the caller's Callback,
 * the same request IncentiveRewardsModel.loadExposureRules makes.
 */
package com.velvitra.ellatia.ui.play.model;

import com.velvitra.ellatia.http.HttpResultProxy;
import com.velvitra.ellatia.http.api.UserExposureApi;
import com.velvitra.ellatia.http.bean.ExposureRulesBean;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.mvvm.base.BaseRepository;

public class OperationDialogModel extends BaseRepository {

    public void loadExposureRules(String AdvertiseConfigId, String adId, Callback callback) {


        createPostRequest(new UserExposureApi(AdvertiseConfigId, adId)).request(new HttpResultProxy<HttpData<ExposureRulesBean>, ExposureRulesBean>(callback) {

        });


    }
}
