/*
 * Shows a paged ranking list for one channel of a theater. initData wires the adapter, the item
 * click handlers and the refresh layout. initView observes theatersLoaded and starts the first
 * load; pull-to-refresh, retry and load-more call loadTheaters again. Each result ends both
 * refresh indicators and then shows a retry header, an empty view, or the list with a rules
 * header. A scroll requested before any rows exist is kept in pendingScroll and carried out after
 * the next successful load.
 */
package com.velvitra.ellatia.ui.search;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.dialog.RulesDialog;
import app.task2.PageSource;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.FragmentRankingBinding;
import com.velvitra.ellatia.model.util.CustomRefreshFooter;
import com.velvitra.ellatia.model.util.MRefreshHeader;
import com.velvitra.ellatia.mvvm.base.BaseVMFragment;
import com.velvitra.ellatia.sensors.SensorEventReporter;
import com.velvitra.ellatia.sensors.SensorSingle;
import com.velvitra.ellatia.sensors.bean.EventSource;
import com.velvitra.ellatia.sensors.bean.PlaySource;
import com.velvitra.ellatia.ui.play.PlayActivity;
import com.velvitra.ellatia.ui.search.adapter.RankingPageAdapter;
import com.velvitra.ellatia.ui.search.viewmodel.RankingViewModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.util2.ClickDebounce;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velvitra.ellatia.utils.EmptyChecker;
import com.velvitra.ellatia.sensors.bean.VideoPlaySensorBean;

/**
 * 功能描述：排行榜界面
 */
public class RankingFragment extends BaseVMFragment<FragmentRankingBinding, RankingViewModel> implements OnLoadMoreListener, OnRefreshListener {
    public String theaterId;
    public String channelId;
    public String channelName;
    public int channelPosition;
    /**
     * Mapped through PageSource.fromCode in onResume to name the page in the page-view event.
     */
    public String rankType = "3";
    public String fromPage;
    public String columnId;
    public RankingPageAdapter adapter;
    /**
     * When true, scrollPosition is still waiting for rows; the theatersLoaded observer applies it
     * and then resets the flag.
     */
    public boolean pendingScroll;
    public int scrollPosition;

    public OnRankingItemClickListener mListener;

    /**
     * All arguments come through this constructor. The listener may be null, in which case taps on
     * ranking_content are ignored.
     */
    public  RankingFragment(String theaterId, String channelId, String channelName, int channelPosition,  String fromPage,  String columnId, OnRankingItemClickListener listener) {
        super();
        this.theaterId = theaterId;
        this.channelId = channelId;
        this.channelName = channelName;
        this.channelPosition = channelPosition;
        this.fromPage = fromPage;
        this.columnId = columnId;
        this.mListener = listener;
    }

    public void setRankType(String rankType) {
        this.rankType = rankType;
    }

    /**
     * Always records pos and clears any earlier deferral. If the adapter or its data is empty, the
     * request is parked. For example, requestScrollTo(5) before the first load sets pendingScroll,
     * and the observer scrolls to 5 once the list is filled.
     */
    public void requestScrollTo(int pos) {
        scrollPosition = pos;
        pendingScroll = false;
        if (EmptyChecker.isEmpty(adapter)) {
            pendingScroll = true;
            return;
        }
        if (EmptyChecker.isEmpty(adapter.getData())) {
            pendingScroll = true;
            return;
        }

        scrollToItem(scrollPosition);
    }

    private void scrollToItem(int pos) {
        // A position at or past the data count is dropped silently; for example, pos 10 with 10
        // rows does nothing.
        if (pos >= adapter.getData().size()) {
            return;
        }
        // Posting defers the scroll until the RecyclerView has handled the list just set, so the
        // target rows exist.
        binding.recyclerView.post(() -> {
            smoothScrollRecyclerTo(pos);
        });
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_ranking;
    }

    @Override
    public void onLoadMore(RefreshLayout layout) {
        // Passes false, while the first load, refresh and retry all pass true.
        viewModel.loadTheaters(false, theaterId, channelId, fromPage, columnId);
    }

    @Override
    public void initView() {
        viewModel.theatersLoaded.observe(this, success -> {
            // Both indicators are finished whichever request produced this result. The view
            // model's noMore flag then turns off further load-more.
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
            binding.refreshLayout.setNoMoreData(viewModel.noMore);

            // On failure the list is not replaced; showErrorRetryView puts a retry view in the
            // header instead.
            if (!success) {
                showErrorRetryView();
                return;
            }
            if (viewModel.theaters.isEmpty()) {
                showNoDataView();
            } else {
                // A new rules header is inflated on every successful non-empty load.
                View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_ranking_rules, null);
                TextView tvRules = view.findViewById(R.id.tv_rules);

                if (tvRules != null) {
                    tvRules.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // A tap within 1000 ms of the previous one opens no dialog, but it is
                            // still passed to the analytics click tracker.
                            if (ClickDebounce.checkRepeatClick(v, 1000L)){
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                return;
                            }
                            new RulesDialog(getContext()).show();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });

                }
                adapter.setHeaderView(view);
                adapter.setList(viewModel.theaters);
                // Applies a scroll deferred by requestScrollTo now that rows exist.
                if (pendingScroll) {
                    pendingScroll = false;
                    scrollToItem(scrollPosition);
                }
            }
        });
        // Registers the observer before starting the first load, so the first result is handled.
        viewModel.loadTheaters(true, theaterId, channelId, fromPage, columnId);
    }

    @Override
    public void initData() {
        // Reuses an adapter that already exists rather than replacing it.
        if (adapter == null) {
            adapter = new RankingPageAdapter();
        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.ranking_content);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (mListener != null) {
                    // Reads the row from the fragment's adapter field, not from the callback's
                    // adapter parameter, which is shadowed here.
                    mListener.onRankingItemClick(RankingFragment.this.adapter.getData().get(position).rankChannelId,RankingFragment.this.adapter.getData().get(position).rankNum);
                }
            }

        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 榜单点击【神策】
                SensorEventReporter.trackChannelClick("剧",channelId,channelName,channelPosition,RankingFragment.this.adapter.getData().get(position).id,RankingFragment.this.adapter.getData().get(position).name,position+1);

                PlayActivity.launchWithVideoParam(
                        RankingFragment.this.adapter.getData().get(position).id,
                        RankingFragment.this.adapter.getData().get(position).videoParam,
                        new VideoPlaySensorBean(
                        PlaySource.SearchRanking, // 播放源
                        RankingFragment.this.adapter.getData().get(position).videoParam,
                        EventSource.SearchRanking,              // 事件来源（搜索-排行榜）
                        channelName          // 频道名称
                )); // 跳转短剧播放页
                // Applies the right-to-left slide transition after the player activity is
                // launched.
                getActivity().overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
            }
        });


        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        // Keeps the footer attached to the list once noMore has disabled loading.
        binding.refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        binding.refreshLayout.setRefreshHeader(new MRefreshHeader(getContext()));//添加刷新头
        binding.refreshLayout.setRefreshFooter(new CustomRefreshFooter(getContext()));//添加加载尾
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        viewModel.loadTheaters(true, theaterId, channelId, fromPage, columnId);
    }

    private void showNoDataView() {
        if (adapter != null) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty, null);
            ((TextView)view.findViewById(R.id.tv_empty)).setText("暂无数据");
            adapter.setEmptyView(view);
        }
    }

    private void showErrorRetryView() {
        if (adapter != null) {
            // Clears the current rows before adding the retry header, so stale data does not sit
            // below the error view.
            adapter.getData().clear();
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_error_retry, null);
            TextView errorRetryTv = view.findViewById(R.id.tv_retry);
            if (errorRetryTv != null) {
                errorRetryTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry reloads with the same true flag as refresh.
                        viewModel.loadTheaters(true, theaterId, channelId, fromPage, columnId);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
            adapter.setHeaderView(view);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sent on every resume, not only on first display, with the channel fields given to the
        // constructor.
        SensorSingle.getInstance().trackRankPageView(PageSource.fromCode(rankType).getDescription(), channelId, channelName, channelPosition);
    }

    // 定义接口
    public interface OnRankingItemClickListener {
        void onRankingItemClick(String rankChannelId, int rankNum);
    }

    /**
     * 平滑滚动到指定位置，并将其对齐到列表顶部。
     *
     * @param targetPosition 指定的position
     */
    public final void smoothScrollRecyclerTo(int targetPosition) {
        // Starts a smooth scroll, then calls scrollToPositionWithOffset with offset 0 so the
        // target ends aligned to the top. The cast depends on the LinearLayoutManager set in
        // initData.
        binding.recyclerView.smoothScrollToPosition(targetPosition);
        LinearLayoutManager manager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
        manager.scrollToPositionWithOffset(targetPosition, 0);
    }
}
