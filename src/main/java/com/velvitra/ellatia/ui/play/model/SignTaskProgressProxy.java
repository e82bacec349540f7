/*
 * Typed HttpResultProxy for the sign-task progress response, with SignTaskProgressApi.Bean as the
 * payload; the callback goes to the superclass and the creating PlayModel is kept in a field.
 */
package com.velvitra.ellatia.ui.play.model;

import com.velvitra.ellatia.http.HttpResultProxy;
import com.velvitra.ellatia.http.api.SignTaskProgressApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.http.response.Callback;

class SignTaskProgressProxy extends HttpResultProxy<HttpData<SignTaskProgressApi.Bean>, SignTaskProgressApi.Bean> {
    final PlayModel model;

    public SignTaskProgressProxy(PlayModel model, Callback callback) {

        super(callback);
        this.model = model;
    }
}
