/*
 * Describes a request to the "/order/delete_order" path that carries one primitive orderId, with
 * an empty Bean as its response type, so no response fields are read.
 */
package com.velvitra.ellatia.model.orderforgoods.api;

import com.hjq.http.config.IRequestApi;

public class DeleteOrderApi implements IRequestApi {

    // 删除订单
    //{{url}}/order/delete_order
    private long orderId;
    public DeleteOrderApi(long orderId) {
        this.orderId = orderId;
    }


    @Override
    public String getApi() {
        return "/order/delete_order";
    }

    public static final class Bean {

    }
}
