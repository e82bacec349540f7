/*
 * Repository for the incentive-rewards flow with two untagged POST requests, each answered through
 * HttpResultProxy on the caller's Callback. loadExposureRules posts an advertise-config id and ad
 * id and expects an ExposureRulesBean; loadAdUnlockProgress posts drama, episode and ad ids with
 * an ad count and expects an untyped Object payload.
 */
package com.velvitra.ellatia.ui.play.model;

import com.velvitra.ellatia.http.HttpResultProxy;
import com.velvitra.ellatia.http.api.AgainAdUnlockProgressApi;
import com.velvitra.ellatia.http.api.UserExposureApi;
import com.velvitra.ellatia.http.bean.ExposureRulesBean;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.mvvm.base.BaseRepository;

public class IncentiveRewardsModel extends BaseRepository {

    public void loadExposureRules(String AdvertiseConfigId, String adId, Callback callback) {


        createPostRequest(new UserExposureApi(AdvertiseConfigId, adId)).request(new HttpResultProxy<HttpData<ExposureRulesBean>, ExposureRulesBean>(callback) {

        });


    }

    public void loadAdUnlockProgress(String dramaId, String episodeId,String adId, int adCount, Callback callback) {

        createPostRequest(new AgainAdUnlockProgressApi(dramaId,  episodeId,adId,adCount))
                .request(new HttpResultProxy<HttpData<Object>,Object>(callback) {

                });

    }
}
