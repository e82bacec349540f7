/*
 * Repository for the payment dialog that posts a UserinformationApi request and passes the
 * UserinformationApi.Bean response to the caller's Callback; unlike PlayModel.loadUserInfo it sets
 * no tag of its own.
 */
package com.velvitra.ellatia.ui.play.model;

import com.velvitra.ellatia.http.HttpResultProxy;
import com.velvitra.ellatia.http.api.UserinformationApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.mvvm.base.BaseRepository;

public class PaymentDialogModel extends BaseRepository {

    public void loadUserInfo(Callback callback) {

        createPostRequest(new UserinformationApi())
                .request(new HttpResultProxy<HttpData<UserinformationApi.Bean>, UserinformationApi.Bean>(callback){

                });

    }
}
