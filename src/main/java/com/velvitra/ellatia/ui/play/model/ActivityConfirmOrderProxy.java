/*
 * Typed HttpResultProxy for the activity confirm-order response, with
 * ActivityConfirmOrderApi.DataBean as the payload; it passes the callback to its superclass and
 * keeps the OperationDialogModel it was given.
 */
package com.velvitra.ellatia.ui.play.model;

import com.velvitra.ellatia.http.HttpResultProxy;
import com.velvitra.ellatia.http.api.ActivityConfirmOrderApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.http.response.Callback;

class ActivityConfirmOrderProxy extends HttpResultProxy<HttpData<ActivityConfirmOrderApi.DataBean>, ActivityConfirmOrderApi.DataBean> {
    final OperationDialogModel model;

    public ActivityConfirmOrderProxy(OperationDialogModel model, Callback callback) {

        super(callback);
        this.model = model;
    }
}
