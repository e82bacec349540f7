/*
 * Lists M-point records in a pull-to-refresh RecyclerView, titled 消费记录 or M点记录 depending on an
 * intent extra. Every load goes through viewModel.loadRecords with a first-page flag and the mine
 * flag. Results come back through LiveData events observed in observeData: first-page data
 * replaces the list, later pages are appended, and a has-more event switches the footer between
 * loadable and no-more. The records field mirrors the adapter's data.
 */
package com.velvitra.ellatia.model.welfare;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ActivityMpointRecordBinding;
import com.velvitra.ellatia.http.api.MpointRecordApi;
import com.velvitra.ellatia.model.util.CustomRefreshFooter;
import com.velvitra.ellatia.model.util.MRefreshHeader;
import com.velvitra.ellatia.model.welfare.adapter.MpointRecordAdapter;
import com.velvitra.ellatia.model.welfare.viewmodel.MpointRecordVM;
import com.velvitra.ellatia.mvvm.base.BaseVMActivity;
import com.velvitra.ellatia.ui.custom.StatusLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.gyf.immersionbar.ImmersionBar;

/**
 * M点记录
 */
public class MpointRecordActivity extends BaseVMActivity<ActivityMpointRecordBinding, MpointRecordVM> {

    // true 表示消费记录
    public boolean mine = false;

    public MpointRecordAdapter adapter;

    /**
     * Kept in step with the adapter: replaceList clears and refills it, and appendList adds to it.
     */
    public List<MpointRecordApi.Bean.DataListBean> records = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_mpoint_record;
    }


    @Override
    public void initData() {
        // Observers are attached before the first loadRecords call in this method.
        observeData();

        String mpointRecordRoutin = getIntent().getStringExtra("MpointRecordRoutin");
        // With no extra, mine stays false and the title bar is not retitled.
        if(mpointRecordRoutin != null){
            if("mine".equals(mpointRecordRoutin)){
                mine = true;
                binding.titleBar.setTitle("消费记录");
            }else {
                mine = false;
                binding.titleBar.setTitle("M点记录");
            }
        }

        // Both the retry button and the empty-state button restart from the first page with the
        // current mine flag.
        viewModel.initStatusLayout(binding.container,new StatusLayout.OnStatusClickListener() {
            @Override
            public void onRetryClick() {
                viewModel.loadRecords(true,mine);
            }

            @Override
            public void onEmptyButtonClick() {
                viewModel.loadRecords(true,mine);
            }
        });
        viewModel.setStatusBackground(R.color.status_layout_background);
        viewModel.setStatusType(1);
        // The first argument is true here and on pull-down, asking for the first page; load-more
        // passes false.
        viewModel.loadRecords(true, mine);
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();

        adapter = new MpointRecordAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);

        binding.refreshLayout.setRefreshHeader(new MRefreshHeader(this));
        binding.refreshLayout.setRefreshFooter(new CustomRefreshFooter(this));
        binding.refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        // 设置下拉刷新监听
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                viewModel.loadRecords(true,mine);
            }
        });
        // 设置上拉加载更多监听
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore( RefreshLayout refreshLayout) {
                // false requests the next page; its result arrives through loadMoreDataEvent and
                // is appended.
                viewModel.loadRecords(false,mine);
            }
        });
    }




    private void observeData() {
        // 监听关闭加载事件 (sent after each answer or failure, of a refresh or a load-more)
        viewModel.dismissLoadingEvent.observe(this, dismissLoading -> {
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
        });

        // 监听是否有更多数据
        viewModel.hasDataEvent.observe(this, hasMore ->
                updateRefreshState(hasMore)
        );

        viewModel.refreshDataEvent.observe(this, data ->
                replaceList(data)
        );

        viewModel.loadMoreDataEvent.observe(this, data ->
                appendList(data)
        );


    }

    private void appendList(List<MpointRecordApi.Bean.DataListBean> newData) {
        int currentSize = records.size();
        records.addAll(newData);
        adapter.addData(newData);
    }

    /**
     * 更新刷新状态
     */
    public final void updateRefreshState(Boolean hasMore) {
        // Ends any running load-more before the no-more flag is changed.
        binding.refreshLayout.finishLoadMore();
        // hasMore is unboxed here, so the event must not carry null.
        if (hasMore) {
            // 有更多数据可以继续加载
            binding.refreshLayout.setEnableLoadMore(true);
            // Clears a no-more state left from an earlier last page, so a refresh that brings more
            // pages lets the footer load again.
            binding.refreshLayout.setNoMoreData(false);
        } else {
            // 没有更多数据了
            binding.refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
            // Stops the load-more and shows the footer's no-more state, which keeps further
            // load-more calls from firing.
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }



    /**
     * 替换列表数据
     */
    public final void replaceList(List<MpointRecordApi.Bean.DataListBean> newData) {
        // Clears and refills records, then gives the adapter the same page as its whole data set,
        // as on a pull-down or first load.
        records.clear();
        records.addAll(newData);
        adapter.setList(newData);
    }
}
