package com.velvitra.ellatia.ellatia.event;

/**
 * Posted when the member-recharge result screen closes; back tells the drama screen to resume
 * its player.
 */
public class RechargeMemberSuccessBackEvent {

    private boolean back;

    public RechargeMemberSuccessBackEvent(boolean back) {
        this.back = back;
    }

    public boolean isBack() {
        return back;
    }
}
