package com.velvitra.ellatia.ui.adolescent.model;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.velvitra.ellatia.http.api.TeenagerStatusApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.mvvm.base.BaseRepository;

/**
 * 青少年模式设置
 */
public class TeenagerStatusModel extends BaseRepository {

    /**
     * Posts the new teenager-mode status with the password. Failures reach the callback as code -1
     * with the exception message, a refusal (code other than 200) with its code and message, and
     * success passes the whole HttpData.
     */
    public void updateStatus(int status, String password, Callback callback) {
        EasyHttp.post(getLifecycleOwner())
                .api(new TeenagerStatusApi(status, password))
                .request(new HttpCallbackProxy<HttpData<String>>(null) {
                    @Override
                    public void onHttpFail(Exception e) {
                        callback.onFailure(-1, e.getMessage());
                        super.onHttpFail(e);
                    }

                    @Override
                    public void onHttpSuccess(HttpData<String> result) {
                        if (result.getCode() != 200) callback.onFailure(result.getCode(), result.getMessage());
                        else callback.onSuccess(result);
                    }
                });
    }
}
