/*
 * Holds the login screen's state. sendCode reports through codeSentEvent whether the SMS code went
 * out, and login publishes the server's DataBean to loginResult, where null stands for failure.
 * Failure messages from either request are shown as long toasts.
 */
package com.velvitra.ellatia.viewmodel.activity;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.velvitra.ellatia.http.api.LoginApi;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;
import com.velvitra.ellatia.mvvm.base.event.SingleLiveEvent;
import com.velvitra.ellatia.utils.ToastHelper;

public class LoginViewModel extends BaseViewModel<LoginModel> {
    /**
     * Observers should treat null as a failed login. A success that returns a null bean posts
     * nothing.
     */
    public MutableLiveData<LoginApi.DataBean> loginResult = new MutableLiveData<>();
    // 使用SingleLiveEvent避免重复消费
    public MutableLiveData<Boolean> codeSentEvent = new SingleLiveEvent<>();


    public LoginViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public LoginModel createRepository() {
        return new LoginModel();
    }
    public void loadGlobalConfig() {
        // No callback is passed, so the outcome never reaches this view model.
        repository.loadGlobalConfig(null);
    }

    public void sendCode(String mobileNo) {
        hideLoading();
        // setValue in these callbacks requires the main thread, so the repository must deliver
        // them there.
        repository.sendLoginCode(mobileNo, new Callback() {
            @Override
            public void onSuccess(Object bean) {
                dismissDialog();
                // 验证码发送成功
                codeSentEvent.setValue(true);
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissDialog();
                // 验证码发送失败
                codeSentEvent.setValue(false);
                ToastHelper.showLongToast(msg);
            }
        });
    }

    public void login(String mobileNo, String smsCode) {
        repository.login(mobileNo, smsCode, new Callback() {
            @Override
            public void onSuccess(Object bean) {
                if (bean != null) {
                    // Assumes the bean is a LoginApi.DataBean; any other type throws
                    // ClassCastException.
                    loginResult.setValue(((LoginApi.DataBean) bean)); // 获取登录结果
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                loginResult.setValue(null); // 登录失败，返回null
                ToastHelper.showLongToast(msg);
            }
        });
    }
}
