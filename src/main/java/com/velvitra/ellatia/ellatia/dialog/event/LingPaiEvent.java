/*
 * Event object wrapping one string given to its constructor, which the setter can later replace.
 */
package com.velvitra.ellatia.ellatia.dialog.event;

public class LingPaiEvent {

    private String wechatPay;

    public LingPaiEvent(String wechatPay) {
        this.wechatPay = wechatPay;
    }

    public String getWechatPay() {
        return wechatPay;
    }

    public void setWechatPay(String wechatPay) {
        this.wechatPay = wechatPay;
    }
}
