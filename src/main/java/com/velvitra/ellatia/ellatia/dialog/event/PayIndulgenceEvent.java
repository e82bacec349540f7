/*
 * Event object carrying a success flag, a string id and an int playType, all set together by the
 * constructor. It has the same fields and accessors as PaySuccessEvent, so only the class itself
 * tells the two apart.
 */
package com.velvitra.ellatia.ellatia.dialog.event;

public class PayIndulgenceEvent {

    private boolean isPaySuccess;

    private String id;
    private int playType;

    public PayIndulgenceEvent(boolean isPaySuccess, String id, int playType) {
        this.isPaySuccess = isPaySuccess;
        this.id = id;
        this.playType = playType;
    }

    public boolean isPaySuccess() {
        return isPaySuccess;
    }

    /**
     * This pairs with the isPaySuccess getter under JavaBean boolean naming, which drops the "is"
     * prefix for the setter.
     */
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
