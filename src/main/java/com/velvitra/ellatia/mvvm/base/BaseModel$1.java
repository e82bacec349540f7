package com.velvitra.ellatia.mvvm.base;

import cn.hutool.core.util.ObjectUtil;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.hjq.http.listener.HttpCallbackProxy;
import com.hjq.http.listener.OnHttpListener;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.NetworkResult;
import com.velvitra.ellatia.http.model.HttpData;

class BaseModel$1 extends HttpCallbackProxy<HttpData<Object>> {

    final NetworkResult networkResult;
    final BaseModel baseModel;

    public BaseModel$1(BaseModel baseModel, OnHttpListener onHttpListener, NetworkResult networkResult) {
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
        // Only code 200 hands the payload on; any other code, a null response or a null callback
        // ends without a call.
        if (ObjectUtil.equal(200, data.getCode())) {
            try {
                networkResult.onSuccess(data.getData());
            } catch (Exception e2) {
                networkResult.onFail(e2.getMessage());
            }
        }
    }

    @Override
    public void onHttpFail(Exception exc) {
        // The generic string toast is shown only when there is no exception or its message is
        // empty; otherwise the message is shown. The callback is told either way.
        if (exc == null || TextUtils.isEmpty(exc.getMessage())) {
            ToastUtils.showShort(R.string.T);
        } else {
            ToastUtils.showShort(exc.getMessage());
        }
        if (networkResult != null) {
            networkResult.onFail(exc == null ? null : exc.getMessage());
        }
    }
}
