/*
 * Shows the user's playback history as four three-column grids, one per time bucket, and lets the
 * user select entries and delete them on the server. getRecycleView fetches the whole history,
 * keeps every entry in dataList, and splits it by each entry's timeFormat label into the four
 * section lists that the adapters display. Edit mode, toggled by editor(), shows the bottom bar.
 * There, allData() and the adapters fill deleteIds, and setClickAllView() and
 * setDeleteButtonView() redraw the select-all icon and delete button from the count of selected
 * ids. After a confirmed delete, the screen leaves edit mode and reloads from the server.
 */
package com.velvitra.ellatia.model.playbackhistory;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.hjq.http.listener.OnHttpListener;
import com.lxj.xpopup.XPopup;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ActivityPlaybackHistoryBinding;
import com.velvitra.ellatia.http.api.PlayHistoryApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.model.base.BaseActivityVB;
import com.velvitra.ellatia.model.chasingdramas.BingWatchSuccessPopup;
import com.velvitra.ellatia.model.chasingdramas.event.ChaseTheDramaToRetainEvent;
import com.velvitra.ellatia.model.playbackhistory.adapter.PlayBackHistoryAdapter;
import com.velvitra.ellatia.model.playbackhistory.api.DeletePlayBackHistoryApi;
import com.velvitra.ellatia.model.util.MRefreshHeader;
import com.velvitra.ellatia.model.util.sp.SPUtil;
import com.velvitra.ellatia.ellatia.Dramaseries.DramaSeriesActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class PlaybackHistoryActivity extends BaseActivityVB<ActivityPlaybackHistoryBinding> implements OnHttpListener {

    private TextView playBackEditor;
    /**
     * Not read or written anywhere in this class.
     */
    private List<PlayHistoryApi.DataBean.DataListBean> playbackHistoryRList = new ArrayList<>();
    private PlayBackHistoryAdapter playBackHistoryTodayAdapter;
    private PlayBackHistoryAdapter playBackHistoryAdapterYesterday;
    private PlayBackHistoryAdapter playBackHistoryAdapter;
    private PlayBackHistoryAdapter playBackHistoryAdapterEarlierList;
    private List<PlayHistoryApi.DataBean.DataListBean> playbackHistoryTodayList = new ArrayList<>();
    private List<PlayHistoryApi.DataBean.DataListBean> playbackHistoryYesterdayList = new ArrayList<>();
    private List<PlayHistoryApi.DataBean.DataListBean> playbackHistoryBeforeList = new ArrayList<>();
    private List<PlayHistoryApi.DataBean.DataListBean> playbackHistoryEarlierList = new ArrayList<>();
    /**
     * Numeric ids of the entries chosen for deletion. allData() adds to it without duplicates, a
     * successful delete clears it, and its size drives the delete button text and the select-all
     * icon.
     */
    private List<Long> deleteIds = new ArrayList<>();
    /**
     * True while select-all is on. It is sent to the server as the delete request's clean flag and
     * reset to false after a successful delete.
     */
    private boolean clean = false;
    /**
     * Every entry from the last load, across all four sections and including any entry whose label
     * matches none of them. It is the reference set for select-all and for the "everything
     * selected" size checks.
     */
    public List<PlayHistoryApi.DataBean.DataListBean> dataList = new ArrayList<>();

    /**
     * Edit-mode flag, flipped by editor(). It starts false, which is the value handed to each
     * adapter's constructor in initView.
     */
    private boolean isClick = false;


    public void setClick(boolean click) {
        isClick = click;
    }

    public boolean isClick() {
        return isClick;
    }

    /**
     * Returns the live list rather than a copy, so callers that add or remove ids change the
     * selection this screen counts.
     */
    public List<Long> getDeleteIds() {
        return deleteIds;
    }

    /**
     * Replaces the list object, so later clears and additions in this class act on the caller's
     * list.
     */
    public void setDeleteIds(List<Long> deleteIds) {
        this.deleteIds = deleteIds;
    }

    /** 页面布局*/
    @Override
    public int initLayout() {
        return R.layout.activity_playback_history;
    }

    @Override
    protected void initView() {
        // Later code refreshes these grids by clearing and refilling these same four list objects
        // and then calling notifyDataSetChanged. It never hands the adapters new lists.
        playBackHistoryTodayAdapter = new PlayBackHistoryAdapter(this, playbackHistoryTodayList, isClick);
        dataBinding.playbackTodayRecycleView.setLayoutManager(new GridLayoutManager(this, 3));
        dataBinding.playbackTodayRecycleView.setAdapter(playBackHistoryTodayAdapter);
        playBackHistoryAdapterYesterday = new PlayBackHistoryAdapter(this, playbackHistoryYesterdayList, isClick);
        dataBinding.playbackYesterdayRecycleView.setLayoutManager(new GridLayoutManager(this, 3));
        dataBinding.playbackYesterdayRecycleView.setAdapter(playBackHistoryAdapterYesterday);
        playBackHistoryAdapter = new PlayBackHistoryAdapter(this, playbackHistoryBeforeList, isClick);
        dataBinding.playbackbeforeRecycleView.setLayoutManager(new GridLayoutManager(this, 3));
        dataBinding.playbackbeforeRecycleView.setAdapter(playBackHistoryAdapter);
        playBackHistoryAdapterEarlierList = new PlayBackHistoryAdapter(this, playbackHistoryEarlierList, isClick);
        dataBinding.playbackEarlieRecycleView.setLayoutManager(new GridLayoutManager(this, 3));
        dataBinding.playbackEarlieRecycleView.setAdapter(playBackHistoryAdapterEarlierList);
    }

    /** 加载数据操作*/
    @Override
    protected void initData() {
        /** 注册事件总线*/
        if (!EventBus.getDefault().isRegistered(this)) {
            // The guard skips a second register call if initData runs again while this activity is
            // already subscribed. EventBus rejects duplicate registration.
            EventBus.getDefault().register(this);
        }
        // The listener does nothing, but registering it makes the bottom bar clickable, so taps on
        // the bar are consumed there instead of reaching views behind it.
        dataBinding.phRlBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        dataBinding.playbackHistorySmartRefreshLayout.setRefreshHeader(new MRefreshHeader(PlaybackHistoryActivity.this));
        dataBinding.playbackHistorySmartRefreshLayout.setRefreshFooter(new ClassicsFooter(PlaybackHistoryActivity.this));
        dataBinding.playbackHistorySmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Closes the refresh header after 2000 ms no matter how the reload request ends.
                dataBinding.playbackHistorySmartRefreshLayout.finishRefresh(2000);
                // The sections are emptied and redrawn before the new request, so the old entries
                // disappear while the reload is in flight.
                playbackHistoryTodayList.clear();
                playbackHistoryYesterdayList.clear();
                playbackHistoryBeforeList.clear();
                playbackHistoryEarlierList.clear();
                adapterNotifyData();
                getRecycleView();
            }
        });
        dataBinding.playbackHistorySmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Only closes the footer after 2000 ms. No further page is requested, because
                // getRecycleView already asks for the whole history in one call.
                dataBinding.playbackHistorySmartRefreshLayout.finishLoadMore(2000);
            }
        });
        /** 加载下所有观看记录*/
        getRecycleView();
        dataBinding.orderForGoodsBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /** 关闭当前 activity*/
                finish();
            }
        });
        /** 编辑*/
        dataBinding.playBackEditor.setOnClickListener(view -> editor());
        /** 全选点击*/
        dataBinding.phpAllClick.setOnClickListener(view -> allData());
        /** 点击删除事件*/
        dataBinding.phBackground.setOnClickListener(view -> {
            // With nothing selected, a tap on the delete button does nothing and no confirmation
            // dialog opens.
            if (deleteIds.size() == 0) return;
            /** 弹窗二次确认*/
            PlayBackHistoryDeleteDialog playBackHistoryDeleteDialog = new PlayBackHistoryDeleteDialog(this);
            playBackHistoryDeleteDialog.show();
            // The server request is sent only from the dialog's confirm callback. If the dialog is
            // dismissed, the selection stays as it was.
            playBackHistoryDeleteDialog.setClickConfirm(new PlayBackHistoryDeleteDialog.ClickConfirm() {
                @Override
                public void confirm() {
                    deleteHistoryList();
                }
            });
        });
    }

    /**
     * 清理数据*/
    private void deleteHistoryList() {
        // Builds a delete request that carries both the select-all flag and the explicit id list.
        // The server receives both, even when clean is true and the list already holds every id.
        DeletePlayBackHistoryApi deletePlayBackHistoryApi = new DeletePlayBackHistoryApi();
        deletePlayBackHistoryApi.setClean(clean);
        deletePlayBackHistoryApi.setVideoIds(deleteIds);
        // Serializes the api object with fastjson into an application/json body, so its clean and
        // video id fields become the request payload.
        RequestBody requestBody = RequestBody.create(JSON.toJSONString(deletePlayBackHistoryApi), MediaType.parse("application/json"));
        EasyHttp.post(this).api(deletePlayBackHistoryApi).body(requestBody).request(new HttpCallbackProxy<HttpData<DeletePlayBackHistoryApi.Bean>>(this) {
            @Override
            public void onHttpSuccess(HttpData<DeletePlayBackHistoryApi.Bean> result) {
                super.onHttpSuccess(result);
                try {
                    // Only a response code of 200 counts as success. Any other code leaves the
                    // selection, edit mode and list unchanged and shows no message.
                    if (Objects.equals(200, result.getCode())) {
                        showToast("删除成功");
                        deleteIds.clear();
                        clean = false;
                        // Setting the flag to true just before editor() makes editor() take its
                        // "leave edit mode" branch. It then sets the label back to edit, sets
                        // isClick to false and hides the bottom bar, whatever mode was showing.
                        isClick=true;
                        editor();
                        // Runs after deleteIds is cleared, so the select-all icon goes back to
                        // unselected and the delete button to its empty state. Then the list is
                        // fetched again, because this method removes nothing locally.
                        setClickAllView();
                        getRecycleView();
                    }
                } catch (Exception e) {
                    // Exceptions thrown while handling a successful response are only logged.
                    // Whatever steps ran before the failure keep their effect.
                    Log.e("播放历史接口请求异常", String.valueOf(e.getMessage()));
                }
            }

            @Override
            public void onHttpFail(Exception e) {
                super.onHttpFail(e);
                // Transport or parse failures show the exception message as a toast and leave the
                // selection in place, so the user can try again.
                showToast(e.getMessage());
            }
        });
    }

    /** 状态切换*/
    private void editor() {
        // A two-state toggle. Edit mode sets the label to cancel and shows the bottom bar holding
        // select-all and delete, while normal mode restores the label and hides the bar. The
        // selection in deleteIds is kept either way.
        if (isClick) {
            dataBinding.playBackEditor.setText("编辑");
            isClick = false;
            dataBinding.phRlBottom.setVisibility(View.GONE);
        } else {
            dataBinding.playBackEditor.setText("取消");
            isClick = true;
            dataBinding.phRlBottom.setVisibility(View.VISIBLE);
        }
        // Rebinds all four grids so their items are redrawn for the new mode.
        adapterNotifyData();
    }

    /**
     * 全选
     */
    private void allData() {
        // A second tap on select-all clears the whole selection, including ids picked one by one
        // before select-all was turned on.
        if (clean) {
            clean = false;
            deleteIds.clear();
        } else {
            clean = true;
            // Ids come from dataList, so entries whose timeFormat matches none of the four
            // sections are selected too, even though no grid shows them.
            List<String> videoIds = dataList.stream()
                    .map(PlayHistoryApi.DataBean.DataListBean::getId)
                    .collect(Collectors.toList());
            for (String id : videoIds) {
                // Ids arrive as strings and must be numeric. Long.parseLong throws
                // NumberFormatException for any other value, and nothing here catches it. Example:
                // ids "12" and "7" with deleteIds already [7] give [7, 12], because the contains
                // check skips the duplicate 7.
                long idLong = Long.parseLong(id);
                if (!deleteIds.contains(idLong)) {
                    deleteIds.add(idLong);
                }
            }
        }
        /** 通知更新*/
        adapterNotifyData();
        /** 设置全选框是否是选中状态*/
        setClickAllView();
    }

    /**
     * 根据选取数量状态改变显示状态和文字
     */
    private void setDeleteButtonView() {
        /** 判断当前是否是浅色模式*/
        if (SPUtil.getSPBoolean(MyApplication.context, "AndroidLightMode")) {
            // The delete button has three states by selection count. Zero shows the dimmed box
            // with the clear-all text. A count equal to dataList's size shows the active box with
            // the same clear-all text. Any other count shows the active box with the count, for
            // example 3 of 10 selected reads "删除(3)". The zero check comes first, so an empty
            // history with nothing selected always gets the dimmed state.
            if (deleteIds.size() == 0) {
                dataBinding.phBackground.setBackgroundResource(R.drawable.playbackhistory_delete_box);
                dataBinding.phDeleteText.setText("清空");
                // The light-mode branch uses these drawables and colors, and the else branch below
                // uses the white variants.
                dataBinding.phDeleteText.setTextColor(getColor(R.color.color_12FFFFFF));
            } else if (deleteIds.size() == dataList.size()) {
                dataBinding.phBackground.setBackgroundResource(R.drawable.playback_history_deletion);
                dataBinding.phDeleteText.setText("清空");
                dataBinding.phDeleteText.setTextColor(getColor(R.color.black));
            } else {
                dataBinding.phBackground.setBackgroundResource(R.drawable.playback_history_deletion);
                dataBinding.phDeleteText.setText(String.format("%s%s%s", "删除(", deleteIds.size(), ")"));
                dataBinding.phDeleteText.setTextColor(getColor(R.color.black));
            }
        } else {
            // Same three count cases as above, using the white drawables and their own text
            // colors.
            if (deleteIds.size() == 0) {
                dataBinding.phBackground.setBackgroundResource(R.drawable.playbackhistory_delete_white_box);
                dataBinding.phDeleteText.setText("清空");
                dataBinding.phDeleteText.setTextColor(getColor(R.color.FF9FA1A1_color));
            } else if (deleteIds.size() == dataList.size()) {
                dataBinding.phBackground.setBackgroundResource(R.drawable.playback_history_white_deletion);
                dataBinding.phDeleteText.setText("清空");
                dataBinding.phDeleteText.setTextColor(getColor(R.color.PlaybackHistoryEmpty));
            } else {
                dataBinding.phBackground.setBackgroundResource(R.drawable.playback_history_white_deletion);
                dataBinding.phDeleteText.setText(String.format("%s%s%s", "删除(", deleteIds.size(), ")"));
                dataBinding.phDeleteText.setTextColor(getColor(R.color.PlaybackHistoryEmpty));
            }
        }
    }

    /**
     * 设置全选状态
     */
    public void setClickAllView() {
        /** 根据展示选择框 更改选择状态*/
        if (deleteIds.size() == dataList.size()) {
            /** 判断当前是否是浅色模式*/
            if (SPUtil.getSPBoolean(MyApplication.context, "AndroidLightMode")) {
                // Only the selected icon differs between the two modes. The unselected icon below
                // is shared.
                dataBinding.phpAllClick.setImageResource(R.mipmap.ic_selected);
            } else {
                dataBinding.phpAllClick.setImageResource(R.mipmap.ic_selected_white);
            }
        } else {
            // The check compares counts only, so the icon shows as selected whenever the two sizes
            // match. That includes an empty history with nothing selected, where both sizes are 0.
            dataBinding.phpAllClick.setImageResource(R.mipmap.ic_unselected);
        }
        /** 根据选取数量状态改变显示状态和文字*/
        setDeleteButtonView();
    }

    /** 获取最近观看列表*/
    private void getRecycleView() {
        /** 发送请求获取数据*/
        PlayHistoryApi playbackHistoryRApi = new PlayHistoryApi(999, 0);
        // Each load replaces every section and reassigns the four item click listeners. Both this
        // method and the handlers depend on the section lists staying in the same order as the
        // adapters show them.
        EasyHttp.post(this).api(playbackHistoryRApi).request(new HttpCallbackProxy<HttpData<PlayHistoryApi.DataBean>>(this) {
            @Override
            public void onHttpSuccess(HttpData<PlayHistoryApi.DataBean> result) {
                super.onHttpSuccess(result);
                try {
                    // Stops without touching any view if the binding is no longer available when
                    // the response arrives.
                    if (Objects.isNull(dataBinding)) return;
                    // When the response has no data object, the previous lists and views stay
                    // exactly as they were.
                    if (Objects.isNull(result.getData())) return;
                    // Clears dataList before it is refilled. Without this, every reload would
                    // append the whole history again, and the size comparisons with deleteIds
                    // would never match.
                    allDataListClear();
                    /** 无数据是显示隐藏页面*/
                    if (result.getData().getDataList().size() == 0) {
                        // An empty history shows the empty-state view and hides every section
                        // header and the edit button.
                        recyclerviewGone();
                    } else {
                        dataBinding.playBackEditor.setVisibility(View.VISIBLE);
                        playbackHistoryTodayList.clear();
                        playbackHistoryYesterdayList.clear();
                        playbackHistoryBeforeList.clear();
                        playbackHistoryEarlierList.clear();
                        /** 隐藏暂无数据视图*/
                        dataBinding.playbackHistoryNullRecycleView.setVisibility(View.GONE);
                        /** 先将所有数据存储到顶级数据列表 用于全选时获取到所有的数据*/
                        dataList.addAll(result.getData().getDataList());
                        /** 根据时间分割数据 需要的数据今天 ，昨天，前天 更早*/
                        /** 根据时间规则 过滤今天*/
                        List<PlayHistoryApi.DataBean.DataListBean> playbackHistoryToday = result.getData().getDataList().stream().filter(data -> "今天".equals(data.getTimeFormat())).collect(Collectors.toList());
                        /** 根据时间规则 过滤昨天*/
                        List<PlayHistoryApi.DataBean.DataListBean> playbackHistoryYesterday = result.getData().getDataList().stream().filter(data -> "昨天".equals(data.getTimeFormat())).collect(Collectors.toList());
                        /** 根据时间规则 过滤前天*/
                        List<PlayHistoryApi.DataBean.DataListBean> playbackHistoryBefore = result.getData().getDataList().stream().filter(data -> "前天".equals(data.getTimeFormat())).collect(Collectors.toList());
                        /** 根据时间规则 过滤更早*/
                        List<PlayHistoryApi.DataBean.DataListBean> playbackHistoryEarlier = result.getData().getDataList().stream().filter(data -> "更早".equals(data.getTimeFormat())).collect(Collectors.toList());
                        Log.e("tag", playbackHistoryBefore.size() + "");
                        // A section header is shown only when its bucket has entries, so empty
                        // buckets take up no space.
                        if (playbackHistoryToday != null && playbackHistoryToday.size() > 0) {
                            playbackHistoryTodayList.addAll(playbackHistoryToday);
                            dataBinding.playbackbeforeToday.setVisibility(View.VISIBLE);
                        } else {
                            dataBinding.playbackbeforeToday.setVisibility(View.GONE);
                        }
                        if (playbackHistoryYesterday != null && playbackHistoryYesterday.size() > 0) {
                            playbackHistoryYesterdayList.addAll(playbackHistoryYesterday);
                            dataBinding.playbackbeforeYesterday.setVisibility(View.VISIBLE);
                        } else {
                            dataBinding.playbackbeforeYesterday.setVisibility(View.GONE);
                        }
                        if (playbackHistoryBefore != null && playbackHistoryBefore.size() > 0) {
                            playbackHistoryBeforeList.addAll(playbackHistoryBefore);
                            dataBinding.playbackbeforeBefore.setVisibility(View.VISIBLE);
                        } else {
                            dataBinding.playbackbeforeBefore.setVisibility(View.GONE);
                        }
                        if (playbackHistoryEarlier != null && playbackHistoryEarlier.size() > 0) {
                            playbackHistoryEarlierList.addAll(playbackHistoryEarlier);
                            dataBinding.playbackbeforeEarlie.setVisibility(View.VISIBLE);
                        } else {
                            dataBinding.playbackbeforeEarlie.setVisibility(View.GONE);
                        }
                        // Rebinds the grids only after all four lists are filled, so each adapter
                        // sees its final list in a single redraw.
                        adapterNotifyData();
                        /** 设置子项点击*/
                        playBackHistoryTodayAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                                /** 跳转至短剧详情*/
                                Intent intentDramaSeriesActivity = new Intent(PlaybackHistoryActivity.this, DramaSeriesActivity.class);
                                // position indexes the section list this adapter was built over.
                                // Each handler reads only from its own list.
                                intentDramaSeriesActivity.putExtra("VideoId", playbackHistoryTodayList.get(position).getVideoId());
                                intentDramaSeriesActivity.putExtra("VideoName", playbackHistoryTodayList.get(position).getVideoName());
                                intentDramaSeriesActivity.putExtra("VideoCover", playbackHistoryTodayList.get(position).getVideoCover());
                                intentDramaSeriesActivity.putExtra("VideoNumber", playbackHistoryTodayList.get(position).getEpisodeNo());
                                // The four handlers pass the same extras and differ only in the
                                // list they read. A change to the extras has to be made in all
                                // four.
                                intentDramaSeriesActivity.putExtra("VideoLock", "yes");
                                int ChaseTheDramaRetentionGenr = 5;// 最近播放列表
                                // Event routing 5, the value handleChaseTheDramaToRetain checks
                                // for, is the same value sent here as the retention type.
                                intentDramaSeriesActivity.putExtra("ChaseTheDramaRetentionGenr", ChaseTheDramaRetentionGenr);
                                // Stores the tapped title in shared preferences under "VideoName"
                                // in addition to the intent extra.
                                SPUtil.putSPString(PlaybackHistoryActivity.this, "VideoName", playbackHistoryTodayList.get(position).getVideoName());
                                startActivity(intentDramaSeriesActivity);
                            }
                        });
                        playBackHistoryAdapterYesterday.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                                /** 跳转至短剧详情*/
                                Intent intentDramaSeriesActivity = new Intent(PlaybackHistoryActivity.this, DramaSeriesActivity.class);
                                intentDramaSeriesActivity.putExtra("VideoId", playbackHistoryYesterdayList.get(position).getVideoId());
                                intentDramaSeriesActivity.putExtra("VideoName", playbackHistoryYesterdayList.get(position).getVideoName());
                                intentDramaSeriesActivity.putExtra("VideoCover", playbackHistoryYesterdayList.get(position).getVideoCover());
                                intentDramaSeriesActivity.putExtra("VideoNumber", playbackHistoryYesterdayList.get(position).getEpisodeNo());
                                intentDramaSeriesActivity.putExtra("VideoLock", "yes");
                                int ChaseTheDramaRetentionGenr = 5;// 最近播放列表
                                intentDramaSeriesActivity.putExtra("ChaseTheDramaRetentionGenr", ChaseTheDramaRetentionGenr);
                                SPUtil.putSPString(PlaybackHistoryActivity.this, "VideoName", playbackHistoryYesterdayList.get(position).getVideoName());
                                startActivity(intentDramaSeriesActivity);
                            }
                        });
                        playBackHistoryAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                                /** 跳转至短剧详情*/
                                Intent intentDramaSeriesActivity = new Intent(PlaybackHistoryActivity.this, DramaSeriesActivity.class);
                                intentDramaSeriesActivity.putExtra("VideoId", playbackHistoryBeforeList.get(position).getVideoId());
                                intentDramaSeriesActivity.putExtra("VideoName", playbackHistoryBeforeList.get(position).getVideoName());
                                intentDramaSeriesActivity.putExtra("VideoCover", playbackHistoryBeforeList.get(position).getVideoCover());
                                intentDramaSeriesActivity.putExtra("VideoNumber", playbackHistoryBeforeList.get(position).getEpisodeNo());
                                intentDramaSeriesActivity.putExtra("VideoLock", "yes");
                                int ChaseTheDramaRetentionGenr = 5;// 最近播放列表
                                intentDramaSeriesActivity.putExtra("ChaseTheDramaRetentionGenr", ChaseTheDramaRetentionGenr);
                                SPUtil.putSPString(PlaybackHistoryActivity.this, "VideoName", playbackHistoryBeforeList.get(position).getVideoName());
                                startActivity(intentDramaSeriesActivity);
                            }
                        });
                        playBackHistoryAdapterEarlierList.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                                /** 跳转至短剧详情*/
                                Intent intentDramaSeriesActivity = new Intent(PlaybackHistoryActivity.this, DramaSeriesActivity.class);
                                intentDramaSeriesActivity.putExtra("VideoId", playbackHistoryEarlierList.get(position).getVideoId());
                                intentDramaSeriesActivity.putExtra("VideoName", playbackHistoryEarlierList.get(position).getVideoName());
                                intentDramaSeriesActivity.putExtra("VideoCover", playbackHistoryEarlierList.get(position).getVideoCover());
                                intentDramaSeriesActivity.putExtra("VideoNumber", playbackHistoryEarlierList.get(position).getEpisodeNo());
                                intentDramaSeriesActivity.putExtra("VideoLock", "yes");
                                int ChaseTheDramaRetentionGenr = 5;// 最近播放列表
                                intentDramaSeriesActivity.putExtra("ChaseTheDramaRetentionGenr", ChaseTheDramaRetentionGenr);
                                SPUtil.putSPString(PlaybackHistoryActivity.this, "VideoName", playbackHistoryEarlierList.get(position).getVideoName());
                                startActivity(intentDramaSeriesActivity);
                            }
                        });
                    }
                } catch (Exception e) {
                    Log.e("播放历史接口请求异常", String.valueOf(e.getMessage()));
                    // Rebinds the grids after a failure so they match whatever the lists hold by
                    // then, which may be empty after allDataListClear.
                    adapterNotifyData();
                }
            }
        });

    }

    /**
     * 清掉数据
     */
    private void allDataListClear() {
        // Resets dataList and all four section lists together, so entries from an earlier load are
        // never kept.
        dataList.clear();
        playbackHistoryTodayList.clear();
        playbackHistoryYesterdayList.clear();
        playbackHistoryBeforeList.clear();
        playbackHistoryEarlierList.clear();
    }

    /**
     * 无数据时 隐藏视图
     */
    private void recyclerviewGone() {
        // Shows the empty-state view and hides every section header and the edit button. The
        // grids' data is emptied separately by allDataListClear.
        dataBinding.playbackHistoryNullRecycleView.setVisibility(View.VISIBLE);
        dataBinding.playbackbeforeToday.setVisibility(View.GONE);
        dataBinding.playbackbeforeYesterday.setVisibility(View.GONE);
        dataBinding.playbackbeforeBefore.setVisibility(View.GONE);
        dataBinding.playbackbeforeEarlie.setVisibility(View.GONE);
        dataBinding.playBackEditor.setVisibility(View.GONE);
    }

    /**
     * The activity implements OnHttpListener so it can be passed to each HttpCallbackProxy
     * constructor. These methods do nothing, so all response handling lives in the anonymous
     * callbacks above.
     */
    @Override
    public void onHttpSuccess(Object result) {

    }

    @Override
    public void onHttpFail(Exception e) {

    }


    /**
     * 收到追剧成功事件时弹出提示
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleChaseTheDramaToRetain(ChaseTheDramaToRetainEvent event) {
        // The popup shows only for events that are non-null, ask for a toast and carry routing 5.
        // Events for other routings are ignored on this screen.
        if (Objects.nonNull(event) && event.isToast() && Objects.equals(event.getRouting(), 5)) {
            // Tapping outside closes the popup, and the transparent shadow color keeps the screen
            // behind it from dimming.
            new XPopup.Builder(this)
                    .dismissOnTouchOutside(true)
                    .shadowBgColor(getColor(R.color.transparent))
                    .asCustom(new BingWatchSuccessPopup(this))
                    .show();

        }
    }

    /**
     * 更新列表
     */
    private void adapterNotifyData() {
        // All four grids are refreshed together so every section reflects the current lists and
        // edit mode. Every list change in this class is followed by a call here.
        playBackHistoryAdapterEarlierList.notifyDataSetChanged();
        playBackHistoryAdapter.notifyDataSetChanged();
        playBackHistoryAdapterYesterday.notifyDataSetChanged();
        playBackHistoryTodayAdapter.notifyDataSetChanged();
    }

    /**
     * 在销毁时取消事件注册
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the guarded registration in initData. The check avoids calling unregister on a
        // subscriber that was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
