/*
 * Holds the state of the order list and share award screens and loads both through OrderModel.
 * Orders are paged: offset and pageSize go into the request, and each success appends the page to
 * orders, stores completed and moves offset to the server's maxOffset. Share awards are replaced
 * as one list. Each outcome is posted as true or false on its LiveData and also drives
 * setStatusType and the empty text. A delete reports only through deleteResult and leaves orders
 * untouched.
 */
package com.velvitra.ellatia.ui.mine.order.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.velvitra.ellatia.http.api.DeleteOrderApi;
import com.velvitra.ellatia.http.api.MyShareAwardApi;
import com.velvitra.ellatia.http.api.MyorderApi;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;
import com.velvitra.ellatia.ui.mine.order.model.OrderModel;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 订单页面
 */
public class OrderVM extends BaseViewModel<OrderModel> {

    // 当前偏移量，默认为 0
    public int offset = 0;

    // 每页数据条目数
    public int pageSize = 5;

    /**
     * Rows gathered across pages. The same list instance is kept and is only cleared or appended,
     * so anything holding a reference to it sees each change.
     */
    public List<MyorderApi.Bean.DataListBean> orders = new ArrayList<>();

    public List<MyShareAwardApi.Bean> shareAwards = new ArrayList<>();

    /**
     * Copied from the last page's isCompleted. Callers use it to decide whether to load more,
     * because loadOrders does not check it.
     */
    public boolean completed = false;

    public MutableLiveData<Boolean> orderLoadResult = new MutableLiveData<>();

    public MutableLiveData<Boolean> shareAwardLoadResult = new MutableLiveData<>();

    public MutableLiveData<Boolean> deleteResult = new MutableLiveData<>();

    public OrderVM(@NonNull Application application) {
        super(application);
    }

    @Override
    public OrderModel createRepository() {
        return new OrderModel();
    }

    //加载 订单数据
    public void loadOrders() {
        // The callbacks call LiveData.setValue, which must run on the main thread.
        repository.fetchOrders(pageSize, offset, new Callback<MyorderApi.Bean>() {

            @Override
            public void onSuccess(MyorderApi.Bean orderData) {
                onOrderLoadSuccess(orderData);
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                onOrderLoadFailure();
            }
        });
    }

    //分享奖励
    public void loadShareAwards() {
        repository.fetchShareAwards(new Callback<List<MyShareAwardApi.Bean>>() {

            @Override
            public void onSuccess(List<MyShareAwardApi.Bean> shareAwardData) {
                onShareAwardLoadSuccess(shareAwardData);
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                onShareAwardLoadFailure();
            }
        });
    }

    public void deleteOrder(Long orderId) {
        repository.deleteOrder(orderId, new Callback<DeleteOrderApi.Bean>() {
            @Override
            public void onSuccess(DeleteOrderApi.Bean data) {
                deleteResult.setValue(true);
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                deleteResult.setValue(false);
            }
        });
    }

    // 处理订单数据加载成功
    private void onOrderLoadSuccess(MyorderApi.Bean orderData) {
        // orderLoadResult is posted before the page is merged into orders.
        orderLoadResult.setValue(true);

        // 处理分页和状态更新
        updatePaginationInfo(orderData);
    }

    // 处理分享奖励列表
    private void onShareAwardLoadSuccess(List<MyShareAwardApi.Bean> shareAwardData) {
        shareAwardLoadResult.setValue(true);

        // 处理状态更新
        updatePaginationShardAwardInfo(shareAwardData);
    }

    // 更新分页信息
    private void updatePaginationInfo(MyorderApi.Bean orderData) {
        // 如果是首次加载，清空旧数据
        if (offset == 0) {
            // An offset of 0 means a first load or a refresh, so earlier pages are dropped; to
            // refresh, set offset back to 0 first. For example, at offset 0 the server returns 5
            // rows with maxOffset 5, orders then holds 5 rows and the next call sends offset 5.
            orders.clear();
        }

        // 添加数据并更新分页
        orders.addAll(orderData.getDataList());
        completed = orderData.isCompleted();
        offset = orderData.getMaxOffset();

        // Status becomes 3 when no rows exist across all loaded pages, and 4 otherwise.
        setEmptyContentText("暂无订单");
        // 如果没有数据，显示空视图
        setStatusType(orders.isEmpty() ? 3 : 4);
    }

    // 更新分享奖励列表
    private void updatePaginationShardAwardInfo(List<MyShareAwardApi.Bean> shareAwardData) {
        // 清空旧数据
        shareAwards.clear();

        // 添加数据并更新状态
        shareAwards.addAll(shareAwardData);
        setEmptyContentText("暂无数据");
        // 如果没有数据，显示空视图
        setStatusType(shareAwards.isEmpty() ? 3 : 4);
    }

    // 处理订单加载失败
    private void onOrderLoadFailure() {
        orderLoadResult.setValue(false);

        // 如果是首次加载，且没有数据，显示错误视图
        if (offset == 0 && orders.isEmpty()) {
            // A failed later page keeps the rows already shown; status 2 is set only when nothing
            // has loaded yet.
            setStatusType(2);
        }
    }

    // 处理分享奖励加载失败
    private void onShareAwardLoadFailure() {
        shareAwardLoadResult.setValue(false);
        // 如果是首次加载，且没有数据，显示错误视图
        if (offset == 0 && shareAwards.isEmpty()) {
            setStatusType(2);
        }
    }

}
