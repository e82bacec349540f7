/*
 * Event carrying a single isGone flag, given to the constructor and changeable through setGone.
 */
package com.velvitra.ellatia.model.home.bingwatch.newbingwatch.event;

public class UnBingWatchDeleteEvent {
    private boolean  isGone;

    public UnBingWatchDeleteEvent(boolean isGone) {
        this.isGone = isGone;
    }

    public boolean isGone() {
        return isGone;
    }

    public void setGone(boolean gone) {
        isGone = gone;
    }
}
