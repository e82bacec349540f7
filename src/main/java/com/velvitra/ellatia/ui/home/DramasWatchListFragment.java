/*
 * Lists drama-list modules from DramasWatchListVM with pull-to-refresh and load-more, and covers
 * the list with ten placeholder rows until loading ends. Pull-down calls loadData(true) and
 * load-more calls loadData(false); the status observer switches between the list and an error view
 * whose title click retries. Exposure reporting goes through the adapter in two ways:
 * exposeVisibleItems 500 ms after scrolling settles, and exposeAll 500 ms after a refresh
 * finishes. A page view is reported on every resume.
 */
package com.velvitra.ellatia.ui.home;


import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.FragmentDramasWatchListBinding;
import com.velvitra.ellatia.http.bean.NetDataStatus;
import com.velvitra.ellatia.model.util.CustomRefreshFooter;
import com.velvitra.ellatia.model.util.MRefreshHeader;
import com.velvitra.ellatia.mvvm.base.BaseVMFragment;
import com.velvitra.ellatia.sensors.PageViewTracker;
import com.velvitra.ellatia.ui.home.viewmodel.DramasWatchListVM;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 剧单子页列表展示
 */
public class DramasWatchListFragment extends BaseVMFragment<FragmentDramasWatchListBinding, DramasWatchListVM> {

    public boolean isFirstPage = true;
    //空视图切换辅助
    public RecyclerViewSkeletonScreen loadingIndicator;

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_dramas_watch_list;
    }

    @Override
    public void initView() {
        // 设置自定义刷新头
        binding.refreshLayout.setRefreshHeader(new MRefreshHeader(MyApplication.context));
        binding.refreshLayout.setRefreshFooter(new CustomRefreshFooter(MyApplication.context));

        // 设置观察者
        viewModel.refreshEvent.observe(this, this::onRefreshFinished);
        viewModel.hasMoreEvent.observe(this, this::onRefreshStatusChanged);
        viewModel.statusEvent.observe(this, this::onNetDataStatusChanged);

        // The title lives in the error view, so tapping it reloads from the start.
        binding.titleText.setOnClickListener(this::onRetryClick);
        // One Runnable instance is kept so that removeCallbacks can cancel the exact callback
        // posted earlier.
        Runnable refreshAction = this::scrollRefreshAction;
        //添加滚动监听
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Each idle state cancels the pending call and posts a new one, so several quick
                // stops lead to a single exposeVisibleItems call 500 ms after the last.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 滚动停止时检查可见项目
                    binding.recyclerView.removeCallbacks(refreshAction);
                    binding.recyclerView.postDelayed(refreshAction, 500); // 防抖动延迟500ms
                }
            }
        });
    }


    @Override
    public void initData() {
        // 设置上拉下拉监听
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);

        // The real adapter is set first; the skeleton swaps in its placeholder adapter and puts
        // viewModel.adapter back when hidden.
        binding.recyclerView.setAdapter(viewModel.adapter);
        // The placeholder rows show from here, without shimmer, until onNetDataStatusChanged
        // hides them.
        loadingIndicator = Skeleton.bind(binding.recyclerView)
                .adapter(viewModel.adapter)
                .load(R.layout.item_dramas_watch_placeholder)
                .color(R.color.placeholder_background)
                .shimmer(false)
                .count(10)
                .show();
    }

    /**
     * Loading and Success both show the list and hide the error view, while Failure does the
     * opposite and removes the placeholders.
     */
    private void onNetDataStatusChanged(NetDataStatus status) {

        switch (status) {
            case Loading:
                // 显示加载动画，隐藏错误视图
                binding.contentLayout.setVisibility(View.GONE);
                binding.refreshLayout.setVisibility(View.VISIBLE);
                loadingIndicator.show();
                break;
            case Success:
                // 显示内容，隐藏错误视图
                binding.contentLayout.setVisibility(View.GONE);
                binding.refreshLayout.setVisibility(View.VISIBLE);
                // 数据为空时隐藏
                if (viewModel.modules.isEmpty()) {
                    loadingIndicator.hide();
                }
                break;
            case Failure:
                // 显示错误视图，隐藏列表和加载动画
                binding.contentLayout.setVisibility(View.VISIBLE);
                binding.refreshLayout.setVisibility(View.GONE);

                loadingIndicator.hide();
                break;
        }
    }

    /**
     * Both the reload and the click tracking use the tapped view.
     */
    private void onRetryClick(View view) {
        viewModel.loadData(true);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onResume() {
        super.onResume();

        PageViewTracker.reportDramaListPageView(null, null, null);
    }

    /**
     * Pull-down passes true and load-more passes false, which is the only difference between the
     * two paths.
     */
    private void onRefresh(RefreshLayout layout) {
        viewModel.loadData(true);
    }

    private void onLoadMore(RefreshLayout layout) {
        viewModel.loadData(false);
    }

    private void onRefreshFinished(Boolean success) {
        // 处理刷新结果
        binding.refreshLayout.finishRefresh(success);
        // exposeAll runs after every refresh result, delayed so the rows are laid out first.
        binding.recyclerView.postDelayed(this::refreshList, 500);
    }

    private void onRefreshStatusChanged(Boolean hasMore) {
        isFirstPage = hasMore;

        binding.refreshLayout.finishLoadMore();

        // When more pages exist, load-more is re-enabled and the no-more flag cleared; otherwise
        // the footer stays on screen showing that there is no more data.
        if (hasMore) {
            binding.refreshLayout.setEnableLoadMore(true);
            binding.refreshLayout.setNoMoreData(false);
        } else {
            binding.refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * 滚动停止后通知适配器处理可见项。
     */
    private void scrollRefreshAction() {
        viewModel.adapter.exposeVisibleItems();
    }

    /**
     * 刷新结束后通知适配器处理可见项。
     */
    private void refreshList() {
        viewModel.adapter.exposeAll();
    }


    /**
     * 数据重载
     */
    public void reloadData() {
        // 检查ViewModel是否已经初始化
        if (viewModel == null) {
            return;
        }

        viewModel.loadData(true);
    }

}
