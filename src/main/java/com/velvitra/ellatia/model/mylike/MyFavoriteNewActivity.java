/*
 * Shows the user's liked videos in four three-column grids, sorted into sections by each item's
 * time label ("今天", "昨天", "前天", "更早"). Each time the screen resumes or is pulled to refresh, the
 * four section lists are emptied and getRecycleView requests the first 18 items. Each response is
 * split by label and appended to the matching lists, and the section views are shown or hidden to
 * match. The response's maxOffset is stored in the page field so that load-more can request the
 * next slice. Tapping an item opens DramaSeriesActivity. An EventBus subscription shows a success
 * popup when a matching event arrives.
 */
package com.velvitra.ellatia.model.mylike;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.hjq.http.listener.OnHttpListener;
import com.lxj.xpopup.XPopup;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ActivityMyFavoriteNewBinding;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.model.base.BaseActivityVB;
import com.velvitra.ellatia.model.chasingdramas.BingWatchSuccessPopup;
import com.velvitra.ellatia.model.chasingdramas.event.ChaseTheDramaToRetainEvent;
import com.velvitra.ellatia.model.util.MRefreshHeader;
import com.velvitra.ellatia.model.util.sp.SPUtil;
import com.velvitra.ellatia.ellatia.Dramaseries.DramaSeriesActivity;
import com.velvitra.ellatia.view.activity.MainActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class MyFavoriteNewActivity extends BaseActivityVB<ActivityMyFavoriteNewBinding> implements OnHttpListener {

    /**
     * 今天喜欢适配器
     */
    private MyFavoriteAdapter todayAdapter;
    /**
     * 今天
     */
    private List<MyLikeApi.DataBean.DataListBean> favoriteTodayList = new ArrayList<>();
    /**
     * 昨天
     */
    private List<MyLikeApi.DataBean.DataListBean> favoriteYesterdayList = new ArrayList<>();
    /**
     * 前天
     */
    private List<MyLikeApi.DataBean.DataListBean> favoriteBeforeList = new ArrayList<>();
    /**
     * Holds items whose getTimeFormat() is exactly "更早"; it is filled across pages like the other
     * three section lists.
     */
    private List<MyLikeApi.DataBean.DataListBean> favoriteEarlierList = new ArrayList<>();
    /**
     * Each adapter is bound to one section list in initView and must exist before
     * adapterNotifyData runs.
     */
    private MyFavoriteAdapter yesterdayAdapter;
    private MyFavoriteAdapter beforeAdapter;
    private MyFavoriteAdapter earlierAdapter;

    @Override
    public int initLayout() {
        return R.layout.activity_my_favorite_new;
    }

    @Override
    protected void initView() {
        // Each adapter gets the list instance it displays, and the click handlers set in
        // getRecycleView index that same list by adapter position, so the two must keep the same
        // order.
        todayAdapter = new MyFavoriteAdapter(this, favoriteTodayList);
        // Three columns per grid, so a full page of 18 items in one section fills six rows.
        dataBinding.MineLikeTodayRecycleView.setLayoutManager(new GridLayoutManager(this, 3));
        dataBinding.MineLikeTodayRecycleView.setAdapter(todayAdapter);

        yesterdayAdapter = new MyFavoriteAdapter(this, favoriteYesterdayList);
        dataBinding.MineLikeYesterdayRecycleView.setLayoutManager(new GridLayoutManager(this, 3));
        dataBinding.MineLikeYesterdayRecycleView.setAdapter(yesterdayAdapter);

        beforeAdapter = new MyFavoriteAdapter(this, favoriteBeforeList);
        dataBinding.MineLikebeforeRecycleView.setLayoutManager(new GridLayoutManager(this, 3));
        dataBinding.MineLikebeforeRecycleView.setAdapter(beforeAdapter);

        earlierAdapter = new MyFavoriteAdapter(this, favoriteEarlierList);
        dataBinding.MineLikeEarlieRecycleView.setLayoutManager(new GridLayoutManager(this, 3));
        dataBinding.MineLikeEarlieRecycleView.setAdapter(earlierAdapter);


    }

    @Override
    protected void initData() {
        // Registering the same subscriber twice makes EventBus throw, so registration only happens
        // when it is not already in place. onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        dataBinding.MineLikeSmartRefreshLayout.setRefreshHeader(new MRefreshHeader(this));
        dataBinding.MineLikeSmartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        dataBinding.MineLikeSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Ends the refresh animation after 500 ms whether or not the request has answered
                // yet.
                dataBinding.MineLikeSmartRefreshLayout.finishRefresh(500);


                // Sections are emptied before the request so the response fills them afresh.
                // Adapters are notified right away so they match the emptied lists.
                favoriteTodayList.clear();
                favoriteYesterdayList.clear();
                favoriteBeforeList.clear();
                favoriteEarlierList.clear();
                adapterNotifyData();


                // Always asks for offset 0 and 18 items, whatever the page field holds.
                getRecycleView(0, 18);
            }
        });

        dataBinding.MineLikeSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Uses the page field written from the last response's maxOffset, so load-more
                // continues from where that response ended.
                dataBinding.MineLikeSmartRefreshLayout.finishLoadMore(500);
                getRecycleView(page, limit);
            }
        });

        dataBinding.complainBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // 去逛逛
        dataBinding.myFavoriteNullGotoJuchang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyFavoriteNewActivity.this, MainActivity.class);
                // The event is posted before MainActivity starts, then this screen closes.
                EventBus.getDefault().post(new LikeEventBus(true));
                startActivity(intent);
                finish();
            }
        });


    }

    /**
     * Offset for the next load-more request. It starts at 0 and is only ever set from a response's
     * maxOffset.
     */
    public int page = 0;
    /**
     * Page size for load-more; it matches the literal 18 used by refresh and onResume.
     */
    public int limit = 18;

    // 全部的数据，请求接口获取
    public List<MyLikeApi.DataBean.DataListBean> dataList = new ArrayList<>();

    /**
     * The parameters shadow the fields. The response handler reads the field through
     * MyFavoriteNewActivity.this.page. MyLikeApi takes the limit first, then the offset (page).
     */
    private void getRecycleView(int page, int limit) {

        // The proxy wraps this activity as its OnHttpListener, so request failures reach
        // onHttpFail below, and super.onHttpSuccess reaches the empty onHttpSuccess.
        EasyHttp.post(this).api(new MyLikeApi(limit, page)).request(new HttpCallbackProxy<HttpData<MyLikeApi.DataBean>>(this) {
            @Override
            public void onHttpSuccess(HttpData<MyLikeApi.DataBean> result) {
                super.onHttpSuccess(result);
                try {
                    // If the binding is null, the handler returns without touching any view.
                    if (Objects.isNull(dataBinding)) {
                        return;
                    }
                    if (Objects.nonNull(result)) {
                        // An empty item list shows the empty-state view and hides the sections
                        // that hold no items. A null getData() throws here and ends up in the catch below.
                        if (result.getData().getDataList().size() == 0) {
                            dataBinding.MyFavoriteNull.setVisibility(View.VISIBLE);
                            setSectionVisibility(dataBinding.MineLikeBeforeToday, dataBinding.MineLikeTodayRecycleView, favoriteTodayList);
                            setSectionVisibility(dataBinding.MineLikeBeforeYesterday, dataBinding.MineLikeYesterdayRecycleView, favoriteYesterdayList);
                            setSectionVisibility(dataBinding.MineLikeBeforeBefore, dataBinding.MineLikebeforeRecycleView, favoriteBeforeList);
                            setSectionVisibility(dataBinding.MineLikeBeforeEarlie, dataBinding.MineLikeEarlieRecycleView, favoriteEarlierList);
                            adapterNotifyData();
                        } else {
                            dataBinding.MyFavoriteNull.setVisibility(View.GONE);
                            // The lists are cleared here only while the field is still 0. Example:
                            // the first response has maxOffset 18 and is not completed, so page
                            // becomes 18, and later responses skip this clear. Refresh and
                            // onResume therefore empty the lists themselves before they request.
                            if (MyFavoriteNewActivity.this.page == 0) {
                                favoriteBeforeList.clear();
                                favoriteEarlierList.clear();
                                favoriteYesterdayList.clear();
                                favoriteTodayList.clear();
                            }

                            // Every non-empty response is appended here, and nothing in this
                            // handler clears it.
                            dataList.addAll(result.getData().getDataList());

                            // Items are sorted by exact string match on getTimeFormat(). An item
                            // with any other label, or with null, joins no section. Example: 18
                            // items, 5 labelled "今天" and 13 labelled "更早", add 5 to the today list
                            // and 13 to the earlier list, and leave the other two unchanged.
                            List<MyLikeApi.DataBean.DataListBean> newdataListToday = result.getData().getDataList().stream().filter(x -> "今天".equals(x.getTimeFormat())).collect(Collectors.toList());
                            List<MyLikeApi.DataBean.DataListBean> newdataListYesterday = result.getData().getDataList().stream().filter(x -> "昨天".equals(x.getTimeFormat())).collect(Collectors.toList());
                            List<MyLikeApi.DataBean.DataListBean> newdataListBefore = result.getData().getDataList().stream().filter(x -> "前天".equals(x.getTimeFormat())).collect(Collectors.toList());
                            List<MyLikeApi.DataBean.DataListBean> newdataListEarlie = result.getData().getDataList().stream().filter(x -> "更早".equals(x.getTimeFormat())).collect(Collectors.toList());

                            // Each section's header and grid stay shown while its list holds items
                            // from this or an earlier page, and are hidden only when the list is
                            // empty.
                            if (newdataListToday != null && newdataListToday.size() > 0) {
                                favoriteTodayList.addAll(newdataListToday);
                                dataBinding.MineLikeBeforeToday.setVisibility(View.VISIBLE);
                                dataBinding.MineLikeTodayRecycleView.setVisibility(View.VISIBLE);
                            } else {
                                setSectionVisibility(dataBinding.MineLikeBeforeToday, dataBinding.MineLikeTodayRecycleView, favoriteTodayList);

                            }
                            if (newdataListYesterday != null && newdataListYesterday.size() > 0) {
                                favoriteYesterdayList.addAll(newdataListYesterday);
                                dataBinding.MineLikeBeforeYesterday.setVisibility(View.VISIBLE);
                                dataBinding.MineLikeYesterdayRecycleView.setVisibility(View.VISIBLE);
                            } else {
                                setSectionVisibility(dataBinding.MineLikeBeforeYesterday, dataBinding.MineLikeYesterdayRecycleView, favoriteYesterdayList);
                            }
                            if (newdataListBefore != null && newdataListBefore.size() > 0) {
                                favoriteBeforeList.addAll(newdataListBefore);
                                dataBinding.MineLikeBeforeBefore.setVisibility(View.VISIBLE);
                                dataBinding.MineLikebeforeRecycleView.setVisibility(View.VISIBLE);
                            } else {
                                setSectionVisibility(dataBinding.MineLikeBeforeBefore, dataBinding.MineLikebeforeRecycleView, favoriteBeforeList);
                            }
                            if (newdataListEarlie != null && newdataListEarlie.size() > 0) {
                                favoriteEarlierList.addAll(newdataListEarlie);
                                dataBinding.MineLikeBeforeEarlie.setVisibility(View.VISIBLE);
                                dataBinding.MineLikeEarlieRecycleView.setVisibility(View.VISIBLE);
                            } else {
                                setSectionVisibility(dataBinding.MineLikeBeforeEarlie, dataBinding.MineLikeEarlieRecycleView, favoriteEarlierList);
                            }

                            // A completed response turns load-more off. Otherwise the next offset
                            // is stored and load-more, including automatic load-more at the list
                            // end, is turned on.
                            if (result.getData().isCompleted()) {
                                dataBinding.MineLikeSmartRefreshLayout.setEnableLoadMore(false);
                            } else {
                                // 开始加载更多并赋值最大偏移量
                                MyFavoriteNewActivity.this.page = result.getData().getMaxOffset();
                                dataBinding.MineLikeSmartRefreshLayout.setEnableLoadMore(true);
                                dataBinding.MineLikeSmartRefreshLayout.setEnableAutoLoadMore(true);
                            }
                            // All four adapters are notified after the lists change, including any
                            // section that got nothing new.
                            adapterNotifyData();
                            // The four click listeners are set again on each non-empty response,
                            // replacing the earlier ones. Each reads its own section list at the
                            // tapped position.
                            todayAdapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                                    Intent intent = new Intent(MyFavoriteNewActivity.this, DramaSeriesActivity.class);
                                    intent.putExtra("VideoId", favoriteTodayList.get(position).getVideoId());
                                    intent.putExtra("VideoName", favoriteTodayList.get(position).getName());
                                    intent.putExtra("VideoCover", favoriteTodayList.get(position).getCover());
                                    intent.putExtra("VideoNumber", favoriteTodayList.get(position).getEpisodeNo());
                                    intent.putExtra("VideoLock", "yes");
                                    intent.putExtra("PosterNull", "no");
                                    // 6 is the same number handleChaseTheDramaToRetain compares
                                    // the event's routing with before it shows the popup.
                                    intent.putExtra("ChaseTheDramaRetentionGenr", 6);
                                    // The name is saved to shared preferences under "VideoName" as
                                    // well as passed as an extra, before the activity starts.
                                    SPUtil.putSPString(MyFavoriteNewActivity.this, "VideoName", favoriteTodayList.get(position).getName());

                                    startActivity(intent);
                                }
                            });
                            yesterdayAdapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    Intent intent = new Intent(MyFavoriteNewActivity.this, DramaSeriesActivity.class);
                                    intent.putExtra("VideoId", favoriteYesterdayList.get(position).getVideoId());
                                    intent.putExtra("VideoName", favoriteYesterdayList.get(position).getName());
                                    intent.putExtra("VideoCover", favoriteYesterdayList.get(position).getCover());
                                    intent.putExtra("VideoNumber", favoriteYesterdayList.get(position).getEpisodeNo());
                                    intent.putExtra("VideoLock", "yes");
                                    intent.putExtra("PosterNull", "no");
                                    intent.putExtra("ChaseTheDramaRetentionGenr", 6);
                                    SPUtil.putSPString(MyFavoriteNewActivity.this, "VideoName", favoriteYesterdayList.get(position).getName());
                                    startActivity(intent);
                                }
                            });
                            beforeAdapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                                    Intent intent = new Intent(MyFavoriteNewActivity.this, DramaSeriesActivity.class);
                                    intent.putExtra("VideoId", favoriteBeforeList.get(position).getVideoId());
                                    intent.putExtra("VideoName", favoriteBeforeList.get(position).getName());
                                    intent.putExtra("VideoCover", favoriteBeforeList.get(position).getCover());
                                    intent.putExtra("VideoNumber", favoriteBeforeList.get(position).getEpisodeNo());
                                    intent.putExtra("PosterNull", "no");
                                    intent.putExtra("VideoLock", "yes");
                                    intent.putExtra("ChaseTheDramaRetentionGenr", 6);
                                    SPUtil.putSPString(MyFavoriteNewActivity.this, "VideoName", favoriteBeforeList.get(position).getName());

                                    startActivity(intent);
                                }
                            });
                            earlierAdapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                                    Intent intent = new Intent(MyFavoriteNewActivity.this, DramaSeriesActivity.class);
                                    intent.putExtra("VideoId", favoriteEarlierList.get(position).getVideoId());
                                    intent.putExtra("VideoName", favoriteEarlierList.get(position).getName());
                                    intent.putExtra("VideoCover", favoriteEarlierList.get(position).getCover());
                                    intent.putExtra("VideoLock", "yes");
                                    intent.putExtra("PosterNull", "no");
                                    intent.putExtra("VideoNumber", favoriteEarlierList.get(position).getEpisodeNo());
                                    intent.putExtra("ChaseTheDramaRetentionGenr", 6);
                                    SPUtil.putSPString(MyFavoriteNewActivity.this, "VideoName", favoriteEarlierList.get(position).getName());

                                    startActivity(intent);
                                }
                            });

                        }
                    }
                } catch (Exception e) {
                    // Any exception thrown in the success handler, including one from a null
                    // getData(), is logged at info level. The screen keeps whatever state it had
                    // reached.
                    Log.i("我的喜欢接口请求异常", String.valueOf(e.getMessage()));
                }
            }
        });
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, which the popup needs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleChaseTheDramaToRetain(ChaseTheDramaToRetainEvent chaseTheDramaToRetainEvent) {
        // 从我的喜欢进入并加入追剧后弹出成功提示
        if (Objects.nonNull(chaseTheDramaToRetainEvent) && chaseTheDramaToRetainEvent.isToast() && Objects.equals(chaseTheDramaToRetainEvent.getRouting(), 6)) {
            // The popup has a transparent backdrop and closes on a tap outside it.
            new XPopup.Builder(this).dismissOnTouchOutside(true).shadowBgColor(getColor(R.color.transparent)).asCustom(new BingWatchSuccessPopup(MyFavoriteNewActivity.this)).show();
        }
    }


    /**
     * Receives the success forwarded by the proxy in getRecycleView; all the response handling is
     * done in the proxy's override.
     */
    @Override
    public void onHttpSuccess(Object result) {

    }

    @Override
    public void onHttpFail(Exception e) {
        // The adapters are renotified so they match the lists that refresh or onResume may have
        // just emptied, then the error message is shown as a toast.
        adapterNotifyData();
        Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Needs all four adapters from initView; if any is still null, this throws
     * NullPointerException.
     */
    private void adapterNotifyData() {
        beforeAdapter.notifyDataSetChanged();
        todayAdapter.notifyDataSetChanged();
        yesterdayAdapter.notifyDataSetChanged();
        earlierAdapter.notifyDataSetChanged();
    }

    /**
     * Header and grid always get the same visibility: GONE when the list is empty, VISIBLE
     * otherwise.
     */
    private void setSectionVisibility(View header, View grid, List<?> list) {
        int visibility = list.isEmpty() ? View.GONE : View.VISIBLE;
        header.setVisibility(visibility);
        grid.setVisibility(visibility);
    }

    /**
     * Runs every time the screen comes back to the front, for example after returning from
     * DramaSeriesActivity, so the liked list is reloaded from offset 0 each time.
     */
    @Override
    protected void onResume() {
        super.onResume();

        favoriteTodayList.clear();
        favoriteYesterdayList.clear();
        favoriteBeforeList.clear();
        favoriteEarlierList.clear();
        adapterNotifyData();

        // The lists were emptied and the adapters notified just above, so the grids are blank
        // until this response fills them.
        getRecycleView(0, 18);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check mirrors the registration guard in initData, so destroying the activity never
        // tries to unregister a subscriber that is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


}
