/*
 * Shows a paged, pull-to-refresh list of actors and opens an actor's detail page on tap. The
 * current page lives in the view model's pageIndex: the activity advances or resets it, asks the
 * view model to load that page, and reacts to two LiveData streams. A data result replaces the
 * list on page 1 and is appended on later pages. An error or a null result on a later page steps
 * pageIndex back, so the next load-more asks for the same page again. Load-more is turned off once
 * the server's current page reaches its page count.
 */
package com.velvitra.ellatia.ui.mcn.hot;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ActivityHotActorBinding;
import com.velvitra.ellatia.http.api.ActorInfoApi;
import com.velvitra.ellatia.model.util.MRefreshHeader;
import com.velvitra.ellatia.mvvm.base.BaseVMActivity;
import com.velvitra.ellatia.sensors.PageViewTracker;
import com.velvitra.ellatia.ui.custom.StatusLayout;
import com.velvitra.ellatia.ui.mcn.actor.ActorActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.blankj.utilcode.util.LogUtils;

/**
 * 热门演员列表
 */
public class HotActorListActivity extends BaseVMActivity<ActivityHotActorBinding, HotActorViewModel> {

    public HotActorAdapter adapter;
    public String source;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hot_actor;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            source = intent.getStringExtra("source");
        }
        // A page view is reported only when the caller passed the "我的页面" source. A missing intent
        // or extra leaves source null, and nothing is reported.
        if ("我的页面".equals(source)) {
            PageViewTracker.reportOriginPageView("热门演员");
        }

        viewModel.initStatusLayout(binding.refreshLayout, new StatusLayout.OnStatusClickListener() {
            @Override
            public void onEmptyButtonClick() {
                // Both empty and retry reload the current pageIndex rather than resetting to page
                // 1.
                loadPage(viewModel.pageIndex);
            }

            @Override
            public void onRetryClick() {
                loadPage(viewModel.pageIndex);
            }
        });
        viewModel.setStatusBackground(R.color.status_background);
        viewModel.setStatusType(1);
        loadPage(viewModel.pageIndex);
    }

    @Override
    public void initView() {
        adapter = new HotActorAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setRefreshHeader(new MRefreshHeader(this));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Resetting to 1 makes the data observer replace the list instead of appending to it.
            viewModel.pageIndex = 1;
            loadPage(viewModel.pageIndex);
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // pageIndex is advanced before the request. The null-result and error branches below
            // step it back if the page fails.
            viewModel.pageIndex = viewModel.pageIndex + 1;
            loadPage(viewModel.pageIndex);
        });
        adapter.setOnItemClickListener((adapter, view, position) -> {
            LogUtils.d("====setOnItemClickListener:");
            // The lambda's adapter parameter shadows the field. Its getData() holds the bound
            // records, so position indexes straight into them.
            ActorInfoApi.Bean bean = (ActorInfoApi.Bean) adapter.getData().get(position);
            if (null != bean) {   // 跳转演员详情
                ActorActivity.launch(String.valueOf(bean.getid()));
            }
        });

        // 观察 ViewModel 的 LiveData
        viewModel.actorsLiveData.observe(this, dataBean -> {
            // A null result undoes a load-more increment: a failed page 3 leaves pageIndex at 2,
            // so the next load-more requests 3 again. Both spinners are stopped because either one
            // may be running.
            if (dataBean == null) {
                if (viewModel.pageIndex > 1) {
                    viewModel.pageIndex = viewModel.pageIndex - 1;
                }
                viewModel.setStatusType(3);
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                return;
            }
            if (viewModel.pageIndex == 1) {
                adapter.setList(dataBean.records);
                viewModel.setStatusType(3);
                binding.refreshLayout.finishRefresh();
            } else {
                adapter.addData(dataBean.records);
                binding.refreshLayout.finishLoadMore();

            }
            // The server's current page overwrites the local counter. Load-more stays enabled only
            // while it is below pages: current 2 of pages 3 keeps it on, and current 3 of pages 3
            // turns it off.
            viewModel.pageIndex = dataBean.current;
            binding.refreshLayout.setEnableLoadMore(!(viewModel.pageIndex >= dataBean.pages));
        });

        viewModel.errorLiveData.observe(this, error -> {
            // On page 1 the error stops the refresh and sets status type 2. On later pages it
            // rolls pageIndex back by one and stops the load-more spinner.
            if (viewModel.pageIndex == 1) {
                binding.refreshLayout.finishRefresh();
                viewModel.setStatusType(2);
            } else {
                viewModel.pageIndex = viewModel.pageIndex - 1;
                binding.refreshLayout.finishLoadMore();
            }
        });
    }

    private void loadPage(int i) {
        viewModel.loadActors(i);
    }


}
