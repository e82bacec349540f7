/*
 * Drives the drama watch list. loadData pages through modules using an offset returned by the
 * server and flattens each response entry into a module that carries its column, channel and
 * theater ids. A pull refresh restarts from offset 0 and replaces the list, while other loads
 * append and notify only the inserted range. statusEvent, refreshEvent, hasMoreEvent and
 * emptyVisibility report each outcome to the view. After a failure with an empty list,
 * networkObserver reloads once the connection returns and is removed on the next success, while
 * loadVideos refreshes the video list of one module in place.
 */
package com.velvitra.ellatia.ui.home.viewmodel;

import android.app.Application;
import android.util.Log;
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
import com.velvitra.ellatia.ui.fragment.adapter.DramasWatchAdapter;

import java.util.ArrayList;

import command.ActionCommand;
import com.velvitra.ellatia.ui.custom.StatusLayout;

public class DramasWatchListVM extends BaseViewModel<DramasWatchListMode> {


    /**
     * Backing list of adapter, changed in place so that the adapter sees every update.
     */
    public ArrayList<DramaWatchListApi.DramaListModuleBean> modules = new ArrayList<>();
    public DramasWatchAdapter adapter = new DramasWatchAdapter(modules);


    public SingleLiveEvent<Boolean> refreshEvent = new SingleLiveEvent<Boolean>();
    public SingleLiveEvent<Boolean> hasMoreEvent = new SingleLiveEvent<Boolean>();
    public SingleLiveEvent<NetDataStatus> statusEvent = new SingleLiveEvent<NetDataStatus>();
    public SingleLiveEvent<Integer> emptyVisibility = new SingleLiveEvent<Integer>();


    public ActionCommand refreshCommand = new ActionCommand(this::refresh);

    /**
     * Forwards to onNetworkChanged; kept in a field so the same instance can be removed later.
     */
    public  Observer<Boolean> networkObserver = (Observer<Boolean>) this::onNetworkChanged;

    public NetworkLiveData networkLiveData;

    /**
     * Cursor returned by the server for the next page; overwritten on every successful load.
     */
    public int offset = 0;


    public DramasWatchListVM(@NonNull Application application) {
        super(application);
        networkLiveData = NetworkLiveData.getInstance(application);

    }

    public LiveData getNetworkLiveData() {
        return networkLiveData;
    }

    /**
     * The refresh command passes true, so it reloads from offset 0.
     */
    private void refresh() {
        loadData(true);
    }

    public void loadData(boolean fromPullRefresh) {

        // The loading state is shown only while nothing is on screen; later loads run without it.
        if (modules.isEmpty()) {
            statusEvent.setValue(NetDataStatus.Loading);
        }


        // A local copy lets a pull refresh use 0 without touching the field before the reply
        // arrives.
        int offset = this.offset;
        if (fromPullRefresh) {
            offset = 0;
        }


        repository.requestWatchList(offset, new Callback<DramaWatchListApi.Bean>() {
            @Override
            public void onSuccess(DramaWatchListApi.Bean result) {
                // The local offset shadows the field here, so the field is written through the
                // outer instance.
                DramasWatchListVM.this.offset = result.offset;
                statusEvent.setValue(NetDataStatus.Success);


                ArrayList<DramaWatchListApi.DramaListModuleBean> moduleList = new ArrayList<>();

                if (result.dramaList != null) {
                    for (int i = 0; i < result.dramaList.size(); i++) {
                        // Copies the entry's ids and the response's theater id into the module,
                        // which loadVideos later sends back through requestWatchChange.
                        DramaWatchListApi.DramaListModuleBean module = result.dramaList.get(i).module;
                        module.columnName = result.dramaList.get(i).columnName;
                        module.subTitle = result.dramaList.get(i).subTitle;

                        module.columnId = result.dramaList.get(i).columnId;
                        module.channelId = result.dramaList.get(i).channelId;
                        module.theaterId = result.theaterId;
                        moduleList.add(module);
                    }
                }


                if (fromPullRefresh) {

                    refreshEvent.setValue(true);
                    modules.clear();
                    modules.addAll(moduleList);


                    adapter.notifyDataSetChanged();
                    if (modules.isEmpty()) {
                        emptyVisibility.setValue(View.VISIBLE);
                    } else {
                        emptyVisibility.setValue(View.GONE);
                    }
                } else {
                    // Appends after the current last module: with 5 modules and 3 new ones,
                    // positions 5 to 7 are reported as inserted.
                    int position = modules.size();
                    modules.addAll(moduleList);
                    int count = moduleList.size();
                    if (count > 0) {
                        adapter.notifyItemRangeInserted(position, count);
                    }
                }

                // The server marks more pages with 1; any other value ends paging.
                hasMoreEvent.setValue(result.more == 1 ? true : false);
                adapter.exposeAll();

                getNetworkLiveData().removeObserver(networkObserver);

            }

            @Override
            public void onFailure(int code, String msg) {

                statusEvent.setValue(NetDataStatus.Failure);

                // The error layout and the network watch are used only when nothing is on screen;
                // otherwise the current modules stay.
                if (modules.isEmpty()) {
                    setStatusType(StatusLayout.STATUS_ERROR);
                    getNetworkLiveData().observe(getLifecycleOwner(), networkObserver);
                }
                Callback.super.onFailure(code, msg);

                Log.i("数据刷新:", "onFailure:" + fromPullRefresh);
                if (fromPullRefresh) {
                    refreshEvent.setValue(false);
                } else {
                    // A failed load-more still reports more data, so the view can try again.
                    hasMoreEvent.setValue(true);
                }

            }


        });

    }




    public final void onNetworkChanged(Boolean isAvailable) {


        if (isAvailable) {

            loadData(true);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        emptyVisibility.setValue(View.GONE);
       adapter.setViewModel(this);
       adapter.setOnItemClickListener(DramasWatchListVM::onItemClick);


    }

    public static void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {


    }

    public void loadVideos(DramaWatchListApi.DramaListModuleBean module) {
        hideLoading();

        // Requests with refType 0 and the ids stored on the module by loadData.
        repository.requestWatchChange(module.channelId, module.theaterId, module.columnId, 0,new Callback<ArrayList<DramaWatchListApi.DramaVideoItemBean>>() {
            @Override
            public void onSuccess(ArrayList<DramaWatchListApi.DramaVideoItemBean> result) {
                dismissDialog();

                if (result != null && !result.isEmpty()) {
                    // Looks the module up again because the list may have been replaced while the
                    // request ran; if it is gone nothing changes, and a null or empty result keeps
                    // the old videos.
                    int position = modules.indexOf(module);
                    if (position >= 0) {
                        // 更新影片列表
                        module.videoList = result;
                        // 通知适配器更新该位置的数据
                        modules.set(position, module);
                        adapter.notifyItemChanged(position);
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                Callback.super.onFailure(code, msg);
                dismissDialog();
            }
        });
    }

    @Override
    public DramasWatchListMode createRepository() {
        return new DramasWatchListMode();
    }
}
