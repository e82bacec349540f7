/*
 * Adapts a confirm-order HTTP response to a Callback after the base listener has run. Code 200
 * with non-null data goes to onSuccess with that data. Any other code reports the server code and
 * message. A null result or a transport exception reports -1.
 */
package com.velvitra.ellatia.ui.member.mode;

import com.hjq.http.listener.HttpCallbackProxy;
import com.hjq.http.listener.OnHttpListener;
import com.velvitra.ellatia.http.bean.ConfirmOrderBean;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.http.response.Callback;

class ConfirmOrderCallback extends HttpCallbackProxy<HttpData<ConfirmOrderBean>> {
    final MemberCenterModel model;
    final Callback callback;

    public ConfirmOrderCallback(MemberCenterModel model, OnHttpListener listener, final Callback callback) {
        super(listener);
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onHttpSuccess(HttpData<ConfirmOrderBean> result) {
        super.onHttpSuccess(result);
        if (result != null) {
            if (200 == result.getCode() && result.getData() != null) {
                callback.onSuccess(result.getData());
            } else {
                callback.onFailure(result.getCode(), result.getMessage());
            }
        } else {
            callback.onFailure(-1, null);
        }

    }

    @Override
    public void onHttpFail(Exception e) {
        super.onHttpFail(e);
        callback.onFailure(-1, e.getMessage());
    }
}
