/*
 * Describes a request to the "/order/repay_order" path for one boxed Long orderId, which, unlike a
 * primitive, can be null. Its Bean reads back a single appPayInfo string.
 */
package com.velvitra.ellatia.model.orderforgoods.orderforgoodsdetails;

import com.hjq.http.config.IRequestApi;

public class OrderForGoodsApi implements IRequestApi {

    // 续付订单
    //{{url}}/order/repay_order
    private Long orderId;
    public OrderForGoodsApi(Long orderId) {
        this.orderId = orderId;
    }


    @Override
    public String getApi() {
        return "/order/repay_order";
    }


    public static final class Bean {

        private String appPayInfo;

        public String getappPayInfo(){
            return appPayInfo;
        }

        public void setappPayInfo(String payInfo){
            this.appPayInfo = payInfo;
        }
    }
}
