/*
 * Finishes the login screen once the global-config request returns. Both outcomes show the same
 * toast and close the login activity. Only success also reloads the withdraw switch from local
 * storage and posts the tab-refresh and theater-icon events in addition to the data-update event.
 */
package com.velvitra.ellatia.ui.login;

import events.MainTabRefreshEvent;
import events.TheaterTabIconEvent;


import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.http.api.GlobalServiceApi;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.utils.MmkvUtils;
import org.greenrobot.eventbus.EventBus;
import event.DataUpdateEvent;

/**
 * 登录后拉取全局配置的回调，无论成功或失败都会提示登录成功并关闭登录页。
 */
public class GlobalConfigCallback implements Callback {

    private final LoginActivity loginActivity;

    public GlobalConfigCallback(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    /**
     * 全局配置加载成功：更新提现开关，发送刷新事件并关闭登录页。
     */
    public void onConfigLoaded(GlobalServiceApi.Bean data) {
        loginActivity.showToast("登录成功");
        // The switch value is read from local key-value storage, not from the response bean, and
        // is false when nothing is stored under that key.
        MyApplication.getInstance().setWithdrawSwitch(MmkvUtils.getBoolean("withdrawSwitch", false));

        EventBus.getDefault().post(new DataUpdateEvent());
        EventBus.getDefault().post(new MainTabRefreshEvent());
        EventBus.getDefault().post(new TheaterTabIconEvent());
        // The activity is finished only after every event has been posted.
        loginActivity.finish();
    }

    /**
     * 全局配置加载失败：仍提示登录成功，只发送数据更新事件并关闭登录页。
     *
     * @param errorCode 错误码
     * @param errorMessage 错误描述
     */
    @Override
    public void onFailure(int errorCode, String errorMessage) {
        loginActivity.showToast("登录成功");
        EventBus.getDefault().post(new DataUpdateEvent());
        loginActivity.finish();
    }

    @Override
    public void onSuccess(Object data) {
        // The payload must be a GlobalServiceApi.Bean. Any other type throws ClassCastException
        // before the toast or finish can run.
        onConfigLoaded((GlobalServiceApi.Bean) data);
    }

}
