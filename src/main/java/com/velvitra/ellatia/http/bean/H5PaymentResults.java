/*
 * Reports a payment outcome: a success flag, an order type where 0 is recharge and 1 is payment,
 * and an order id.
 */
package com.velvitra.ellatia.http.bean;

public class H5PaymentResults {
    /** 是否支付成功 */
    private boolean isPaySuccess;
    /** 0是充值 1是支付 */
    private int orderType;
    private String orderId;

    /**
     * This one-argument form leaves orderType at 0, which reads as recharge, and orderId null.
     */
    public H5PaymentResults(boolean isPaySuccess) {
        this.isPaySuccess = isPaySuccess;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getOrderType() {
        return orderType;
    }

    public boolean isPaySuccess() {
        return isPaySuccess;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    /**
     * Setter drops the is prefix while the getter is isPaySuccess, following the usual boolean
     * accessor pattern.
     */
    public void setPaySuccess(boolean paySuccess) {
        isPaySuccess = paySuccess;
    }

    public H5PaymentResults(boolean isPaySuccess, int orderType, String orderId) {
        this.isPaySuccess = isPaySuccess;
        this.orderType = orderType;
        this.orderId = orderId;
    }


}
