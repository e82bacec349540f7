/*
 * Submits the teenager-mode switch and a password through TeenagerStatusModel and reports the
 * outcome: resultEvent gets true on success and false on failure, the dialog is dismissed either
 * way, and a failure also shows its message as a short toast.
 */
package com.velvitra.ellatia.ui.adolescent.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;
import com.velvitra.ellatia.mvvm.base.event.SingleLiveEvent;
import com.velvitra.ellatia.ui.adolescent.model.TeenagerStatusModel;
import com.velvitra.ellatia.utils.ToastHelper;

public class TeenagerStatusVM extends BaseViewModel<TeenagerStatusModel> {

    public SingleLiveEvent<Boolean> resultEvent = new SingleLiveEvent<>();

    public TeenagerStatusVM(@NonNull Application application) {
        super(application);
    }

    @Override
    public TeenagerStatusModel createRepository() {
        return new TeenagerStatusModel();
    }

    public void submitStatus(boolean checked, String password) {
        hideLoading();
        // A checked switch is sent as status 0 and an unchecked one as 1.
        repository.updateStatus(checked ? 0 : 1, password, new Callback<HttpData>() {
            @Override
            public void onSuccess(HttpData data) {
                resultEvent.setValue(true);
                dismissDialog();
            }

            @Override
            public void onFailure(int code, String msg) {
                resultEvent.setValue(false);
                dismissDialog();
                // msg is the server message when the request was refused, or the exception message
                // with code -1 when the request itself failed, as TeenagerStatusModel reports
                // them.
                ToastHelper.showShortToast(msg);
            }
        });
    }


}
