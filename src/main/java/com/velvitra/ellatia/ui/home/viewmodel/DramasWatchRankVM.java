/*
 * Backs a ranked list of drama videos for one module. loadData asks the repository for the rank
 * using the channel, theater and column ids in moduleInfo, and its callback refills the items list
 * shown by the adapter, then signals refreshEvent and loadStatus. On failure it starts watching
 * the network LiveData, and a connected report calls loadData again. moduleInfo must be assigned
 * before the first loadData call, because its fields are read without a null check.
 */
package com.velvitra.ellatia.ui.home.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvitra.base.utils.NetworkLiveData;
import com.velvitra.ellatia.http.api.DramaWatchListApi;
import com.velvitra.ellatia.http.bean.NetDataStatus;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;
import com.velvitra.ellatia.mvvm.base.event.SingleLiveEvent;
import com.velvitra.ellatia.sensors.bean.EventSource;
import com.velvitra.ellatia.sensors.bean.PlaySource;
import com.velvitra.ellatia.ui.fragment.adapter.DramasWatchRankAdapter;
import com.velvitra.ellatia.ui.play.PlayActivity;

import java.util.ArrayList;
import com.velvitra.ellatia.sensors.bean.VideoPlaySensorBean;

public class DramasWatchRankVM extends BaseViewModel<DramasWatchListMode> {

    public DramaWatchListApi.DramaListModuleBean moduleInfo;
    public SingleLiveEvent<NetDataStatus> loadStatus = new SingleLiveEvent<>();
    public Observer networkObserver;

    @Override
    public DramasWatchListMode createRepository() {
        return new DramasWatchListMode();
    }

    public DramasWatchRankVM(@NonNull Application application) {
        super(application);
        // Kept in a field so that the same observer instance is registered each time a load fails.
        networkObserver = (Observer<Boolean>) b -> onNetworkChanged(b);
        networkLiveData = NetworkLiveData.getInstance(application);
        // Field initializers run before this constructor body, so adapter and items already exist
        // here.
        adapter.setOnItemClickListener((baseAdapter, view, pos) -> onItemClick(baseAdapter, view, pos));
    }

    public ArrayList items = new ArrayList();
    /**
     * Built over the same items instance that handleList clears and refills before it calls
     * notifyDataSetChanged.
     */
    public DramasWatchRankAdapter adapter = new DramasWatchRankAdapter(items);
    public SingleLiveEvent<Boolean> refreshEvent = new SingleLiveEvent<>();

    public NetworkLiveData networkLiveData;

    public LiveData getNetworkData() {
        return networkLiveData;
    }

    public final void onNetworkChanged(Boolean connected) {
        // Disconnections are ignored; only a true value triggers a reload.
        if (connected) {
            loadData();
        }
    }

    public final void onItemClick(BaseQuickAdapter baseAdapter, View view, int pos) {
        // pos indexes items directly, so this relies on the adapter rows matching the order of
        // items.
        DramaWatchListApi.DramaVideoItemBean dramaVideoItemBean = (DramaWatchListApi.DramaVideoItemBean) items.get(pos);
        VideoPlaySensorBean playInfo = new VideoPlaySensorBean(PlaySource.JUdan, dramaVideoItemBean.videoParam, EventSource.JUdan, null);
        playInfo.channelInfo.isNeedContentType = true;
        playInfo.channelInfo.contentType = "剧单";
        PlayActivity.launchPlayer(dramaVideoItemBean.id, 0, 0L, dramaVideoItemBean.videoParam, playInfo);
    }

    public void loadData() {
        // The loading state is shown only for a first load; a reload over existing rows keeps them
        // visible until the result arrives.
        if (items.isEmpty()) loadStatus.setValue(NetDataStatus.Loading);
        repository.requestWatchRank(moduleInfo.channelId, moduleInfo.theaterId, moduleInfo.columnId, new Callback<ArrayList<DramaWatchListApi.DramaVideoItemBean>>() {
            @Override
            public void onSuccess(ArrayList<DramaWatchListApi.DramaVideoItemBean> list) {
                handleList(list);
            }

            private void handleList(ArrayList<DramaWatchListApi.DramaVideoItemBean> list) {
                refreshEvent.setValue(true);
                loadStatus.setValue(NetDataStatus.Success);
                // Replacing rather than appending means a reload leaves exactly the rows of the
                // latest response.
                items.clear();
                items.addAll(list);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                refreshEvent.setValue(false);
                loadStatus.setValue(NetDataStatus.Failure);
                // Tied to the ViewModel's lifecycle owner, so a later reconnect retries the
                // request while that owner is active.
                getNetworkData().observe(getLifecycleOwner(), networkObserver);
            }
        });
    }
}
