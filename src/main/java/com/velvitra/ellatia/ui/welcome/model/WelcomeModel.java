/*
 * Repository for the welcome screen, where each method sends one request and hands the caller's
 * callback to the response handling. Three methods build a POST from an API object with the
 * inherited createPostRequest and wrap the callback in an HttpResultProxy typed to the expected
 * payload. The ad-config request goes through a new GlobalService instead. No method keeps state,
 * so they can be called in any order.
 */
package com.velvitra.ellatia.ui.welcome.model;

import com.velvitra.ellatia.ascreen.open.api.GlobalService;
import com.velvitra.ellatia.http.HttpResultProxy;
import com.velvitra.ellatia.http.api.HugeAmountOfApi;
import com.velvitra.ellatia.http.api.SensorBurialPointApi;
import com.velvitra.ellatia.http.api.TouristLoginApi;
import com.velvitra.ellatia.http.bean.SensorUserPointBean;
import com.velvitra.ellatia.http.bean.TouristLoginBean;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.mvvm.base.BaseRepository;
import com.velvitra.ellatia.utils.DeviceInfo;

public class WelcomeModel extends BaseRepository {
    public void requestHugeAmount(Callback callback) {
        // The trailing {} makes an anonymous subclass, so its HttpData and Bean type arguments
        // stay in the class signature instead of being erased.
        createPostRequest(new HugeAmountOfApi())
                .request(new HttpResultProxy<HttpData<HugeAmountOfApi.Bean>,HugeAmountOfApi.Bean>(callback){});
    }
    public void requestGlobalService(Callback callback) {
        GlobalService globalService = new GlobalService();
        globalService.fetchAdConfig(callback);
    }
    public void requestSensorPoint(Callback callback) {
        createPostRequest(new SensorBurialPointApi())
                .request(new HttpResultProxy<HttpData<SensorUserPointBean>,SensorUserPointBean>(callback){});
    }
    public void requestTouristLogin(String oaid,Callback callback) {
        // Device details are read from DeviceInfo on each call, together with the caller's OAID
        // and a fixed platform string.
        createPostRequest(new TouristLoginApi(DeviceInfo.getAndroidId(), oaid,
                DeviceInfo.getModel(), "Android", DeviceInfo.getOsVersion()
                , DeviceInfo.getChannel(), DeviceInfo.getFirstInstallTime()))
                .request(new HttpResultProxy<HttpData<TouristLoginBean>,TouristLoginBean>(callback){});
    }
}
