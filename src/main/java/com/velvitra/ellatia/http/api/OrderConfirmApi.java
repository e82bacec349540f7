/*
 * Confirms an order for the cash id and platform given at construction, and models the reply's
 * order id and withdraw status.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class OrderConfirmApi implements IRequestApi {
    private String cashId;
    private String platform;

    public OrderConfirmApi(String cashId, String platform) {
        this.cashId = cashId;
        this.platform = platform;
    }

    //确认订单
    @NonNull
    @Override
    public String getApi() {
        return "/order/confirm";
    }


    public static final class Bean{

        /**
         * These fields are public and also have getters, so either access works; both are ints and
         * read 0 when the reply omits them.
         */
        public int orderId;
        public int withdrawStatus;

        public int getOrderId() {
            return orderId;
        }

        public int getWithdrawStatus() {
            return withdrawStatus;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public void setWithdrawStatus(int withdrawStatus) {
            this.withdrawStatus = withdrawStatus;
        }
    }
}
