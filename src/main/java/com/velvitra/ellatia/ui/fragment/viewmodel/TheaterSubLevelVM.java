/*
 * Pages theater sections for one category tab. setTabInfo stores categoryId, subType and type, and
 * loadData then requests a batch using a cursor of offset, passbackParam and columnId taken from
 * the last item of the previous batch. A refresh resets that cursor and increments loadGeneration,
 * so callbacks from requests started before it are ignored; a load-more is skipped while another
 * load is in progress. Results are appended to theaters and published through refreshEvent or
 * loadMoreEvent, while dismissLoading, hasData and the status layout report the outcome.
 */
package com.velvitra.ellatia.ui.fragment.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.velvitra.ellatia.http.bean.TheaterBean;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;
import com.velvitra.ellatia.mvvm.base.event.SingleLiveEvent;
import com.velvitra.ellatia.ui.fragment.mode.TheaterSubLevelModel;
import com.velvitra.ellatia.utils.ErrorToastUtils;

import java.util.ArrayList;
import java.util.List;

import command.Action;
import command.ActionCommand;
import com.velvitra.ellatia.ui.custom.StatusLayout;

public class TheaterSubLevelVM extends BaseViewModel<TheaterSubLevelModel> {
    public List<TheaterBean> theaters = new ArrayList<>();
    public boolean loading = false;
    /**
     * Set when a successful batch is empty and cleared by a refresh.
     */
    public boolean noMore = false;
    public String passbackParam;
    public String columnId;
    public int offset;
    public String categoryId;
    public String subType;
    public int type;
    /**
     * Incremented by each refresh; a callback whose captured value differs from it is stale and
     * returns without touching state.
     */
    private int loadGeneration = 0;

    public SingleLiveEvent dismissLoading=new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> hasData=new SingleLiveEvent<>();

    public TheaterSubLevelVM(@NonNull Application application) {
        super(application);
    }

    @Override
    public TheaterSubLevelModel createRepository() {
        return new TheaterSubLevelModel();
    }

    public void setTabInfo(String categoryId, String subType, int type) {
        this.categoryId=categoryId;
        this.subType=subType;
        this.type=type;
    }

    public ActionCommand refreshCommand = new ActionCommand(new Action() {
        @Override
        public void call() {
            loadData(true, true);
        }
    });
    public ActionCommand loadMoreCommand = new ActionCommand(new Action() {
        @Override
        public void call() {
            loadData(false, false);
        }
    });


    public void loadData(boolean isRefresh, boolean b) {


        if (isRefresh) {
            loadGeneration++;
            offset = 0;
            passbackParam = "";
            columnId = "";
            noMore = false;
        } else {
            // Only a load-more is blocked by an in-flight load; a refresh goes ahead, and the
            // generation check discards the older response.
            if (loading) {
                return;
            }
        }
        loading = true;
        final int generation = loadGeneration;


        repository.loadTheaters(offset, passbackParam, columnId, categoryId, subType, new Callback<List<TheaterBean>>() {
            @Override
            public void onFailure(int errorCode, String errorMessage) {
                if (generation != loadGeneration) {
                    return;
                }
                loading = false;
                dismissLoading.setValue(null);
                hasData.setValue(false);

                // An empty list gets STATUS_ERROR. Otherwise only a failed refresh shows a toast, and
                // a failed load-more is silent.
                if (theaters.isEmpty()) {
                    setStatusType(StatusLayout.STATUS_ERROR);
                } else {
                    if (isRefresh) {
                        ErrorToastUtils.showError(errorCode);
                    }
                }

            }

            @Override
            public void onSuccess(List<TheaterBean> data) {
                if (generation != loadGeneration) {
                    return;
                }
                handleTheaters(data);
            }

            private void handleTheaters(List<TheaterBean> data) {
                loading = false;
                dismissLoading.setValue(null);
                // For type 6, every video in every module of the batch is flagged as a novel
                // before it is published.
                if (type == 6) {
                    for (TheaterBean bean : data) {
                        for (TheaterBean.ModuleList module : bean.moduleList) {
                            for (TheaterBean.VideoList video : module.videoList) {
                                video.isNovelType = true;
                            }
                        }
                    }
                }

                // The list is cleared before the refresh event, and the new batch is added after
                // either event.
                if (isRefresh) {
                    theaters.clear();
                    refreshEvent.setValue(data);

                } else {
                    loadMoreEvent.setValue(data);
                }
                theaters.addAll(data);
                // An empty successful batch marks the end and reports no data, and shows the empty
                // status only if nothing is held.
                noMore = data.isEmpty();
                hasData.setValue(!data.isEmpty());
                setStatusType(theaters.isEmpty()?StatusLayout.STATUS_EMPTY:StatusLayout.STATUS_CONTENT);

                // The next request continues from the last item's cursor; an empty batch leaves
                // the cursor unchanged.
                if (!data.isEmpty()) {
                    offset = data.get(data.size() - 1).offset;
                    passbackParam = data.get(data.size() - 1).passbackParam;
                    columnId = data.get(data.size() - 1).columnId;
                }

            }
        });
    }

    public SingleLiveEvent<List<TheaterBean>> refreshEvent=new SingleLiveEvent<>();
    public SingleLiveEvent<List<TheaterBean>> loadMoreEvent=new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> pageEvent=new SingleLiveEvent<>();

}
