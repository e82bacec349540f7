/*
 * Runs the unbind-account confirmation: dismissCommand emits dismissEvent, while cancelCommand
 * starts the unbind request for accountId. The unbinding flag lets only one request run at a time.
 * The outcome is shown as a toast, and unbindSuccessEvent is raised only on success.
 */
package com.velvitra.ellatia.ui.withdrawal.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.api.AccountUnbindApi;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;
import com.velvitra.ellatia.mvvm.base.event.SingleLiveEvent;
import com.velvitra.ellatia.ui.withdrawal.model.AccountUnbindMode;
import com.velvitra.ellatia.utils.ErrorToastUtils;
import com.velvitra.ellatia.utils.ToastHelper;

import command.Action;
import command.ActionCommand;

public class ConfirmUnbindingVM extends BaseViewModel<AccountUnbindMode> {
    public ActionCommand dismissCommand = new ActionCommand(new Action() {
        @Override
        public void call() {
            dismissEvent.call();
        }
    });
    public ActionCommand cancelCommand = new ActionCommand(new Action() {
        @Override
        public void call() {
            doUnbind();
        }
    });
    public String accountId;
    public boolean unbinding;
    public SingleLiveEvent dismissEvent = new SingleLiveEvent();
    public SingleLiveEvent unbindSuccessEvent = new SingleLiveEvent();

    public ConfirmUnbindingVM(@NonNull Application application) {
        super(application);
        unbinding = false;
    }

    /**
     * setAccountId must be called first, and the id is sent as given. The flag is cleared in both
     * callbacks, so after a failure a new tap can retry.
     */
    public final void doUnbind() {
        if (unbinding) return;

        unbinding = true;
        repository.unbind(accountId, new Callback<AccountUnbindApi.Bean>() {
            @Override
            public void onSuccess(AccountUnbindApi.Bean bean) {
                unbinding = false;
                ToastHelper.showShortToastRes(R.string.K0);
                unbindSuccessEvent.call();
            }

            @Override
            public void onFailure(int code, String msg) {
                unbinding = false;
                // The failure code and message are not shown; every failure gives the same CODE6
                // error toast.
                ErrorToastUtils.showError(ErrorToastUtils.ErrorCode.CODE6.code);
            }
        });
    }

    @Override
    public AccountUnbindMode createRepository() {
        return new AccountUnbindMode();
    }

    public void setAccountId(String id) {
        accountId = id;
    }
}
