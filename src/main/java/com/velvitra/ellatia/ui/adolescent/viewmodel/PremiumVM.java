/*
 * Keeps a paged list of premium records for the UI. loadRecords picks the page number, asks
 * PremiumModel for that page, appends the result to records and emits the new page through
 * refreshEvent or loadMoreEvent, while loadingState and emptyState report how the request ended.
 * loadTeenagerConfig separately asks GlobalService for the TEENAGER_CONFIG entry and then emits
 * the cached TeenagerConfigBean.
 */
package com.velvitra.ellatia.ui.adolescent.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.velvitra.ellatia.ascreen.open.api.GlobalService;
import com.velvitra.ellatia.http.api.GlobalServiceApi;
import com.velvitra.ellatia.http.api.PremiumApi;
import com.velvitra.ellatia.http.bean.TeenagerConfigBean;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;
import com.velvitra.ellatia.mvvm.base.event.SingleLiveEvent;
import com.velvitra.ellatia.ui.adolescent.model.PremiumModel;
import com.velvitra.ellatia.utils.AppConfigCache;

import java.util.ArrayList;
import java.util.List;

import collection.CollectionUtils;

public class PremiumVM extends BaseViewModel<PremiumModel> {

    /**
     * Raw list accumulated across pages; it is emptied only by a refresh that returns records.
     */
    public List records = new ArrayList<>();

    public SingleLiveEvent<List> refreshEvent = new SingleLiveEvent<>();

    public SingleLiveEvent<List> loadMoreEvent = new SingleLiveEvent<>();

    public MutableLiveData<Boolean> loadingState = new MutableLiveData<>();

    public MutableLiveData<Boolean> emptyState = new MutableLiveData<>();

    /**
     * Stops overlapping requests: a call made while one is in flight, even a refresh, is dropped,
     * and both callbacks clear the flag.
     */
    public boolean loading = false;

    public int pageNum;

    public SingleLiveEvent<TeenagerConfigBean> teenagerConfigEvent = new SingleLiveEvent<>();

    public PremiumVM(@NonNull Application application) {
        super(application);
    }

    @Override
    public PremiumModel createRepository() {
        return new PremiumModel();
    }

    public void loadRecords(boolean isRefresh) {
        if (loading) return;
        loading = true;

        // Example: with pageNum 3, load more requests page 4; if that fails, onFailure rolls back
        // to 3 so the next attempt asks for page 4 again.
        if (isRefresh) {
            pageNum = 1;
        } else {
            pageNum += 1;
        }

        repository.loadPremium(pageNum, new Callback<PremiumApi.DataDTO>() {
            @Override
            public void onSuccess(PremiumApi.DataDTO data) {
                loading = false;
                // true marks a completed request even when the page held no records.
                loadingState.setValue(true);

                if (data != null && CollectionUtils.isNotEmpty(data.getRecords())) {
                    // A refresh that returns no records never reaches this clear, so the earlier
                    // list stays and no event is emitted.
                    if (isRefresh) {
                        records.clear();
                    }

                    if (isRefresh) {
                        records.addAll(data.getRecords());
                        refreshEvent.setValue(data.getRecords());
                    } else {
                        records.addAll(data.getRecords());
                        loadMoreEvent.setValue(data.getRecords());
                    }

                    // true once the loaded page equals the page count: with pages 5, loading page
                    // 5 gives true and page 4 gives false.
                    emptyState.setValue(data.getPages() == pageNum);
                } else if (records.isEmpty()) {
                    // Reached on an empty page; if records are already shown, nothing changes.
                    emptyState.setValue(true);
                }

            }

            @Override
            public void onFailure(int code, String msg) {
                loading = false;
                if (!isRefresh) {
                    pageNum -= 1;
                }
                loadingState.setValue(false);

                if (records.isEmpty()) {
                    emptyState.setValue(true);
                }
            }
        });

    }

    public void loadTeenagerConfig() {
        new GlobalService().fetchGlobalConfig("TEENAGER_CONFIG", getLifecycleOwner(), this::onConfigLoaded);
    }

    /**
     * The bean argument is ignored: the config comes from AppConfigCache, and a null config emits
     * nothing.
     */
    public final void onConfigLoaded(GlobalServiceApi.Bean bean) {
        TeenagerConfigBean config = AppConfigCache.getTeenagerConfig();
        if (config != null) {
            teenagerConfigEvent.setValue(config);
        }


    }
}
