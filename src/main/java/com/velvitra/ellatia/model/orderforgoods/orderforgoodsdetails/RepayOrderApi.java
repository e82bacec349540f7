/*
 * Defines the request for repaying an order: it posts to the path "/order/repay_order" and carries
 * the order id as its only field.
 */
package com.velvitra.ellatia.model.orderforgoods.orderforgoodsdetails;

import com.hjq.http.config.IRequestApi;

public class RepayOrderApi implements IRequestApi {

    private Long orderId;

    public RepayOrderApi(Long orderId) {
        this.orderId = orderId;
    }

    @Override
    public String getApi() {
        return "/order/repay_order";
    }
}
