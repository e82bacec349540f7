/*
 * Mutable pair of episode numbers marking the first and last episode of a range. Both are set by
 * the constructor and can be changed later by setters, and nothing requires start to be at or
 * below end.
 */
package com.velvitra.ellatia.ellatia.bean;

public class PageRangeBean {
    private  int startEpisode;
    private  int  endEpisode;

    public PageRangeBean(int startEpisode, int endEpisode) {
        this.startEpisode = startEpisode;
        this.endEpisode = endEpisode;
    }
    public void setStartEpisode(int startEpisode) {
        this.startEpisode = startEpisode;
    }

    public void setEndEpisode(int endEpisode) {
        this.endEpisode = endEpisode;
    }

    public int getStartEpisode() {
        return startEpisode;
    }

    public int getEndEpisode() {
        return endEpisode;
    }

}
