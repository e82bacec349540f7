/*
 * Pages through reward records of one type, GOLD or MONEY, taken from the fragment's arguments and
 * shown in a list with a load-more footer. initView subscribes to the view model's events, then
 * sets recordType and asks for the first page; the load-more listener requests the later pages.
 * refreshEvent replaces the list, loadMoreEvent appends to it, hasMoreEvent ends the spinner and
 * decides whether load-more stays on, and noMoreEvent adds a note footer. The observers use
 * adapter, which initData creates, so it has to exist before the view model posts.
 */
package com.velvitra.ellatia.ui.withdrawal;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.FragmentGoldDetailsBinding;
import com.velvitra.ellatia.model.util.CustomRefreshFooter;
import com.velvitra.ellatia.mvvm.base.BaseVMFragment;
import com.velvitra.ellatia.ui.withdrawal.adapter.GoldDetailsAdapter;
import com.velvitra.ellatia.ui.withdrawal.viewmodel.GoldDetailsVM;

import java.util.ArrayList;
import java.util.List;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/**
 * 金币明细Fragment - MVVM架构
 */
public class GoldDetailsFragment extends BaseVMFragment<FragmentGoldDetailsBinding, GoldDetailsVM> {

    public String rewardType;
    public GoldDetailsAdapter adapter;

    public static GoldDetailsFragment newInstance(String rewardType) {
        GoldDetailsFragment fragment = new GoldDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("rewardType", rewardType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onArgumentsReceived(Bundle bundle) {
        // Falls back to GOLD when the argument is absent.
        rewardType = bundle.getString("rewardType", "GOLD");
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_gold_details;
    }

    @Override
    public void initView() {
        // 观察分页信息更新
        observeViewModel();

        // 加载数据
        viewModel.recordType = rewardType;
        // Passing true asks for the first page; recordType is set just before this, so that
        // request already uses the right type.
        viewModel.loadRecords(true);
    }

    @Override
    public void initData() {
        adapter = new GoldDetailsAdapter(new ArrayList<>());

        // Pull-to-refresh is off, so the list grows only through load-more.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(true);

        // 设置加载更多监听
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                viewModel.loadRecords(false);
            }
        });

        binding.refreshLayout.setRefreshFooter(new CustomRefreshFooter(requireContext()));

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * 观察分页信息更新
     */
    private void observeViewModel() {
        viewModel.hasMoreEvent.observe(this, hasMore -> updateRefreshState(hasMore));

        // 观察刷新数据事件
        viewModel.refreshEvent.observe(this, data -> setListData(data));

        // 观察加载更多事件
        viewModel.loadMoreEvent.observe(this, data -> addMoreData(data));

        // 观察没有更多数据事件
        viewModel.noMoreEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                // The footer is skipped on an empty list, so the note about the most recent 50
                // records appears only below items that are shown.
                if (!adapter.getData().isEmpty()) {
                    View view = LayoutInflater.from(MyApplication.context).inflate(R.layout.layout_list_footer, null);
                    TextView tv = view.findViewById(R.id.tv_footer);
                    tv.setText("仅展示最近50条记录");
                    adapter.addFooterView(view);
                }
            }
        });
    }

    /**
     * 根据是否有更多数据更新刷新状态
     */
    private void updateRefreshState(Boolean hasMore) {
        // Ends the current load-more spinner before deciding whether another load can start; false
        // turns load-more off so the listener stops firing.
        binding.refreshLayout.finishLoadMore();
        if (hasMore) {
            binding.refreshLayout.setEnableLoadMore(true);
        } else {
            binding.refreshLayout.setEnableLoadMore(false);
        }
    }

    /**
     * 设置列表数据（刷新时）
     */
    private void setListData(List data) {
        // setList replaces the adapter's items, while addData below appends to them.
        adapter.setList(data);
    }

    /**
     * 添加更多数据（加载更多时）
     */
    private void addMoreData(List newRecords) {
        adapter.addData(newRecords);
    }
}
