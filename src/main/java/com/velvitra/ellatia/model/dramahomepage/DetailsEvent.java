/*
 * Holds a number and a string flag named isBingWatch, both set in the constructor and freely
 * replaceable through plain getters and setters, without any validation.
 */
package com.velvitra.ellatia.model.dramahomepage;

public class DetailsEvent {
    private int Number;
    private String isBingWatch;

    public DetailsEvent(int number, String isBingWatch) {
        Number = number;
        this.isBingWatch = isBingWatch;
    }

    public String getIsBingWatch() {
        return isBingWatch;
    }

    public void setIsBingWatch(String isBingWatch) {
        this.isBingWatch = isBingWatch;
    }

    public int getNumber() {
        return Number;
    }

    public void setNumber(int number) {
        Number = number;
    }
}
