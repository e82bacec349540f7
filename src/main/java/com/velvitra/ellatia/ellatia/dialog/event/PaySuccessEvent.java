/*
 * Event object holding a payment success flag, a string id and an int playType, set by the
 * constructor and changeable through setters.
 */
package com.velvitra.ellatia.ellatia.dialog.event;

public class PaySuccessEvent {

    private boolean isPaySuccess;

    private String id;
    /**
     * An unchecked int whose values are defined by the code that creates and reads the event.
     */
    private int playType;

    public PaySuccessEvent(boolean isPaySuccess, String id, int playType) {
        this.isPaySuccess = isPaySuccess;
        this.id = id;
        this.playType = playType;
    }

    public boolean isPaySuccess() {
        return isPaySuccess;
    }

    public void setPaySuccess(boolean paySuccess) {
        isPaySuccess = paySuccess;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPlayType() {
        return playType;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }
}
