/*
 * Holds the state of the collected-videos screen: the loaded rows, visibility flags, the paging
 * offset and the adapter that shows them. refreshOrLoadMore drives paging. It asks
 * requestCollectList for one page, then replaces or appends to dataList, moves pageOffset, tells
 * the RefreshListener the refresh or load-more is done, and sets the page status. Both network
 * methods turn the HTTP reply into Callback calls. Code 200 gives onSuccess with the data, any
 * other code gives onFailure with the server code and message, and a transport error or null body
 * gives -1. openPlayer starts playback of one row.
 */
package com.velvitra.ellatia.ui.mine.collect.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.RefreshListener;
import com.velvitra.ellatia.http.api.BathUnBingWatchApi;
import com.velvitra.ellatia.http.api.DeletePlayBackHistoryApi;
import com.velvitra.ellatia.http.api.MyCollectListApi;
import com.velvitra.ellatia.http.api.PlayHistoryApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;
import com.velvitra.ellatia.sensors.bean.PlaySource;
import com.velvitra.ellatia.ui.mine.collect.adapter.MyCollectListAdapter;
import com.velvitra.ellatia.ui.play.PlayActivity;
import com.velvitra.ellatia.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;
import com.velvitra.ellatia.sensors.bean.VideoPlaySensorBean;

public class MyCollectListVM extends BaseViewModel {

    /**
     * Set from outside. handleData calls notifyDataSetChanged on it, so it must be assigned before
     * any page arrives, and it shows new rows only if its data is this dataList.
     */
    public MyCollectListAdapter adapter;

    public ObservableInt emptyVisibility = new ObservableInt(View.VISIBLE);

    public ObservableInt loadingVisibility = new ObservableInt(View.VISIBLE);

    public ObservableInt contentVisibility = new ObservableInt(View.GONE);
    public ObservableInt backVisible = new ObservableInt(View.VISIBLE);

    /**
     * The rows loaded so far. A refresh clears it when its reply arrives, and a load-more appends
     * to it.
     */
    public List<PlayHistoryApi.DataBean.DataListBean> dataList = new ArrayList<>();

    /**
     * The offset of the last page that loaded. The next load-more asks for pageOffset + pageSize:
     * after a refresh at 0 it asks for 15, then 30.
     */
    public int pageOffset = 0;

    public int pageSize = 15;

    public MyCollectListVM(@NonNull Application application) {
        super(application);
    }


    /**
     * Posts all ids and the clean flag in one request and reports the reply to the listener with
     * the same code rules as requestCollectList.
     */
    public void batchDeleteHistory(ArrayList videoIds, boolean isClean, Callback listener) {
        BathUnBingWatchApi bathUnBingApi = new BathUnBingWatchApi();
        bathUnBingApi.setClean(isClean);
        bathUnBingApi.setVideoIds(videoIds);
        EasyHttp.post(getLifecycleOwner()).api(bathUnBingApi).request(new HttpCallbackProxy<HttpData<DeletePlayBackHistoryApi.Bean>>(null) {
            @Override
            public void onHttpFail(Exception e) {
                super.onHttpFail(e);
                listener.onFailure(-1, e.getMessage());
            }

            @Override
            public void onHttpSuccess(HttpData<DeletePlayBackHistoryApi.Bean> beans) {
                super.onHttpSuccess(beans);
                if (beans != null) {
                    if (200 == beans.getCode()) {
                        listener.onSuccess(beans.getData());
                    } else {
                        listener.onFailure(beans.getCode(), beans.getMessage());
                    }
                } else {
                    listener.onFailure(-1, null);
                }
            }
        });
    }

    /**
     * 分页请求追剧列表
     */
    public void requestCollectList(int pageOffset, Callback listener) {
        // The parameter shadows the field. The caller picks the offset, and this method changes no
        // state of its own.
        EasyHttp.post(getLifecycleOwner()).api(new MyCollectListApi(pageSize, pageOffset)).request(new HttpCallbackProxy<HttpData<PlayHistoryApi.DataBean>>(null) {
            @Override
            public void onHttpFail(Exception e) {
                super.onHttpFail(e);
                listener.onFailure(-1, e.getMessage());
            }

            @Override
            public void onHttpSuccess(HttpData<PlayHistoryApi.DataBean> beans) {
                super.onHttpSuccess(beans);
                if (beans != null) {
                    if (200 == beans.getCode()) {
                        listener.onSuccess(beans.getData());
                    } else {
                        listener.onFailure(beans.getCode(), beans.getMessage());
                    }
                } else {
                    listener.onFailure(-1, null);
                }
            }
        });
    }

    public void refreshOrLoadMore(final boolean loadMore, RefreshListener listener) {
        requestCollectList(loadMore ? pageOffset + pageSize : 0, new Callback() {
            public void handleData(PlayHistoryApi.DataBean data) {
                // A null body only ends the spinner. For load-more it passes true, the same value
                // used for a short page, so no further pages are asked for.
                if (data == null) {
                    if (loadMore) {
                        listener.onLoadMoreFinish(true);
                    } else {
                        listener.onRefreshFinish();
                    }
                    return;
                }
                if (loadMore) {
                    // The offset moves only once a load-more page arrives, so a failed load-more
                    // asks for the same offset next time.
                    pageOffset += pageSize;
                    // 不足一页时表示没有更多数据
                    if (data.dataList.size() < pageSize) {
                        listener.onLoadMoreFinish(true);
                    } else {
                        listener.onLoadMoreFinish(false);
                    }
                } else {
                    listener.onRefreshFinish();
                    // The old rows are dropped only after a successful refresh reply, so a failed
                    // refresh leaves them on screen.
                    pageOffset = 0;
                    dataList.clear();
                }
                // Example: a refresh returns 15 rows and a load-more returns 7. The offset becomes
                // 15, 7 < 15 so load-more finishes with true, and dataList holds 22 rows.
                dataList.addAll(data.dataList);
                if (dataList.isEmpty()) {
                    emptyVisibility.set(View.GONE);
                } else {
                    emptyVisibility.set(View.VISIBLE);
                }
                // Needs adapter to be set. The status below is recomputed from the whole dataList
                // after every page.
                adapter.notifyDataSetChanged();
                setEmptyContentText("暂无追剧历史");
                setEmptyButtonText(ResourceUtils.getString2(R.string.K));
                setStatusType(dataList.isEmpty() ? 3 : 4);
            }

            @Override
            public void onFailure(int errCode, String message) {
                if (loadMore) {
                    listener.onLoadMoreFinish(true);
                } else {
                    listener.onRefreshFinish();
                    // A failed refresh switches to status 2 only when there are no rows to show. A
                    // failed load-more just finishes with true.
                    if (dataList.isEmpty()) {
                        setStatusType(2);
                    }
                }
            }

            @Override
            public void onSuccess(Object data) {
                // Callback hands the data over as Object. The cast relies on requestCollectList
                // asking for a PlayHistoryApi.DataBean reply.
                handleData((PlayHistoryApi.DataBean) data);
            }
        });
    }

    /**
     * position is the zero-based list position. It is stored as contentPos + 1, only when the
     * tracking bean has channel info: the first row, position 0, is recorded as 1.
     */
    public void openPlayer(PlayHistoryApi.DataBean.DataListBean item, int position) {
        VideoPlaySensorBean playInfo = new VideoPlaySensorBean(PlaySource.MinePage, item.videoParam, null, null);
        if (playInfo.channelInfo != null) {
            playInfo.channelInfo.contentPos = position + 1;
        }
        PlayActivity.launchWithVideoParam(item.videoId, item.videoParam, playInfo);
    }

}
