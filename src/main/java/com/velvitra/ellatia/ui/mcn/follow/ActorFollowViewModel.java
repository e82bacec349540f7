/*
 * Holds the followed-actor list, its adapter and the paging offset used by ActorFollowActivity.
 * loadFollowList fetches a page with fetchMyCare, then replaces or appends to dataList and tells
 * the activity through a RefreshListener. toggleFollow sends a follow change through
 * ActorFollowModel, updates the row, shows a toast and posts a FollowChangedEvent on EventBus. The
 * adapter is assigned from outside and must be set before either method runs.
 */
package com.velvitra.ellatia.ui.mcn.follow;

import event.FollowChangedEvent;


import android.app.Application;
import android.view.Gravity;

import androidx.annotation.NonNull;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.RefreshListener;
import com.velvitra.ellatia.http.api.CareActorApi;
import com.velvitra.ellatia.http.api.MyCareApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;
import com.velvitra.ellatia.mvvm.base.event.SingleLiveEvent;
import com.velvitra.ellatia.ui.mcn.actor.ActorActivity;
import com.velvitra.ellatia.utils.EmptyViewFactory;
import com.velvitra.ellatia.utils.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import org.libpag.PAGImageView;
import org.greenrobot.eventbus.EventBus;

public class ActorFollowViewModel extends BaseViewModel<ActorFollowModel> {

    /**
     * Shared with the adapter by reference. It is cleared and refilled on refresh and appended to
     * on load more.
     */
    public List<MyCareApi.DataBean.DataListBean> dataList = new ArrayList<>();
    public MyFollowListAdapter adapter;
    public SingleLiveEvent<Boolean> emptyEvent = new SingleLiveEvent<>();

    /**
     * Offset of the last page loaded. With pageSize 10, a refresh leaves 0; a load more then
     * requests 10 and sets 10, and the next one requests 20.
     */
    public int offset = 0;
    public int pageSize = 10;
    public ActorFollowViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Lets only one follow request run at a time across all rows. Both callbacks clear it.
     */
    private boolean loading;

    /**
     * 切换关注
     */
    public void toggleFollow(int followState, String actorId,String source, int position ) {

        if (loading) {
            return;
        }

        loading = true;

        // 按钮变成 loading（Adapter 内处理）
        adapter.showLoading((PAGImageView) adapter.getViewByPosition(position, R.id.gc), true);

        repository.followActor(followState, actorId, source, new Callback<CareActorApi.Bean>() {
            @Override
            public void onSuccess(CareActorApi.Bean data) {
                // 关闭 loading
                adapter.showLoading((PAGImageView) adapter.getViewByPosition(position, R.id.gc), false);

                // 更新数据
                adapter.updateFollowState(actorId, followState);

                // Toast
                ToastHelper.showGravityToast(followState == 1 ? "已关注" : "取消关注", Gravity.CENTER,true);

                // 通知外部
                EventBus.getDefault().post(new FollowChangedEvent(actorId, followState));

                loading = false;
            }

            @Override
            public void onFailure(int code, String message) {
                // On failure only the loading view is hidden. The row's follow state is unchanged
                // and no event is posted.
                adapter.showLoading((PAGImageView) adapter.getViewByPosition(position, R.id.gc), false);
                loading = false;
            }
        });
    }

    @Override
    public ActorFollowModel createRepository() {
        return new ActorFollowModel();
    }

    /**
     * Requests pageSize rows from the given offset. Code 200 is success; other codes pass the
     * server's code and message, and transport failures or a null response report -1.
     */
    public void fetchMyCare(int offset, Callback listener) {
        EasyHttp.post(getLifecycleOwner())
                .api(new MyCareApi(pageSize, offset))
                .request(new HttpCallbackProxy<HttpData<MyCareApi.DataBean>>(null) {

                    @Override
                    public void onHttpFail(Exception e) {
                        super.onHttpFail(e);
                        listener.onFailure(-1,e.getMessage());
                    }

                    @Override
                    public void onHttpSuccess(HttpData<MyCareApi.DataBean> result) {
                        super.onHttpSuccess(result);

                        if (result != null) {
                            if (200 == result.getCode()) {
                                listener.onSuccess(result.getData());
                            } else {
                                listener.onFailure(result.getCode(),result.getMessage());
                            }
                        }else {
                            listener.onFailure(-1,null);
                        }

                    }
                });
    }


    public void loadFollowList(boolean isLoadMore, RefreshListener listener) {
        int currentOffset = offset;
        // A refresh always asks for offset 0. Load more asks for one page past the offset, which
        // is read before the request is sent.
        fetchMyCare(isLoadMore ? currentOffset + pageSize : 0, new Callback<MyCareApi.DataBean>() {
            @Override
            public void onSuccess(MyCareApi.DataBean data) {
                // A null body ends the load without touching dataList. Load more is reported as
                // having no more data, and refresh as finished.
                if (data == null) {
                    if (isLoadMore) {
                        listener.onLoadMoreFinish(true);
                    } else {
                        listener.onRefreshFinish();
                    }
                    return;
                }
                if (isLoadMore) {
                    offset += pageSize;
                    // A page shorter than pageSize, e.g. 7 of 10, means there is nothing after it.
                    if (data.getDataList().size() < pageSize) {
                        // 已加载全部数据
                        listener.onLoadMoreFinish(true);
                    } else {
                        listener.onLoadMoreFinish(false);
                    }
                } else {
                    // The activity is told before dataList is cleared and refilled. The
                    // notifyDataSetChanged call below then redraws the new rows.
                    listener.onRefreshFinish();
                    offset = 0;
                    dataList.clear();
                }
                dataList.addAll(data.getDataList());
                if (dataList.isEmpty()) {
                    adapter.setEmptyView(EmptyViewFactory.createEmptyView("您还没有关注哦~\n点击右上角热门演员去关注~", R.mipmap.p));
                    emptyEvent.setValue(true);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int code, String message) {
                // Only whether this was a load more is passed on. The code and message are
                // dropped, and offset stays as it was.
                listener.onError(isLoadMore);

            }
        });
    }


    public void openActor(MyCareApi.DataBean.DataListBean actor, int position) {
        ActorActivity.launch(actor.getActorId());
    }

}
