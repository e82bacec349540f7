/*
 * Event object that carries one flag, telling listeners whether the binge-watch popup ended by
 * jumping to the main screen.
 */
package com.velvitra.ellatia.model.details;

public class BingWatchEventBus {

    public BingWatchEventBus(boolean isIntent) {
        this.isIntent = isIntent;
    }

    public boolean isIntent() {
        return isIntent;
    }

    public void setIntent(boolean intent) {
        isIntent = intent;
    }

    private boolean isIntent;

}
