/*
 * Builds a discovery screen with three lists: a hot-search list, a 3-column ranking grid of short
 * dramas, and a paged library list of 18 records per page with pull-to-refresh and load-more.
 * initData checks the network, then starts all three requests and wires the refresh layout; the
 * retry button and login changes repeat that sequence. Paging state is shared between the
 * listeners and the library callback: load-more raises pageNum and sets isLoad so the response is
 * appended, and refresh resets both so the list is replaced. EventBus events update each item's
 * chase status in place, and any item tap opens DramaSeriesActivity with its id.
 */
package com.velvitra.ellatia.view.theaternew;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.hjq.http.listener.OnHttpListener;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.ascreen.utils.Initialize;
import com.velvitra.ellatia.databinding.FragmentWinnowBinding;
import com.velvitra.ellatia.http.api.RegionalBurialPointApi;
import com.velvitra.ellatia.http.api.SearchHotApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.model.base.BaseFragmentVB;
import com.velvitra.ellatia.http.api.MaiMengLibraryApi;
import com.velvitra.ellatia.model.discovery.api.SkitListApi;
import com.velvitra.ellatia.model.settings.UnloginEvent;
import com.velvitra.ellatia.model.util.MRefreshHeader;
import com.velvitra.ellatia.ellatia.Dramaseries.DramaSeriesActivity;
import event.CollectChangeEvent;
import com.velvitra.ellatia.view.fragment.skit.AllSkitActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velvitra.ellatia.ascreen.TheaterBingWatchEvent;
import app.ui.util.NetworkUtils;

public class WinnowFragment extends BaseFragmentVB<FragmentWinnowBinding> implements OnHttpListener {

    /**
     * Replaced by a new adapter on each successful library response, so it always wraps the whole
     * accumulated maiMengLibraryBean list.
     */
    private FilmValutAdapter filmValutAdapter;
    /**
     * Holds library records across pages. It is cleared only when a response arrives with isLoad
     * false, and item clicks index into it by adapter position.
     */
    private List<MaiMengLibraryApi.Bean.RecordsBean> maiMengLibraryBean = new ArrayList<>();
    private List<SearchHotApi.Bean> hotSearchList = new ArrayList<>();
    private WinnowHotSearchAdapter winnowHotSearchAdapter;
    /**
     * Sent to the library API as the string "18", so each page holds up to 18 records.
     */
    private String pageSize = "18";
    /**
     * Library page number, starting at 1. Load-more raises it, and it is stepped back when the
     * last page is passed or an appended request fails.
     */
    private int pageNum = 1;
    // 是否加载更多
    private boolean isLoad;
    // 片库总页数
    private int pages;
    // 短剧集合
    private List<SkitListApi.Bean> skitList = new ArrayList<>();

    /**
     * Held only to be returned by getTheaterNewFragment. It stays null when the fragment is built
     * with the no-arg constructor.
     */
    private TheaterNewFragment theaterNewFragment;

    public WinnowFragment(TheaterNewFragment theaterNewFragment) {
        this.theaterNewFragment = theaterNewFragment;
    }

    /**
     * Leaves theaterNewFragment null. The framework re-creates fragments through a no-arg
     * constructor.
     */
    public WinnowFragment() {

    }

    /**
     * True while the latest library request is an append (load-more), false after a refresh,
     * retry, login change or first load.
     */
    public boolean isLoad() {
        return isLoad;
    }

    public TheaterNewFragment getTheaterNewFragment() {
        return theaterNewFragment;
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_winnow;
    }

    @Override
    protected void initView() {
        // 查看全部短剧
        dataBinding.winnowViewAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offline, the tap only shows a toast: no tracking call is sent and nothing is
                // opened.
                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    showToast("当前无网络可用");
                    return;
                }
                // 数据埋点
                burialPoint(2);
                Intent intent = new Intent(MyApplication.context, AllSkitActivity.class);
                getActivity().startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        // 注册EventBus接收参数
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The retry button checks the network again. If online, it hides the no-network view, runs
        // Initialize's easyHttp and huoShan setup with the current activity, and then repeats the
        // full initial load, including wiring the refresh listeners.
        dataBinding.winnowNetNowRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetworkUtils.isNetworkAvailable(getContext())) {
                    dataBinding.winnowNetNow.setVisibility(View.VISIBLE);
                } else {
                    dataBinding.winnowNetNow.setVisibility(View.GONE);
                    Initialize initialize = new Initialize();
                    initialize.easyHttp(getActivity().getApplication(), getActivity());
                    initialize.huoShan(MyApplication.context);
                    hotSearch();
                    skitList();
                    pageNum = 1;
                    isLoad = false;
                    filmVault("");
                    refresh();
                }
            }
        });

        // Offline on first entry, the method returns before any request and before refresh(), so
        // pull-to-refresh and load-more stay unwired until the retry button succeeds.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            dataBinding.winnowNetNow.setVisibility(View.VISIBLE);
            return;
        }
        // 预加载
        hotSearch();
        skitList();
        // pageNum and isLoad are set before filmVault, because the request reads pageNum when it
        // is built and the callback reads isLoad when the reply arrives.
        pageNum = 1;
        isLoad = false;
        filmVault("");
        refresh();
    }

    /**
     * 热搜
     */
    private void hotSearch() {
        EasyHttp.post(this)
                .api(new SearchHotApi())
                .request(new HttpCallbackProxy<HttpData<List<SearchHotApi.Bean>>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<List<SearchHotApi.Bean>> result) {
                        super.onHttpSuccess(result);
                        try {
                            // The list is cleared, refilled and given to a new adapter and layout
                            // manager on every success. Repeated calls replace the list rather
                            // than append to it.
                            hotSearchList.clear();
                            LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getContext());
                            dataBinding.winnowRecyclerView.setLayoutManager(linearLayoutManager2);
                            hotSearchList.addAll(result.getData());
                            winnowHotSearchAdapter = new WinnowHotSearchAdapter(WinnowFragment.this, hotSearchList, getActivity());
                            dataBinding.winnowRecyclerView.setAdapter(winnowHotSearchAdapter);
                            winnowHotSearchAdapter.notifyDataSetChanged();
                            winnowHotSearchAdapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                                    if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                                        showToast("当前无网络可用");
                                        return;
                                    }
                                    Intent intent = new Intent(getActivity(), DramaSeriesActivity.class);
                                    Bundle bundle = new Bundle();
                                    intent.putExtras(bundle);
                                    intent.putExtra("VideoLock", "yes");
                                    intent.putExtra("ChaseTheDramaRetentionGenr", 2);
                                    // position indexes hotSearchList, the same list the adapter
                                    // was built on, so the clicked row and the id sent stay
                                    // aligned.
                                    intent.putExtra("VideoId", hotSearchList.get(position).getId());
                                    getActivity().startActivity(intent);
                                }
                            });
                        } catch (Exception e) {
                            Log.e("热搜剧集接口请求异常", String.valueOf(e.getMessage()));
                        }
                    }
                });
    }

    /**
     * 下拉刷新 上拉加载更多
     */
    private void refresh() {
        // 下拉刷新
        dataBinding.winnowSmartRefreshLayout.setRefreshHeader(new MRefreshHeader(getContext()));
        // refresh() installs the header, footer and both listeners. Calling it again from the
        // retry button replaces them rather than adding to them.
        dataBinding.winnowSmartRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        dataBinding.winnowSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    showToast("当前无网络可用");
                    return;
                }
                // A pull reloads all three sections. The library goes back to page 1 and its "no
                // more content" view is hidden again.
                skitList();
                // Page and load flags are reset before the request is built; isLoad is read
                // again later, in the callback.
                isLoad = false;
                dataBinding.winnowMaiMengLibraryNullContent.setVisibility(View.GONE);
                pageNum = 1;
                filmVault("");
                hotSearch();
                // The refresh indicator is closed right after the requests are sent, without
                // waiting for their replies.
                dataBinding.winnowSmartRefreshLayout.finishRefresh();
            }
        });

        dataBinding.winnowSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    showToast("当前无网络可用");
                    return;
                }
                // pageNum is raised first, then checked against the last known total. For example,
                // with pages 3 and pageNum 3, it becomes 4; since 4 > 3, the empty-content view is
                // shown, pageNum drops back to 3, and no request is sent.
                pageNum++;
                isLoad = true;
                dataBinding.winnowMaiMengLibraryNullContent.setVisibility(View.GONE);
                // pages stays 0 until the first successful library reply, so any load-more before
                // then takes this branch and rolls back.
                if (pageNum > pages) {
                    dataBinding.winnowMaiMengLibraryNullContent.setVisibility(View.VISIBLE);
                    pageNum--;
                    dataBinding.winnowSmartRefreshLayout.finishLoadMore();
                    return;
                } else {
                    filmVault("");
                }
            }
        });
    }

    /**
     * 麦萌片库
     */
    private void filmVault(String startTime) {
        EasyHttp.post(getActivity())
                .api(new MaiMengLibraryApi(startTime, pageNum, pageSize, null, null))
                .request(new HttpCallbackProxy<HttpData<MaiMengLibraryApi.Bean>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<MaiMengLibraryApi.Bean> result) {
                        super.onHttpSuccess(result);
                        try {
                            // 视图已销毁时不再更新
                            if (Objects.isNull(dataBinding)) {
                                return;
                            }

                            if (Objects.nonNull(result.getData())) {
                                // 完成加载
                                dataBinding.winnowSmartRefreshLayout.finishLoadMore();
                                // The total page count is refreshed from each reply and is used by
                                // the next load-more check.
                                pages = result.getData().getPages();
                                // Appends keep the earlier pages. Any other request drops them, so
                                // the reply becomes the new page 1.
                                if (!isLoad) {
                                    maiMengLibraryBean.clear();
                                }
                                Context context = getContext();
                                LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(context);
                                dataBinding.winnowMaiMengLibraryRecyclerview.setLayoutManager(linearLayoutManager2);
                                // The new records are added after the existing ones. A new adapter
                                // is then set over the whole list instead of notifying only the
                                // inserted range.
                                maiMengLibraryBean.addAll(result.getData().getRecords());
                                filmValutAdapter = new FilmValutAdapter(getContext(), maiMengLibraryBean, WinnowFragment.this, getActivity());
                                dataBinding.winnowMaiMengLibraryRecyclerview.setAdapter(filmValutAdapter);
                                filmValutAdapter.notifyDataSetChanged();

                                filmValutAdapter.setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                                        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                                            showToast("当前无网络可用");
                                            return;
                                        }
                                        Intent intent = new Intent(getActivity(), DramaSeriesActivity.class);
                                        Bundle bundle = new Bundle();
                                        intent.putExtras(bundle);
                                        intent.putExtra("ChaseTheDramaRetentionGenr", 2);
                                        intent.putExtra("VideoLock", "yes");
                                        // position indexes the accumulated list, so rows from
                                        // later pages map to their own records.
                                        intent.putExtra("VideoId", maiMengLibraryBean.get(position).getId());
                                        getActivity().startActivity(intent);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            Log.e("麦萌片库接口请求异常", String.valueOf(e.getMessage()));
                        }
                    }

                    @Override
                    public void onHttpFail(Exception e) {
                        super.onHttpFail(e);
                        // A failed append steps pageNum back, so the next load-more asks for the
                        // same page again. For example, a failed request for page 4 leaves pageNum
                        // at 3.
                        if (isLoad) {
                            pageNum--;
                        }
                        // The reply can arrive after the view is gone; load-more is marked failed
                        // only while the binding still exists.
                        if (Objects.nonNull(dataBinding)) {
                            dataBinding.winnowSmartRefreshLayout.finishLoadMore(false);
                        }
                    }
                });
    }

    /**
     * 短剧排行
     */
    private void skitList() {
        EasyHttp.post(getActivity())
                .api(new SkitListApi(6))
                .request(new HttpCallbackProxy<HttpData<List<SkitListApi.Bean>>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<List<SkitListApi.Bean>> result) {
                        super.onHttpSuccess(result);
                        try {
                            // 视图已销毁时不再更新
                            if (Objects.isNull(dataBinding)) {
                                return;
                            }

                            if (Objects.nonNull(result.getData())) {
                                // The ranking list is replaced on each success, then shown through
                                // a new adapter.
                                skitList.clear();
                                skitList.addAll(result.getData());
                                WinnowSkitListAdapter winnowSkitListAdapter = new WinnowSkitListAdapter(getContext(), skitList);
                                // Three columns, so the ranking items fill rows of three.
                                dataBinding.winnowSkitListRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
                                dataBinding.winnowSkitListRecyclerView.setAdapter(winnowSkitListAdapter);
                                winnowSkitListAdapter.notifyDataSetChanged();
                                winnowSkitListAdapter.setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                                        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                                            showToast("当前无网络可用");
                                            return;
                                        }
                                        // 数据埋点
                                        burialPoint(2);
                                        Intent intent = new Intent(getActivity(), DramaSeriesActivity.class);
                                        Bundle bundle = new Bundle();
                                        intent.putExtras(bundle);
                                        intent.putExtra("ChaseTheDramaRetentionGenr", 2);
                                        intent.putExtra("VideoLock", "yes");
                                        intent.putExtra("VideoId", skitList.get(position).getId());
                                        getActivity().startActivity(intent);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            Log.e("短剧排行接口请求异常", String.valueOf(e.getMessage()));
                        }
                    }
                });
    }

    /**
     * 数据埋点
     */
    private void burialPoint(int type) {
        // Fire-and-forget: a success only writes a log line, and nothing on screen depends on the
        // result.
        EasyHttp.post(this)
                .api(new RegionalBurialPointApi(type))
                .request(new HttpCallbackProxy<HttpData<RegionalBurialPointApi.Bean>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<RegionalBurialPointApi.Bean> result) {
                        super.onHttpSuccess(result);
                        Log.i("数据埋点", "发现页");
                    }

                });
    }

    @Override
    public void onHttpSuccess(Object result) {

    }

    @Override
    public void onHttpFail(Exception e) {

    }

    /**
     * EventBus监听 短剧追剧更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWinnowHotSearchEvent(CollectChangeEvent event) {
        // A CollectChangeEvent carries either one id or a list of ids. refreshBingWatch picks the
        // branch from which one is set.
        if (Objects.nonNull(event)) {
            Log.i("我去我去我", "111");
            refreshBingWatch(event.getId(), event.getStatus(), event.getIds());
        }
    }

    /**
     * EventBus监听 短剧追剧更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWinnowHotSearchEvent(TheaterBingWatchEvent event) {
        if (Objects.nonNull(event)) {
            // Passes null ids, so only a non-empty id from this event leads to an update.
            refreshBingWatch(event.getId(), event.getStatus(), null);
        }
    }

    // 刷新追剧状态
    public void refreshBingWatch(String id, String status, List<Long> ids) {
        // An empty id selects the batch branch. The Long ids are turned into strings to match item
        // ids; for example, 42L becomes "42".
        if (!"".equals(id)) {
            for (int i = 0; i < hotSearchList.size(); i++) {
                // The loop stops at the first match, so only the first item with that id in each
                // list is updated and redrawn.
                if (hotSearchList.get(i).getId().equals(id)) {
                    hotSearchList.get(i).setIsChase(status);
                    winnowHotSearchAdapter.notifyItemChanged(i);
                    break;
                }
            }
            // The library list is searched separately, so one id can update a row in both lists.
            for (int i = 0; i < maiMengLibraryBean.size(); i++) {
                if (maiMengLibraryBean.get(i).getId().equals(id)) {
                    maiMengLibraryBean.get(i).setIsChase(status);
                    filmValutAdapter.notifyItemChanged(i);
                    break;
                }
            }
        } else {
            // Each id is looked up in both lists. With n ids, each list can be scanned up to n
            // times.
            for (int j = 0; j < ids.size(); j++) {
                String drama = String.valueOf(ids.get(j));
                for (int i = 0; i < hotSearchList.size(); i++) {
                    if (hotSearchList.get(i).getId().equals(drama)) {
                        hotSearchList.get(i).setIsChase(status);
                        winnowHotSearchAdapter.notifyItemChanged(i);
                        break;
                    }
                }
                for (int i = 0; i < maiMengLibraryBean.size(); i++) {
                    if (maiMengLibraryBean.get(i).getId().equals(drama)) {
                        maiMengLibraryBean.get(i).setIsChase(status);
                        filmValutAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        }
    }

    /**
     * EventBus监听 登录状态变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMessageEventUnloginEvent(UnloginEvent updataEvent) {
        // Both recognised login states run the same reload: hot search, ranking, and library page
        // 1 as a replacement. Any other value is ignored.
        if ("退出登录".equals(updataEvent.getIsLogin())) {
            Log.i("WinnowFragment 登录回调", "退出登录");
            hotSearch();
            skitList();
            isLoad = false;
            // Hides the "no more content" view, because paging restarts from page 1.
            dataBinding.winnowMaiMengLibraryNullContent.setVisibility(View.GONE);
            pageNum = 1;
            filmVault("");
        } else if ("登录成功".equals(updataEvent.getIsLogin())) {
            Log.i("WinnowFragment 登录回调", "登录成功");
            hotSearch();
            skitList();
            isLoad = false;
            dataBinding.winnowMaiMengLibraryNullContent.setVisibility(View.GONE);
            pageNum = 1;
            filmVault("");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only if registered, which pairs with the guarded register call in initData.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
