package com.velvitra.ellatia.model.membercenter.event;

/** The membership payment result: pay is true when it went through. */
public class MemberCenterPayEvent {
    private final boolean pay;

    public MemberCenterPayEvent(boolean pay) {
        this.pay = pay;
    }

    public boolean isPay() {
        return pay;
    }
}
