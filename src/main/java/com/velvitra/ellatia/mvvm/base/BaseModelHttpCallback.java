/*
 * Adapts the HTTP library's callback proxy, built around a listener, to a NetworkResult. A reply
 * with code 200 hands its payload to onSuccess. A transport failure shows a toast and then reaches
 * onFail. Replies with any other code, a null reply or a null NetworkResult are dropped without
 * any callback.
 */
package com.velvitra.ellatia.mvvm.base;

import cn.hutool.core.util.ObjectUtil;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.hjq.http.listener.HttpCallbackProxy;
import com.hjq.http.listener.OnHttpListener;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.NetworkResult;
import com.velvitra.ellatia.http.model.HttpData;

class BaseModelHttpCallback extends HttpCallbackProxy<HttpData<Object>> {

    final NetworkResult networkResult;
    final BaseModel baseModel;

    public BaseModelHttpCallback(BaseModel baseModel, OnHttpListener onHttpListener, NetworkResult networkResult) {
        super(onHttpListener);
        this.baseModel = baseModel;
        this.networkResult = networkResult;
    }

    @Override
    public void onHttpSuccess(HttpData<Object> data) {
        if (networkResult == null) {
            return;
        }
        if (data == null) {
            return;
        }
        // A code such as 401 reaches neither onSuccess nor onFail.
        if (ObjectUtil.equal(200, data.getCode())) {
            try {
                networkResult.onSuccess(data.getData());
            } catch (Exception e) {
                networkResult.onFail(e.getMessage());
            }
        }
    }

    @Override
    public void onHttpFail(Exception e) {
        // The generic string toast is shown only when there is no exception or its message is
        // empty; otherwise the message is shown. The callback is told either way.
        if (e == null || TextUtils.isEmpty(e.getMessage())) {
            ToastUtils.showShort(R.string.T);
        } else {
            ToastUtils.showShort(e.getMessage());
        }
        if (networkResult != null) {
            // Passes null as the message when there is no exception.
            networkResult.onFail(e == null ? null : e.getMessage());
        }
    }
}
