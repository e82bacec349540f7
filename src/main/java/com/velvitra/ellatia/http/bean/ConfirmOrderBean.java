/*
 * Holds one public string, appPayInfo, which carries the payment-order info the payment step
 * needs.
 */
package com.velvitra.ellatia.http.bean;

public class ConfirmOrderBean {

    /**
     * 支付所需的支付单信息
     */
    public String appPayInfo;
}
