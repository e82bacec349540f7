/*
 * Each method sends one request to the server through the base repository's createPostRequest and
 * hands the caller's Callback to an empty anonymous HttpResultProxy. The proxy's two type
 * arguments name the response wrapper and the bean inside it, so the response is typed per
 * endpoint. No state is kept between calls. Only requestPushClick takes an id, and only
 * requestOneClickLogin takes a token; each is passed into the matching Api object's constructor.
 */
package com.velvitra.ellatia.ui.model;

import com.velvitra.ellatia.http.HttpResultProxy;
import com.velvitra.ellatia.http.api.OneClickLoginApi;
import com.velvitra.ellatia.http.api.PushClickApi;
import com.velvitra.ellatia.http.api.RewardShareApi;
import com.velvitra.ellatia.http.api.SensorBurialPointApi;
import com.velvitra.ellatia.http.api.TKRenewApi;
import com.velvitra.ellatia.http.api.UpdateApi;
import com.velvitra.ellatia.http.bean.SensorUserPointBean;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.mvvm.base.BaseRepository;

public class MainModel extends BaseRepository {


    public void requestPushClick(long id, Callback callback) {
        // The empty braces create an anonymous subclass with no overrides; all result handling
        // comes from HttpResultProxy and the Callback passed to it.
        createPostRequest(new PushClickApi(id)).request(new HttpResultProxy<HttpData<PushClickApi.Bean>, PushClickApi.Bean>(callback) {

        });
    }

    public void requestOneClickLogin(String token, Callback callback) {
        createPostRequest(new OneClickLoginApi(token)).request(new HttpResultProxy<HttpData<OneClickLoginApi.DataBean>, OneClickLoginApi.DataBean>(callback) {

        });
    }

    public void requestSensorPoint(Callback callback) {
        createPostRequest(new SensorBurialPointApi()).request(new HttpResultProxy<HttpData<SensorUserPointBean>, SensorUserPointBean>(callback) {

        });
    }

    public void requestRewardShare(Callback callback) {
        createPostRequest(new RewardShareApi()).request(new HttpResultProxy<HttpData<RewardShareApi.Bean>, RewardShareApi.Bean>(callback) {

        });
    }

    public void requestTkRenew(Callback callback) {
        createPostRequest(new TKRenewApi()).request(new HttpResultProxy<HttpData<TKRenewApi.Bean>, TKRenewApi.Bean>(callback) {

        });
    }
    public void requestUpdate(Callback callback) {
        createPostRequest(new UpdateApi()).request(new HttpResultProxy<HttpData<UpdateApi.Bean>, UpdateApi.Bean>(callback) {

        });
    }
}
