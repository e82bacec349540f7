/*
 * Posts the sign-task progress request for a user and report-task code and hands the response to
 * the caller's callback.
 */
package com.velvitra.ellatia.ui.sign;

import com.velvitra.ellatia.http.HttpResultProxy;
import com.velvitra.ellatia.http.api.SignTaskProgressApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.mvvm.base.BaseRepository;

// 描述：签到任务类
public class SignInModel extends BaseRepository {
    public void requestSignProgress(String userId, int reportTaskName, Callback callback) {

        // An empty anonymous HttpResultProxy, typed with HttpData of the bean, wraps the callback.
        createPostRequest(new SignTaskProgressApi(userId, reportTaskName))
                .request(new HttpResultProxy<HttpData<SignTaskProgressApi.Bean>, SignTaskProgressApi.Bean>(callback) {
                });
    }
}
