/*
 * Mutable pair of start and end episode numbers for a page range. The constructor and setters
 * store values as given, with no check that the start does not exceed the end.
 */
package com.velvitra.ellatia.http.bean;

public class PageRangeBean {

    private int startEpisode;
    private int endEpisode;

    public PageRangeBean(int startEpisode, int endEpisode) {
        this.startEpisode = startEpisode;
        this.endEpisode = endEpisode;
    }

    public int getEndEpisode() {
        return endEpisode;
    }

    public int getStartEpisode() {
        return startEpisode;
    }

    public void setEndEpisode(int endEpisode) {
        this.endEpisode = endEpisode;
    }

    public void setStartEpisode(int startEpisode) {
        this.startEpisode = startEpisode;
    }
}
