/*
 * Shows the order list page by page from OrderVM: pull-to-refresh restarts at offset 0, and
 * load-more continues from the current offset. Every load outcome arrives through orderLoadResult
 * and goes to onOrderListChanged, which closes the indicators and rebinds the adapter to
 * viewModel.orders. Tapping a row's delete area stores its id and opens a confirmation popup;
 * confirming calls the view model, and a successful delete reloads from offset 0. Tapping a row
 * opens its detail screen, and a result code of 100 from that screen triggers a refresh.
 */
package com.velvitra.ellatia.ui.mine.order;


import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BasePopupView;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.FragmentOrderBinding;
import com.velvitra.ellatia.http.api.MyorderApi;
import com.velvitra.ellatia.model.orderforgoods.orderforgoodsdetails.OrderForGoodsDetailsActivity;
import com.velvitra.ellatia.model.util.CustomRefreshFooter;
import com.velvitra.ellatia.model.util.MRefreshHeader;
import com.velvitra.ellatia.mvvm.base.BaseVMFragment;
import com.velvitra.ellatia.ui.custom.StatusLayout;
import com.velvitra.ellatia.ui.mine.order.adapter.OrderAdapter;
import com.velvitra.ellatia.ui.mine.order.popup.OrderDeletePopup;
import com.velvitra.ellatia.ui.mine.order.viewModel.OrderVM;


import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.lxj.xpopup.XPopup;

/**
 * Registers itself with the refresh layout (setOnRefreshListener and setOnLoadMoreListener in
 * initData), so onRefresh and onLoadMore below are called by it.
 */
public class OrderFragment extends BaseVMFragment<FragmentOrderBinding, OrderVM> implements OnRefreshListener, OnLoadMoreListener {

    public OrderAdapter orderAdapter;
    public Long selectedOrderId;
    public OrderDeletePopup deletePopup;
    public BasePopupView popupView;
    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the fragment reaches the CREATED state.
     */
    public ActivityResultLauncher<Intent> orderDetailLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    this::onOrderDetailResult
            );

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_order; // 加载对应XML布局文件
    }

    @Override
    public void initView() {
        // 观察订单加载结果
        viewModel.orderLoadResult.observe(this, this::onOrderListChanged);
        viewModel.deleteResult.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                // After a delete, the list is reloaded from the first page rather than having the
                // row removed locally, so paging restarts on fresh data.
                if (success){
                    viewModel.offset = 0;
                    viewModel.loadOrders();
                }
            }
        });
        viewModel.initStatusLayout(binding.refreshLayout, new StatusLayout.OnStatusClickListener() {
            @Override
            public void onRetryClick() {
                // Retry and the empty button both reload at the current offset without resetting
                // it.
                viewModel.loadOrders();
            }

            @Override
            public void onEmptyButtonClick() {
                viewModel.loadOrders();
            }});
        viewModel.setStatusBackground(R.color.status_background);
        viewModel.setStatusType(1);
        viewModel.loadOrders();
    }

    @Override
    public void initData() {

        // 设置 RecyclerView
        orderAdapter = new OrderAdapter(viewModel.orders);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(orderAdapter);

        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        // Keeps the footer directly under the last item once onOrderListChanged applies
        // setNoMoreData(true).
        binding.refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        binding.refreshLayout.setRefreshHeader(new MRefreshHeader(requireContext()));
        binding.refreshLayout.setRefreshFooter(new CustomRefreshFooter(requireContext()));

        createDeletePopup();
        initAdapterListeners();



    }

    private void initAdapterListeners() {

        // Child clicks are only reported for registered view ids, so without this the delete area
        // would not reach the child click listener.
        orderAdapter.addChildClickViewIds(R.id.layout_del);

        orderAdapter.setOnItemClickListener((adapter, view, position) -> {
            onItemClick(adapter, view, position);
        });
        orderAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.layout_del) {
                    // Order ids are strings in the list but go to deleteOrder as a Long, so a
                    // non-numeric id makes parseLong throw NumberFormatException.
                    String orderId=orderAdapter.getItem(position).getOrderId();
                    selectedOrderId=Long.parseLong(orderId);
                    deletePopup.show();
                }
            }
        });
        // The callback reads selectedOrderId at confirm time, so it deletes the row whose delete
        // area was tapped last.
        deletePopup.setSelectListener(new OrderDeletePopup.OnSelectListener() {
            @Override
            public void onSelected() {
                deleteOrder(selectedOrderId);
            }
        });

    }

    private void deleteOrder(Long orderId){
        viewModel.deleteOrder(orderId);
    }

    private void onOrderDetailResult(ActivityResult result) {
        // Only result code 100 refreshes; any other code, such as the 0 from a back-press cancel,
        // leaves the list as it is. autoRefresh reaches onRefresh through the registered listener,
        // so loading restarts at offset 0.
        if (result.getResultCode() == 100) {

            binding.refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        viewModel.offset = 0;
        viewModel.loadOrders();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Unlike onRefresh, offset is left unchanged, so loading continues from the current position.
        viewModel.loadOrders();
    }

    /**
     * One handler serves both refresh and load-more, so both indicators are finished. It relies on
     * initData having created orderAdapter before the first result arrives.
     */
    public final void onOrderListChanged(Boolean success) {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        binding.recyclerView.resetSlide();
        // While viewModel.completed is true, the footer shows no more data and load-more stays off
        // until a later call passes false.
        binding.refreshLayout.setNoMoreData(viewModel.completed);

        orderAdapter.setList(viewModel.orders);
    }

    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Reads the row from the adapter's current data, which is the list last passed to setList.
        MyorderApi.Bean.DataListBean order = orderAdapter.getData().get(position);
        if (order != null) {
            Intent intent = new Intent(getContext(), OrderForGoodsDetailsActivity.class);
            intent.putExtra("orderId", order.getOrderId());
            orderDetailLauncher.launch(intent);
        }
    }

    public BasePopupView createDeletePopup() {
        deletePopup = new OrderDeletePopup(getContext());
        // popupView wraps deletePopup in XPopup's shadowed, dark-themed configuration, while the
        // method returns the bare deletePopup.
        popupView = new XPopup.Builder(getContext())
                .hasShadowBg(Boolean.TRUE)
                .isDarkTheme(true)
                .asCustom(deletePopup);
        return deletePopup;
    }

}
