/*
 * Event holding one isGone flag that is set at construction and may be changed later with setGone.
 */
package com.velvitra.ellatia.model.home.bingwatch.newbingwatch.event;

public class UnBingWatchFrameEvent {

    private  boolean isGone;

    public boolean isGone() {
        return isGone;
    }

    public void setGone(boolean gone) {
        isGone = gone;
    }

    public UnBingWatchFrameEvent(boolean isGone) {
        this.isGone = isGone;
    }
}
