/*
 * A plain event holder carrying one boolean, isIntent, set in the constructor and readable or
 * changeable afterwards.
 */
package com.velvitra.ellatia.model.home.bingwatch.event;

public class BingWatchGoToLookEventBus {

    private boolean isIntent;

    public BingWatchGoToLookEventBus(boolean isIntent) {
        this.isIntent = isIntent;
    }

    public boolean isIntent() {
        return isIntent;
    }

    public void setIntent(boolean intent) {
        isIntent = intent;
    }
}
