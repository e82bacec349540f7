/*
 * Posts a QueryUpdateApkApi request that takes no parameters and hands the returned update data to
 * the caller's Callback.
 */
package com.velvitra.ellatia.popup.model;

import com.velvitra.ellatia.http.HttpResultProxy;
import com.velvitra.ellatia.http.api.QueryUpdateApkApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.mvvm.base.BaseRepository;

public class UpdateAppModel extends BaseRepository {

    public void queryUpdate(Callback callback) {
        // Called from UpdateAppVM.checkUpdate, whose callback starts the download on success or
        // falls back to the app market on failure.
        createPostRequest(new QueryUpdateApkApi())
                .request(new HttpResultProxy<HttpData<QueryUpdateApkApi.DataBean>, QueryUpdateApkApi.DataBean>(callback) {
                });
    }

}
