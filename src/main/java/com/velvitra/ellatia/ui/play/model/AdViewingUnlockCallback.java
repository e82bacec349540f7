/*
 * Adapts an EasyHttp response for the ad-viewing unlock request to a Callback. Each event first
 * goes to the wrapped listener through super. The callback then gets onSuccess with the payload
 * only for code 200 with data. If the request throws or the result is null, it gets onFailure with
 * code -1.
 */
package com.velvitra.ellatia.ui.play.model;

import com.hjq.http.listener.HttpCallbackProxy;
import com.hjq.http.listener.OnHttpListener;
import com.velvitra.ellatia.http.api.ADViewingUnlockApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.http.response.Callback;

class AdViewingUnlockCallback extends HttpCallbackProxy<HttpData<ADViewingUnlockApi.Bean>> {
    final PlayModel model;
    final Callback callback;

    public AdViewingUnlockCallback(PlayModel model, OnHttpListener listener, Callback callback) {

        super(listener);
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onHttpFail(Exception e) {

        super.onHttpFail(e);

        callback.onFailure(-1, e.getMessage());

    }

    @Override
    public void onHttpSuccess(HttpData<ADViewingUnlockApi.Bean> result) {

        super.onHttpSuccess(result);

        if (result != null) {


            // Both conditions are needed: a 200 response with no data goes to onFailure with code
            // 200 and the server message, not to onSuccess.
            if (200 == result.getCode() && result.getData() !=
                    null) {

                callback.onSuccess(result.getData());

            } else {

                callback.onFailure(result.getCode(), result.getMessage());

            }

        } else {

            callback.onFailure(-1, null);


        }


    }

}
