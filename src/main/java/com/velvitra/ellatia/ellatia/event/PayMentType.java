/*
 * Holds one boolean, AllNumber, which is set by the constructor and can be read or replaced
 * through its getter and setter.
 */
package com.velvitra.ellatia.ellatia.event;

public class PayMentType {
    private boolean AllNumber;

    public boolean isAllNumber() {
        return AllNumber;
    }

    public void setAllNumber(boolean allNumber) {
        AllNumber = allNumber;
    }

    public PayMentType(boolean allNumber) {
        AllNumber = allNumber;
    }
}
