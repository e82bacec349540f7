/*
 * Event object wrapping one payment-status string, which the constructor and setter store
 * unchanged without any null check.
 */
package com.velvitra.ellatia.ellatia.Dramaseries;

public class TehuiPaySuccessEvent {

    private String paystatues;

    public TehuiPaySuccessEvent(String paystatues) {
        this.paystatues = paystatues;
    }

    public String getPaystatues() {
        return paystatues;
    }

    public void setPaystatues(String paystatues) {
        this.paystatues = paystatues;
    }
}
