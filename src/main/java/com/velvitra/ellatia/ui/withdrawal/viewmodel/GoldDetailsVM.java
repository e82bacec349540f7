/*
 * Pages through account records of recordType, pageSize at a time, keeping every loaded record in
 * records. loadRecords(true) restarts from offset 0, and loadRecords(false) continues from the
 * offset the server last returned. Each page goes out through refreshEvent or loadMoreEvent, and
 * hasMoreEvent and noMoreEvent tell the view whether to allow more loading.
 */
package com.velvitra.ellatia.ui.withdrawal.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.velvitra.ellatia.http.api.AccountRecordApi;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;
import com.velvitra.ellatia.mvvm.base.event.SingleLiveEvent;
import com.velvitra.ellatia.ui.withdrawal.model.GoldDetailsModel;

import java.util.ArrayList;
import java.util.List;

public class GoldDetailsVM extends BaseViewModel<GoldDetailsModel> {
    public int pageSize = 15;
    public int offset = 0;
    public List<AccountRecordApi.RecordBean> records = new ArrayList<>();
    public SingleLiveEvent<Boolean> hasMoreEvent = new SingleLiveEvent();
    public SingleLiveEvent noMoreEvent = new SingleLiveEvent();
    public SingleLiveEvent<List<AccountRecordApi.RecordBean>> refreshEvent = new SingleLiveEvent();
    public SingleLiveEvent<List<AccountRecordApi.RecordBean>> loadMoreEvent = new SingleLiveEvent();
    public String recordType;
    public GoldDetailsVM(@NonNull Application app) {
        super(app);
    }

    @Override
    public GoldDetailsModel createRepository() {
        return new GoldDetailsModel();
    }

    public void loadRecords(boolean refresh) {
        if (refresh) {
            offset = 0;
        }
        repository.fetchRecords(offset, pageSize, recordType, new Callback<AccountRecordApi.Bean>() {
            @Override
            public void onSuccess(AccountRecordApi.Bean bean) {
                // The next offset comes from the response's maxOffset, not from adding pageSize.
                // On failure offset is left unchanged, so the same page is asked for again.
                offset = bean.getMaxOffset();
                if (refresh) {
                    records.clear();
                    refreshEvent.setValue(bean.getDataList());
                } else {
                    loadMoreEvent.setValue(bean.getDataList());
                }
                // The events carry only the new page. records is cleared before refreshEvent fires
                // and grows only after either event.
                records.addAll(bean.getDataList());
                // A short page ends paging: with pageSize 15, a page of 15 reports more, while a
                // page of 9 fires noMoreEvent and sets hasMore to false.
                if (bean.getDataList().size() < pageSize) {
                    noMoreEvent.call();
                    hasMoreEvent.setValue(false);
                } else {
                    hasMoreEvent.setValue(true);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                hasMoreEvent.setValue(false);
            }
        });
    }

}
