/*
 * Receives the result of the account deletion request: on success it has the activity clear user
 * data and log in as a tourist, and on failure it shows the server's message as a toast.
 */
package com.velvitra.ellatia.ui.login;

import android.util.Log;

import com.velvitra.ellatia.http.api.DeleteAccountApi;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.utils.ToastHelper;

/**
 * 注销账号回调实现类，处理接口调用结果
 */
public class DeleteAccountCallback implements Callback {

    private final DeleteAccountActivity activity;

    public DeleteAccountCallback(DeleteAccountActivity activity) {
        this.activity = activity;
    }

    public void onDeleteSuccess(DeleteAccountApi.DataBean result) {
        // 执行退出登录清除逻辑
        activity.clearUserData();
    }

    @Override
    public void onSuccess(Object data) {
        // Data of any type other than DeleteAccountApi.DataBean throws ClassCastException here.
        onDeleteSuccess((DeleteAccountApi.DataBean) data);
    }

    @Override
    public void onFailure(int code, String message) {
        Callback.super.onFailure(code, message);
        // Shows the server's failure message as it arrives.
        ToastHelper.showShortToast(message);
        Log.i("登录","删除账户失败");
    }
}
