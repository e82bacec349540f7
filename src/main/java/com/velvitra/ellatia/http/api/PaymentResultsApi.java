/*
 * Asks the server for the state of one order, sent as orderNo and payType; Bean holds the reply's
 * status, the drama id and a charge popup.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * State of one order at "/order/query_order_status"; orderStatus 2 is paid.
 */
public class PaymentResultsApi implements IRequestApi {

    private String orderNo;
    private int payType;

    public PaymentResultsApi(String orderNo, int payType) {
        this.orderNo = orderNo;
        this.payType = payType;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/order/query_order_status";
    }

    public final static class Bean {

        private int orderStatus;
        private String videoId;
        /**
         * Same popup type as AllUnlockStatusApi's reply; null when the reply carries no
         * chargePopBean.
         */
        private AllUnlockStatusApi.Bean.BackPop chargePopBean;

        public int getOrderStatus() {
            return orderStatus;
        }

        public String getVideoId() {
            return videoId;
        }

        public AllUnlockStatusApi.Bean.BackPop getChargePopBean() {
            return chargePopBean;
        }
    }
}
