/*
 * Pages through the current user's like list from the server and keeps the loaded items in
 * likeList for the adapter. loadLikeList picks an offset: 0 for a refresh, or one page past
 * pageOffset for load-more. requestLikeList posts the request, tied to the lifecycle owner, and
 * turns the response into a Callback success or failure. On success the page is merged into
 * likeList, pageOffset moves forward, the adapter is notified and the status view is updated.
 * adapter must be assigned before a load succeeds, because the success path calls it with no null
 * check.
 */
package com.velvitra.ellatia.ui.mine.like.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.velvitra.ellatia.http.RefreshListener;
import com.velvitra.ellatia.http.api.MyLikeEllaTiaApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;
import com.velvitra.ellatia.ui.mine.like.adapter.MyLikeListAdapter;
import com.velvitra.ellatia.utils.ErrorToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MyLikeListVM extends BaseViewModel {

    public MutableLiveData liveData;
    /**
     * Items from every page loaded since the last refresh, in load order; a refresh clears it
     * before adding the first page.
     */
    public List<MyLikeEllaTiaApi.DataBean.DataListBean> likeList;
    /**
     * Offset of the last page merged into likeList. It only moves after a successful load-more, so
     * a failed load-more asks for the same offset again next time.
     */
    public int pageOffset;
    public int pageSize;
    /**
     * Assigned from outside this class and notified after each merge into likeList.
     */
    public MyLikeListAdapter adapter;

    public MyLikeListVM(@NonNull Application application) {
        super(application);
        liveData = new MutableLiveData();
        likeList = new ArrayList<>();
        pageOffset = 0;
        pageSize = 10;
    }

    /**
     * 获取点赞列表
     */
    public void requestLikeList(int pageOffset, Callback callback) {
        // Uses the offset argument, not the pageOffset field. A response counts as success only
        // when its code is 200; any other code passes the server code and message to onFailure,
        // and a transport failure or a null body reports -1.
        EasyHttp.post(getLifecycleOwner()).api(new MyLikeEllaTiaApi(pageSize, pageOffset)).request(
                new HttpCallbackProxy<HttpData<MyLikeEllaTiaApi.DataBean>>(null) {
                    @Override
                    public void onHttpFail(Exception e) {
                        super.onHttpFail(e);
                        callback.onFailure(-1, e.getMessage());
                    }

                    @Override
                    public void onHttpSuccess(HttpData<MyLikeEllaTiaApi.DataBean> data) {
                        super.onHttpSuccess(data);
                        if (data != null) {
                            //请求成功
                            if (200 == data.getCode()) {
                                callback.onSuccess(data.getData());
                            } else {
                                callback.onFailure(data.getCode(), data.getMessage());
                            }
                        } else {
                            callback.onFailure(-1, null);
                        }
                    }
                }
        );
    }

    public void loadLikeList(boolean isLoadMore, RefreshListener refreshListener) {
        // With pageOffset 20 and pageSize 10, load-more requests offset 30 and a refresh requests
        // 0.
        int offset = isLoadMore ? pageOffset + pageSize : 0;
        requestLikeList(offset, new Callback() {
            @Override
            public void onSuccess(Object data) {
                onDataLoaded((MyLikeEllaTiaApi.DataBean) data);
            }

            public void onDataLoaded(MyLikeEllaTiaApi.DataBean pageData) {
                // A null page leaves the list untouched and only ends the indicator; for load-more
                // it passes true, as it does for a short page below.
                if (pageData == null) {
                    if (isLoadMore) {
                        refreshListener.onLoadMoreFinish(true);
                    } else {
                        refreshListener.onRefreshFinish();
                    }
                    return;
                }
                if (isLoadMore) {
                    pageOffset += pageSize;
                    // A short page ends paging: for example 7 items against pageSize 10 passes
                    // true, while a full page of 10 passes false.
                    if (pageData.getDataList().size() < pageSize) {
                        refreshListener.onLoadMoreFinish(true);
                    } else {
                        refreshListener.onLoadMoreFinish(false);
                    }
                } else {
                    refreshListener.onRefreshFinish();
                    // A refresh resets the offset and drops the old items, so the first page
                    // replaces the list rather than adding to it.
                    pageOffset = 0;
                    likeList.clear();
                }
                likeList.addAll(pageData.getDataList());
                adapter.notifyDataSetChanged();
                setEmptyContentText("您还没有点赞记录，请去看看吧～");
                // 3：空数据，4：显示内容
                setStatusType(likeList.isEmpty() ? 3 : 4);
            }

            @Override
            public void onFailure(int code, String msg) {
                refreshListener.onError(isLoadMore);
                // Status 2 replaces the screen only when nothing is loaded yet; if items are
                // already shown they stay, and a toast appears instead.
                if (likeList.isEmpty()) {
                    setStatusType(2);
                } else {
                    ErrorToastUtils.showError(ErrorToastUtils.ErrorCode.CODE2.code);
                }
            }
        });
    }
}
