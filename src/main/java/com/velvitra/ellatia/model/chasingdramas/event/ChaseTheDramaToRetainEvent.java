/*
 * Event sent over EventBus by ChaseTheDramaToRetainPopup, holding a flag for whether a toast
 * should show and an int routing value taken from the popup's constructor.
 */
package com.velvitra.ellatia.model.chasingdramas.event;

public class ChaseTheDramaToRetainEvent {
    private boolean isToast;
    private int routing;

    public int getRouting() {
        return routing;
    }

    public void setRouting(int routing) {
        this.routing = routing;
    }

    public ChaseTheDramaToRetainEvent(boolean isToast, int routing) {
        this.isToast = isToast;
        this.routing = routing;
    }

    public boolean isToast() {
        return isToast;
    }

    public void setToast(boolean toast) {
        isToast = toast;
    }
}
