/*
 * Shows the user's orders in pages from MyorderApi, with pull-to-refresh, load-more, opening an
 * order's detail screen and deleting an order after confirmation. orderList, pageOffset and the
 * adapter are shared state. loadOrders appends each page and moves pageOffset to the server's next
 * offset. A refresh, a successful delete or a detail result code of 100 resets the offset to 0, so
 * the first page replaces the list. The adapter and the delete popup built in initViews must exist
 * before the listeners and callbacks use them.
 */
package com.velvitra.ellatia.model.orderforgoods;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.lxj.xpopup.core.BasePopupView;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ActivityOrderForGoodsBinding;
import com.velvitra.ellatia.http.api.DeleteOrderApi;
import com.velvitra.ellatia.http.api.MyorderApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.model.base.BaseActivityVB;
import com.velvitra.ellatia.model.orderforgoods.adapter.OrderForGoodsAdapter;
import com.velvitra.ellatia.model.orderforgoods.orderforgoodsdetails.OrderForGoodsDetailsActivity;
import com.velvitra.ellatia.model.orderforgoods.popup.OrderForGoodsDeletePopup;
import com.velvitra.ellatia.model.util.CustomRefreshFooter;
import com.velvitra.ellatia.model.util.MRefreshHeader;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;


import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.gyf.immersionbar.ImmersionBar;

public class OrderForGoodsActivity extends BaseActivityVB<ActivityOrderForGoodsBinding> {
    public BasePopupView popupView;

    @Override
    public int getLayoutId() {
        return R.layout.D;
    }

    /**
     * This raw list holds MyorderApi.Bean.DataListBean items. The same instance is given to the
     * adapter, so changes made here appear after notifyDataSetChanged.
     */
    public List orderList = new ArrayList<>();
    /**
     * Holds 0 for the first page; otherwise it holds the maxOffset of the last response that was
     * not marked completed.
     */
    public int pageOffset = 0;
    public int pageSize = 5;
    public OrderForGoodsAdapter adapter;
    public boolean isLoaded = false;
    public boolean hasOrders = false;
    public OrderForGoodsDeletePopup deletePopup;
    public Long deleteOrderId;
    /**
     * Registered in a field initializer, so registration happens while the activity is
     * constructed, which AndroidX requires before the activity is started.
     */
    public ActivityResultLauncher detailLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    this::onDetailResult
            );

    @Override
    public void initViews() {
        // 状态栏设置
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();

        // Both the adapter and the popup must be created before bindDeleteListeners attaches
        // listeners to them.
        adapter = new OrderForGoodsAdapter(this, orderList);
        binding.goodsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.goodsList.setAdapter(adapter);
        createDeletePopup();
        bindDeleteListeners();
    }

    @Override
    public void initEvents() {
        // 返回键事件
        binding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        //请求订单列表信息
        loadOrders(pageSize, pageOffset);
        initRefreshLayout(); // 初始化 RefreshKernel

    }

    /**
     * Requests size orders starting at offset. The response handling checks the pageOffset field,
     * not the offset argument, to decide whether to replace or append.
     */
    public void loadOrders(int size, int offset) {
        EasyHttp.post(this)
                .api(new MyorderApi(size, offset))
                .request(new HttpCallbackProxy<HttpData<MyorderApi.Bean>>(null) {

                    @Override
                    public void onHttpSuccess(HttpData<MyorderApi.Bean> result) {
                        super.onHttpSuccess(result);
                        try {
                            if(binding != null) {
                                // 确保菊花轮停止加载
                                binding.refreshLayout.finishLoadMore(1000);
                                // A page counts as empty only when its data list prints as "[]".
                                if (!"[]".equals(result.getData().getDataList().toString())) {
                                    // 有订单数据
                                    hasOrders = true;
                                    binding.goodsList.setVisibility(View.VISIBLE);
                                    binding.contentLayout.setVisibility(View.GONE);
                                    // At offset 0 the old rows are dropped, so a first page
                                    // replaces the list; later pages are appended.
                                    if (pageOffset == 0) {
                                        orderList.clear();
                                    }

                                    orderList.addAll(result.getData().getDataList());
                                    // When the server reports completion, pageOffset stays as it
                                    // is and load-more is switched off. Otherwise the next page
                                    // starts at maxOffset: with pageSize 5 and maxOffset 5, the
                                    // next load-more calls loadOrders(5, 5).
                                    if (result.getData().isCompleted()) {
                                        //禁止上拉
                                        binding.refreshLayout.setEnableLoadMore(false);

                                    } else {
                                        // 更新 pageOffset 为 maxOffset
                                        pageOffset = result.getData().getMaxOffset();
                                        //启用上拉
                                        binding.refreshLayout.setEnableLoadMore(true);
                                        binding.refreshLayout.setEnableAutoLoadMore(true);

                                    }
                                    dismissLoading();

                                    adapter.notifyDataSetChanged();


                                } else {
                                    hasOrders = false;

                                    dismissLoading();
                                    adapter.notifyDataSetChanged();
                                    // The empty placeholder is shown only for a first page. An
                                    // empty later page leaves the rows already loaded on screen.
                                    if (pageOffset == 0) {
                                        binding.goodsList.setVisibility(View.GONE);
                                        binding.contentLayout.setVisibility(View.VISIBLE);

                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Any exception while applying the response is logged and swallowed,
                            // and view updates already made before it stay in place.
                            Log.e("我的订单请求异常", String.valueOf(e.getMessage()));
                        }


                    }

                    @Override
                    public void onHttpFail(Exception e) {
                        super.onHttpFail(e);
                        // finishLoadMore(false) ends the footer as failed. The placeholder is
                        // shown only if nothing has been loaded yet.
                        binding.refreshLayout.finishLoadMore(false);
                        if (orderList.isEmpty()) {
                            binding.contentLayout.setVisibility(View.VISIBLE);
                        }


                    }
                });
    }

    public void dismissLoading() {
        binding.goodsList.resetSlide();
    }

    // 子项点击回调
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The position indexes orderList directly, so the adapter must show this same list. The
        // cast assumes every element is a DataListBean.
        MyorderApi.Bean.DataListBean bean = (MyorderApi.Bean.DataListBean) orderList.get(position);

        if (bean != null) {
            Intent intent = new Intent(OrderForGoodsActivity.this, OrderForGoodsDetailsActivity.class);
            intent.putExtra("orderId", bean.getOrderId());
            detailLauncher.launch(intent);
        }
    }

    // 详情页返回结果码 100 时刷新列表
    public final void onDetailResult(ActivityResult result) {
        // Result code 100 from the detail screen calls autoRefresh, which runs the refresh
        // listener from initRefreshLayout and reloads the first page.
        if (result.getResultCode() == 100) {
            binding.refreshLayout.autoRefresh();
        }

    }

    public final void bindDeleteListeners() {
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        // The confirm callback reads deleteOrderId at the moment of confirmation, so
        // setDeleteOrderId must receive the chosen order before the popup is confirmed.
        deletePopup.setSelectListener(new OrderForGoodsDeletePopup.OnDeleteConfirmListener() {
            @Override
            public void onConfirm() {
                deleteOrder(deleteOrderId);
            }
        });
    }


    // 创建删除确认弹窗
    public BasePopupView createDeletePopup() {
        deletePopup = new OrderForGoodsDeletePopup(this);
        // popupView is the XPopup wrapper with a shadow background around deletePopup. The method
        // returns deletePopup itself, not this wrapper.
        popupView = new XPopup.Builder(this)
                .hasShadowBg(true)

                .isDarkTheme(true)
                .asCustom(deletePopup);
        return deletePopup;

    }

    public void setDeleteOrderId(Long deleteOrderId) {
        this.deleteOrderId = deleteOrderId;
        Log.e("deleteOrderId", deleteOrderId + "");

    }

    // 请求删除订单
    public final void deleteOrder(Long orderId) {
        EasyHttp.post(this)
                .api(new DeleteOrderApi(orderId))
                .request(new HttpCallbackProxy<HttpData<DeleteOrderApi.Bean>>(null) {
                    @Override
                    public void onHttpSuccess(HttpData<DeleteOrderApi.Bean> result) {
                        super.onHttpSuccess(result);
                        try {
                            // 删除成功后重新加载第一页
                            pageOffset = 0;
                            loadOrders(pageSize, pageOffset);
                        } catch (Exception e) {
                            Log.e("订单删除请求异常", String.valueOf(e.getMessage()));
                        }

                    }
                });

    }
    // 初始化 RefreshKernel
    public final void initRefreshLayout() {
        binding.refreshLayout.setRefreshHeader(new MRefreshHeader(this)); // 设置自定义 RefreshHeader
        binding.refreshLayout.setRefreshFooter(new CustomRefreshFooter(this)); // 初始化自定义 Footer
        // 设置刷新监听
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The header finishes after a fixed 1000 ms delay, not when the response arrives.
                // The list is cleared and redrawn at once, so stale rows disappear during the
                // reload.
                binding.refreshLayout.finishRefresh(1000);
                orderList.clear(); // Clear existing list
                adapter.notifyDataSetChanged();
                pageOffset = 0; // Reset offset
                loadOrders(pageSize,pageOffset); // Reload data

            }
        });
        // 设置加载更多监听
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more continues from the pageOffset left by the last page; loadOrders
                // switches load-more off once the server reports completion.
                loadOrders(pageSize, pageOffset); // Load more data

            }
        });

    }
}
