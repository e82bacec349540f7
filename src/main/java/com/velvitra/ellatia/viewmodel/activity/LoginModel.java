/*
 * Repository for login-related server calls. It sends three POST requests built by
 * createPostRequest, each answered through an HttpResultProxy that is typed with that API's data
 * bean and wraps the caller's Callback. It also hands the ad configuration fetch to GlobalService.
 */
package com.velvitra.ellatia.viewmodel.activity;

import com.velvitra.ellatia.ascreen.open.api.GlobalService;
import com.velvitra.ellatia.http.HttpResultProxy;
import com.velvitra.ellatia.http.api.DeleteAccountApi;
import com.velvitra.ellatia.http.api.LoginApi;
import com.velvitra.ellatia.http.api.LoginGetCodeApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.mvvm.base.BaseRepository;

public class LoginModel extends BaseRepository {

    public void deleteAccount(Callback callback) {
        // The trailing {} makes an anonymous subclass, so the type arguments HttpData<DataBean>
        // and DataBean stay recorded in its generic superclass and can be read by reflection.
        createPostRequest(new DeleteAccountApi())
                .request(new HttpResultProxy<HttpData<DeleteAccountApi.DataBean>, DeleteAccountApi.DataBean>(callback) {
                });
    }

    /**
     * 发送登录验证码
     */
    public void sendLoginCode(String mobileNo, Callback callback) {
        createPostRequest(new LoginGetCodeApi(mobileNo))
                .request(new HttpResultProxy<HttpData<LoginGetCodeApi.Bean>, LoginGetCodeApi.Bean>(callback){});
    }

    /**
     * 登录
     */
    public void login(String mobileNo, String smsCode, Callback callback) {
        createPostRequest(new LoginApi(mobileNo, smsCode))
                .request(new HttpResultProxy<HttpData<LoginApi.DataBean>, LoginApi.DataBean>(callback){});
    }

    /**
     * 广告配置
     */
    public void loadGlobalConfig( Callback callback) {
        new GlobalService().fetchAdConfig(callback);
    }

}
