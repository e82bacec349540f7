/*
 * Holds the paging state for the hot-actor screen and turns repository callbacks into LiveData. A
 * successful page goes to actorsLiveData, and a failure puts its message on errorLiveData. The
 * activity reads and writes pageIndex directly. loadActors takes the page as an argument and sends
 * pageSize, which starts at 20.
 */
package com.velvitra.ellatia.ui.mcn.hot;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.velvitra.ellatia.http.api.HotActorApi;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;

public class HotActorViewModel extends BaseViewModel<HotActorModel> {

    public int pageIndex = 1;
    public int pageSize = 20;

    // 定义 LiveData，用于传递数据到 Activity
    public MutableLiveData<HotActorApi.DataBean> actorsLiveData = new MutableLiveData<>();
    public MutableLiveData<String> errorLiveData = new MutableLiveData<>();

    public HotActorViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public HotActorModel createRepository() {
        return new HotActorModel();
    }

    // 请求数据并更新 LiveData
    public void loadActors(int pageIndex) {
        repository.requestActors(pageIndex, pageSize, new Callback() {

            @Override
            public void onSuccess(Object result) {
                // The cast matches the DataBean type that HotActorModel declares for this request.
                onDataLoaded((HotActorApi.DataBean) result);
            }

            @Override
            public void onFailure(int code, String message) {
                errorLiveData.setValue(message);
            }

            public void onDataLoaded(HotActorApi.DataBean bean) {
                // LiveData.setValue requires the main thread. The data is delivered to observers
                // before status type 4 is set.
                actorsLiveData.setValue(bean);
                HotActorViewModel.this.setStatusType(4);
            }
        });
    }
}
