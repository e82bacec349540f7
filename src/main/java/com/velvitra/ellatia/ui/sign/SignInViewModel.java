/*
 * Exposes sign-task results as LiveData. requestSignTask asks SignInModel for the progress and
 * publishes each successful bean to resultLiveData.
 */
package com.velvitra.ellatia.ui.sign;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.velvitra.ellatia.http.api.SignTaskProgressApi;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;

// 描述：签到任务ViewModel
public class SignInViewModel extends BaseViewModel<SignInModel> {
    /**
     * Observed by FastGetVipDialog. Only successful responses update it; a failure leaves the last
     * value in place.
     */
    public MutableLiveData<SignTaskProgressApi.Bean> resultLiveData = new MutableLiveData<>();

    public SignInViewModel(@NonNull Application app) {
        super(app);
    }

    @Override
    public SignInModel createRepository() {
        return new SignInModel();
    }

    public void requestSignTask(String userId, int reportTaskName) {
        repository.requestSignProgress(userId, reportTaskName, new Callback<SignTaskProgressApi.Bean>() {
            @Override
            public void onSuccess(SignTaskProgressApi.Bean bean) {
                // setValue delivers to active observers at once and, per LiveData rules, must run
                // on the main thread.
                resultLiveData.setValue(bean);
            }

        });
    }
}
