/*
 * Event object that pairs an episode number with a binge-watch value held as a string, set
 * together in the constructor and readable or changeable afterwards.
 */
package com.velvitra.ellatia.model.details;

public class DetailsEvent {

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

    private int Number;
}
