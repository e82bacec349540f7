/*
 * Sends the order screens' three POST requests through createPostRequest: an order page, an order
 * delete and the share award list. Each request is given an HttpResultProxy built around the
 * caller's Callback, typed by the HttpData response and its payload.
 */
package com.velvitra.ellatia.ui.mine.order.model;

import com.velvitra.ellatia.http.HttpResultProxy;
import com.velvitra.ellatia.http.api.DeleteOrderApi;
import com.velvitra.ellatia.http.api.MyShareAwardApi;
import com.velvitra.ellatia.http.api.MyorderApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.mvvm.base.BaseRepository;

import java.util.List;

/**
 * @description 订单模块
 */
public class OrderModel extends BaseRepository {

    // 加载订单数据
    public void fetchOrders(int pageSize, int offset, Callback<MyorderApi.Bean> callback) {
        // Both paging values go into the request as given; OrderVM passes the maxOffset of its
        // previous page, or 0 for the first page.
        MyorderApi api = new MyorderApi(pageSize, offset);

        // The empty braces declare an anonymous subclass, so the generic arguments of
        // HttpResultProxy stay readable at runtime through its superclass type.
        createPostRequest(api)
                .request(new HttpResultProxy<HttpData<MyorderApi.Bean>, MyorderApi.Bean>(callback) {
                });
    }

    //删除订单
    public void deleteOrder(Long orderId, Callback<DeleteOrderApi.Bean> callback) {
        DeleteOrderApi api = new DeleteOrderApi(orderId);

        createPostRequest(api)
                .request(new HttpResultProxy<HttpData<DeleteOrderApi.Bean>, DeleteOrderApi.Bean>(callback) {
                });
    }

    //分享奖励
    public void fetchShareAwards(Callback<List<MyShareAwardApi.Bean>> callback) {
        MyShareAwardApi api = new MyShareAwardApi();

        createPostRequest(api)
                .request(new HttpResultProxy<HttpData<List<MyShareAwardApi.Bean>>, List<MyShareAwardApi.Bean>>(callback) {
                });
    }

}
