/*
 * Loads the whole play history in one request and splits it into today, yesterday and earlier
 * groups by the server's timeFormat label. It exposes the groups and ObservableInt visibilities
 * for data binding. The three adapters are assigned from outside and must be set before a
 * successful load, because onHistoryLoaded notifies them and attaches their click listeners.
 * allList keeps the unsplit response, which decides the empty state, gives the play position and
 * maps history ids to video ids for batch collecting. Each request turns code 200 into onSuccess
 * and any other code into onFailure, with -1 for an exception or a null response.
 */
package com.velvitra.ellatia.ui.mine.history.viewmodel;


import event.CollectChangeEvent;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.NetworkResult;
import com.velvitra.ellatia.http.api.DeletePlayBackHistoryApi;
import com.velvitra.ellatia.http.api.PlayCollectBatchApi;
import com.velvitra.ellatia.http.api.PlayHistoryApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;
import com.velvitra.ellatia.sensors.bean.PlaySource;
import com.velvitra.ellatia.ui.mine.history.adapter.PlayBackHistoryAdapter;
import com.velvitra.ellatia.ui.play.PlayActivity;
import com.velvitra.ellatia.utils.ResourceUtils;
import com.velvitra.ellatia.utils.ErrorToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;
import org.greenrobot.eventbus.EventBus;
import com.velvitra.ellatia.sensors.bean.VideoPlaySensorBean;

public class PlayHistoryVM extends BaseViewModel {


    /**
     * Filled by onHistoryLoaded and read by position in the click handlers, so each must stay in
     * the same order as the adapter showing it.
     */
    public List<PlayHistoryApi.DataBean.DataListBean> todayList = new ArrayList<>();
    public List<PlayHistoryApi.DataBean.DataListBean> yesterdayList = new ArrayList<>();
    public List<PlayHistoryApi.DataBean.DataListBean> earlierList = new ArrayList<>();
    /**
     * The last response in server order; its emptiness picks the status type and its indexOf gives
     * the play position.
     */
    public List<PlayHistoryApi.DataBean.DataListBean> allList = new ArrayList<>();

    /**
     * Never created in this class; they must be non-null before a successful response, or
     * notifyAdapters throws.
     */
    public PlayBackHistoryAdapter todayAdapter;
    public PlayBackHistoryAdapter yesterdayAdapter;
    public PlayBackHistoryAdapter earlierAdapter;


    public ObservableInt todayVisibility = new ObservableInt(View.GONE);
    public ObservableInt yesterdayVisibility = new ObservableInt(View.GONE);
    public ObservableInt earlierVisibility = new ObservableInt(View.GONE);
    public ObservableInt editVisibility = new ObservableInt(View.GONE);
    /**
     * Every visibility starts hidden except the list itself, which starts visible.
     */
    public ObservableInt listVisibility = new ObservableInt(View.VISIBLE);
    public ObservableInt loadingVisibility = new ObservableInt(View.GONE);


    public PlayHistoryVM(@NonNull Application application) {
        super(application);
    }

    /**
     * result is notified with null on every path except when the request callback is never
     * reached, so the caller learns the request ended either way.
     */
    public void loadHistory(NetworkResult result) {
        loadingVisibility.set(View.GONE);

        requestHistory(new Callback() {
            @Override
            public void onSuccess(Object data) {
                onHistoryLoaded((PlayHistoryApi.DataBean) data);
            }

            @Override
            public void onFailure(int code, String message) {
                result.onSuccess(null);
                // With nothing loaded yet, status type 2 takes over the screen; with data already
                // shown, only an error toast appears and the old list stays.
                if (allList.isEmpty()) {
                    setStatusType(2);
                } else {
                    ErrorToastUtils.showError(ErrorToastUtils.ErrorCode.CODE2.code);
                }
            }

            void onHistoryLoaded(PlayHistoryApi.DataBean data) {
                result.onSuccess(null);
                // A null payload stops here after notifying result, leaving the lists,
                // visibilities and status unchanged.
                if (data == null) return;

                // This also empties allList, so a reload replaces the earlier result rather than
                // appending to it.
                clearLists();

                // On the empty branch the three group visibilities are not touched; the status set
                // below becomes 3.
                if (data.dataList.isEmpty()) {
                    listVisibility.set(View.GONE);
                    loadingVisibility.set(View.GONE);
                } else {
                    listVisibility.set(View.VISIBLE);
                    todayList.clear();
                    yesterdayList.clear();
                    earlierList.clear();
                    allList.addAll(data.dataList);
                    // Three passes over the same list. An item whose timeFormat matches none of
                    // the four labels goes only into allList. It then counts for the play position
                    // and the collect lookup but appears in no group.
                    List<PlayHistoryApi.DataBean.DataListBean> todayItems = data.dataList.stream()
                            .filter(item -> isToday(item))
                            .collect(Collectors.toList());
                    List<PlayHistoryApi.DataBean.DataListBean> yesterdayItems = data.dataList.stream()
                            .filter(item -> isYesterday(item))
                            .collect(Collectors.toList());
                    List<PlayHistoryApi.DataBean.DataListBean> earlierItems = data.dataList.stream()
                            .filter(item -> isEarlier(item))
                            .collect(Collectors.toList());

                    if (!todayItems.isEmpty()) {
                        todayList.addAll(todayItems);
                        todayVisibility.set(View.VISIBLE);
                    } else {
                        todayVisibility.set(View.GONE);
                    }

                    if (!yesterdayItems.isEmpty()) {
                        yesterdayList.addAll(yesterdayItems);
                        yesterdayVisibility.set(View.VISIBLE);
                    } else {
                        yesterdayVisibility.set(View.GONE);
                    }

                    if (!earlierItems.isEmpty()) {
                        earlierList.addAll(earlierItems);
                        earlierVisibility.set(View.VISIBLE);
                    } else {
                        earlierVisibility.set(View.GONE);
                    }
                }

                notifyAdapters();
                // Listeners are attached again on each successful load. Each one maps the tapped
                // position into its own group list, not into allList.
                todayAdapter.setOnItemClickListener((adapter, view, position) -> onTodayItemClick(adapter, view, position));
                yesterdayAdapter.setOnItemClickListener((adapter, view, position) -> onYesterdayItemClick(adapter, view, position));
                earlierAdapter.setOnItemClickListener((adapter, view, position) -> onEarlierItemClick(adapter, view, position));
                // The empty texts are set before the status, so status type 3 can show them.
                setEmptyContentText("暂无播放历史");
                setEmptyButtonText(ResourceUtils.getString(R.string.K));
                // Status type 3 when the response held no entries, 4 otherwise.
                setStatusType(allList.isEmpty() ? 3 : 4);
            }

            boolean isToday(PlayHistoryApi.DataBean.DataListBean item) {
                return "今天".equals(item.timeFormat);
            }

            boolean isYesterday(PlayHistoryApi.DataBean.DataListBean item) {
                return "昨天".equals(item.timeFormat);
            }

            // "更早" and "前天" both fall into the earlier group.
            boolean isEarlier(PlayHistoryApi.DataBean.DataListBean item) {
                return "更早".equals(item.timeFormat) || "前天".equals(item.timeFormat);
            }

            private void onTodayItemClick(BaseQuickAdapter adapter, View view, int position) {
                PlayHistoryApi.DataBean.DataListBean bean = todayList.get(position);
                playItem(bean);
            }


            private void onYesterdayItemClick(BaseQuickAdapter adapter, View view, int position) {
                PlayHistoryApi.DataBean.DataListBean bean = yesterdayList.get(position);
                playItem(bean);
            }


            private void onEarlierItemClick(BaseQuickAdapter adapter, View view, int position) {
                PlayHistoryApi.DataBean.DataListBean bean = earlierList.get(position);
                playItem(bean);
            }
        });

    }

    /**
     * contentPos is the 1-based position in allList, so the third entry of the response gives 3.
     * An item not in allList gives 0, because indexOf returns -1.
     */
    public final void playItem(PlayHistoryApi.DataBean.DataListBean item) {
        VideoPlaySensorBean playInfo = new VideoPlaySensorBean(PlaySource.MinePage, item.videoParam, null, null);
        // The sensor fields are set only when the constructor produced channelInfo; otherwise the
        // launch goes ahead without them.
        if (playInfo.channelInfo != null) {
            playInfo.channelInfo.channelName = "观看历史列表";
            playInfo.channelInfo.contentPos = allList.indexOf(item) + 1;
        }
        //播放
        PlayActivity.launchWithVideoParam(
                item.videoId, item.videoName, playInfo
        );

    }

    public void notifyAdapters() {
        earlierAdapter.notifyDataSetChanged();
        yesterdayAdapter.notifyDataSetChanged();
        todayAdapter.notifyDataSetChanged();
    }

    /**
     * Clears all four lists but leaves the visibilities and adapters as they are.
     */
    public void clearLists() {
        allList.clear();
        todayList.clear();
        yesterdayList.clear();
        earlierList.clear();
    }

    public void requestHistory(Callback listener) {



        // Success is only code 200; any other code passes the server's code and message through to
        // the listener.
        EasyHttp.post(getLifecycleOwner()).api(new PlayHistoryApi(999, 0)).request(new HttpCallbackProxy<HttpData<PlayHistoryApi.DataBean>>(null) {

            @Override
            public void onHttpFail(Exception e) {
                super.onHttpFail(e);
                listener.onFailure(-1, e.getMessage());
            }

            @Override
            public void onHttpSuccess(HttpData<PlayHistoryApi.DataBean> result) {
                super.onHttpSuccess(result);
                if (result != null) {

                    if (200 == result.getCode()) {

                        listener.onSuccess(result.getData());

                    } else {
                        listener.onFailure(result.getCode(), result.getMessage());

                    }
                } else {

                    listener.onFailure(-1, null);


                }



            }

        });
    }

    /**
     * The ids are history entry ids, not video ids. Each one is matched to the first allList entry
     * whose id is equal (Objects.equals also matches two nulls), and that entry's videoId string
     * is parsed to a Long. Ids with no match are skipped, and videoId must be a decimal string or
     * parseLong throws.
     */
    public void collectVideos(ArrayList<Long> ids, Callback listener) {
        ArrayList<Long> videoIdList = new ArrayList<>();
        for (Long id : ids) {
            int targetIndex = -1;
            for (int i = 0; i < allList.size(); i++) {
                if (Objects.equals(allList.get(i).id, id)) {
                    targetIndex = i;
                    break;
                }
            }
            if (targetIndex != -1) {
                videoIdList.add(Long.parseLong(allList.get(targetIndex).videoId));
            }
        }

        PlayCollectBatchApi playCollectBatchApi = new PlayCollectBatchApi();
        // Exactly one match goes into the single videoId field. Zero or several go into the list
        // field, so a request is sent even when nothing matched.
        if (videoIdList.size() == 1)
            playCollectBatchApi.setVideoId(videoIdList.get(0));
        else
            playCollectBatchApi.setVideoIdList(videoIdList);
        EasyHttp.post(getLifecycleOwner()).api(playCollectBatchApi).request(new HttpCallbackProxy<HttpData<PlayCollectBatchApi.DataBean>>(null) {


            @Override
            public void onHttpSuccess(HttpData<PlayCollectBatchApi.DataBean> result) {
                super.onHttpSuccess(result);
                // The collect event is posted as soon as any response arrives, before its code or
                // nullness is checked, carrying the parsed video ids.
                EventBus.getDefault().post(new CollectChangeEvent("", "1", videoIdList));

                if (result != null) {

                    if (200 == result.getCode()) {

                        listener.onSuccess(result.getData());

                    } else {
                        listener.onFailure(result.getCode(), result.getMessage());

                    }
                } else {

                    listener.onFailure(-1, null);


                }


            }

            @Override
            public void onHttpFail(Exception e) {
                super.onHttpFail(e);
                listener.onFailure(-1, e.getMessage());
            }
        });

    }

    /**
     * The ids and the isClean flag go into the request as given, with the same result mapping as
     * requestHistory. No local list is changed here, so the shown groups stay as they are until
     * the next load.
     */
    public void deleteHistory(List<Long> ids, Callback listener, boolean isClean) {

        DeletePlayBackHistoryApi deleteHistoryApi = new DeletePlayBackHistoryApi();
        deleteHistoryApi.setClean(isClean);
        deleteHistoryApi.setVideoIds(ids);
        EasyHttp.post(getLifecycleOwner()).api(deleteHistoryApi).request(new HttpCallbackProxy<HttpData<DeletePlayBackHistoryApi.Bean>>(null) {

            @Override
            public void onHttpFail(Exception e) {
                super.onHttpFail(e);
                listener.onFailure(-1, e.getMessage());
            }

            @Override
            public void onHttpSuccess(HttpData<DeletePlayBackHistoryApi.Bean> result) {
                super.onHttpSuccess(result);

                if (result != null) {

                    if (200 == result.getCode()) {

                        listener.onSuccess(result.getData());

                    } else {
                        listener.onFailure(result.getCode(), result.getMessage());

                    }
                } else {

                    listener.onFailure(-1, null);


                }


            }

        });


    }
}
