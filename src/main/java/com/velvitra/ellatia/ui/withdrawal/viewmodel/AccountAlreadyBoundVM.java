/*
 * Backs a dialog for an account that is already bound: confirm and cancel taps become one-shot
 * events for the view, and loadPopTitle fills title from the withdraw config. status, name and
 * title start at 1, "" and "", and only title is written here.
 */
package com.velvitra.ellatia.ui.withdrawal.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.velvitra.ellatia.ascreen.open.api.GlobalService;
import com.velvitra.ellatia.http.api.GlobalServiceApi;
import com.velvitra.ellatia.http.bean.WithdrawConfigBean;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.mvvm.base.BaseRepository;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;
import com.velvitra.ellatia.mvvm.base.event.SingleLiveEvent;
import com.velvitra.ellatia.utils.AppConfigCache;
import com.velvitra.ellatia.utils.JsonUtils;

import command.Action;
import command.ActionCommand;

public class AccountAlreadyBoundVM extends BaseViewModel<BaseRepository> {
    public MutableLiveData<Integer> status = new MutableLiveData<>(1);
    public MutableLiveData<String> name = new MutableLiveData<>("");
    public MutableLiveData<String> title = new MutableLiveData<>("");

    /**
     * The command reads confirmEvent when it runs, not when it is created, so declaring the events
     * below the commands still works.
     */
    public ActionCommand confirmCommand = new ActionCommand(new Action() {
        @Override
        public void call() {
            confirmEvent.call();
        }
    });

    public ActionCommand cancelCommand = new ActionCommand(new Action() {
        @Override
        public void call() {
            cancelEvent.call();
        }
    });

    public SingleLiveEvent confirmEvent = new SingleLiveEvent();
    public SingleLiveEvent cancelEvent = new SingleLiveEvent();

    public AccountAlreadyBoundVM(@NonNull Application app) {
        super(app);
    }

    /**
     * Uses the cached withdraw config when there is one. Otherwise it fetches "WITHDRAW_CONFIG".
     * When that value is empty, title keeps its current value, "" at start.
     */
    public void loadPopTitle() {
        // A cached config wins even when its title is null or empty.
        WithdrawConfigBean withdrawConfig = AppConfigCache.getWithdrawConfig();
        if (withdrawConfig != null) {
            title.setValue(withdrawConfig.getWithdrawPopTitle());
        } else {
            GlobalService globalService = new GlobalService();
            // The request is tied to getLifecycleOwner(). The parsed config is used only for the
            // title and is not written back to AppConfigCache, so later calls fetch again until
            // something else fills the cache.
            globalService.fetchGlobalConfig("WITHDRAW_CONFIG", getLifecycleOwner(), new Callback<GlobalServiceApi.Bean>() {
                @Override
                public void onSuccess(GlobalServiceApi.Bean bean) {
                    if (!TextUtils.isEmpty(bean.getConfigMap().getWITHDRAW_CONFIG())) {
                        //提现
                        WithdrawConfigBean withdrawConfigBean = JsonUtils.parseObject(bean.getConfigMap().getWITHDRAW_CONFIG(), WithdrawConfigBean.class);
                        title.setValue(withdrawConfigBean.getWithdrawPopTitle());
                    }
                }
            });
        }
}
}
