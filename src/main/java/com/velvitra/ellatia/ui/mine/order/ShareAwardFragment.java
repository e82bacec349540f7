/*
 * Shows the share reward list from OrderVM as a single refreshable list with no paging. The first
 * load, pull-to-refresh and the status layout's retry and empty buttons all call loadShareAwards.
 * Each outcome arrives through shareAwardLoadResult, and onShareAwardChanged stops the refresh
 * indicator and rebinds the adapter to viewModel.shareAwards.
 */
package com.velvitra.ellatia.ui.mine.order;


import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.FragmentShardAwardBinding;
import com.velvitra.ellatia.model.util.MRefreshHeader;
import com.velvitra.ellatia.mvvm.base.BaseVMFragment;
import com.velvitra.ellatia.ui.custom.StatusLayout;
import com.velvitra.ellatia.ui.mine.order.adapter.ShareAwardAdapter;
import com.velvitra.ellatia.ui.mine.order.viewModel.OrderVM;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class ShareAwardFragment extends BaseVMFragment<FragmentShardAwardBinding, OrderVM> implements OnRefreshListener {


    public ShareAwardAdapter shareAwardAdapter;

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_shard_award; // 加载对应XML布局文件
    }

    @Override
    public void initView() {
        viewModel.shareAwardLoadResult.observe(this, this::onShareAwardChanged);
        viewModel.initStatusLayout(binding.refreshLayout, new StatusLayout.OnStatusClickListener() {
            @Override
            public void onRetryClick() {
                viewModel.loadShareAwards();
            }

            @Override
            public void onEmptyButtonClick() {
                viewModel.loadShareAwards();
            }});
        viewModel.setStatusBackground(R.color.status_background);
        viewModel.setStatusType(1);
        viewModel.loadShareAwards();
    }

    @Override
    public void initData() {
        // 设置 RecyclerView
        shareAwardAdapter = new ShareAwardAdapter(viewModel.shareAwards);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(shareAwardAdapter);

        // Only a refresh listener and header are set, with no footer or load-more listener, so
        // this screen never asks for further pages.
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setRefreshHeader(new MRefreshHeader(requireContext()));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Unlike the order list, no offset is reset before loading; loadShareAwards is called as
        // is.
        viewModel.loadShareAwards();
    }


    /**
     * Relies on initData having created shareAwardAdapter before the first result arrives. setList
     * replaces the adapter's data with viewModel.shareAwards whatever the success flag says.
     */
    private void onShareAwardChanged(Boolean success) {
        binding.refreshLayout.finishRefresh();
        shareAwardAdapter.setList(viewModel.shareAwards);
    }

}
