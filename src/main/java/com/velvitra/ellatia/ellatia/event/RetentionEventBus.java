/*
 * Wraps one String, isPay, which is passed in at construction and exposed through a getter and a
 * setter.
 */
package com.velvitra.ellatia.ellatia.event;

public class RetentionEventBus {



    public RetentionEventBus(String isPay) {
        this.isPay = isPay;
    }

    public String getIsPay() {
        return isPay;
    }

    public void setIsPay(String isPay) {
        this.isPay = isPay;
    }

    private String isPay;
}
