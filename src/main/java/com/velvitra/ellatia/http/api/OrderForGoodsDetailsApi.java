/*
 * Request for one order by its orderId. The reply DataBean has every field of a MyorderApi list
 * row plus orderStatus as a code and the pay channel as a code and text. Since HttpResultProxy
 * passes a 200 reply's data to onSuccess even when it is null, a caller has to check for null
 * before reading DataBean.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * One order of the user at "/order/order_details" (null data: the order is gone).
 */
public class OrderForGoodsDetailsApi implements IRequestApi {

    /**
     * The id taken from a MyorderApi.DataListBean row.
     */
    private String orderId;

    public OrderForGoodsDetailsApi(String orderId) {
        this.orderId = orderId;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/order/order_details";
    }

    public final static class DataBean {

        private String orderId;
        private String createTime;
        /**
         * The amount as a string in yuan, as the server formats it.
         */
        private String orderAmountYuan;
        /**
         * The status as a code, next to its text; the list row only carries the text.
         */
        private int orderStatus;
        private String orderStatusDesc;
        private int orderType;
        private String orderTypeDesc;
        private String templateItemName;
        private int giveMcoin;
        private int realityNum;
        private String videoName;
        private String videoCover;
        /**
         * The pay channel as a code, with payChannelDesc as the server's text for it.
         */
        private int payChannel;
        private String payChannelDesc;

        public String getOrderId() {
            return orderId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getOrderAmountYuan() {
            return orderAmountYuan;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public String getOrderStatusDesc() {
            return orderStatusDesc;
        }

        public int getOrderType() {
            return orderType;
        }

        public String getOrderTypeDesc() {
            return orderTypeDesc;
        }

        public String getTemplateItemName() {
            return templateItemName;
        }

        public int getGiveMcoin() {
            return giveMcoin;
        }

        public int getRealityNum() {
            return realityNum;
        }

        public String getVideoName() {
            return videoName;
        }

        public String getVideoCover() {
            return videoCover;
        }

        public int getPayChannel() {
            return payChannel;
        }

        public String getPayChannelDesc() {
            return payChannelDesc;
        }
    }
}
