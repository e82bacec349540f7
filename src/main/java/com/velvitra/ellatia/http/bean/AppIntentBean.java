/*
 * Holds a video id, an episode number and a status as a mutable holder; the no-argument
 * constructor leaves the id null and both ints at zero.
 */
package com.velvitra.ellatia.http.bean;

public class AppIntentBean {
    private int episode;
    private int status;
    private String videoId;

    /**
     * Arguments come in the order videoId, episode, status, which differs from the field order
     * above.
     */
    public AppIntentBean(String videoId, int episode, int status) {
        this.videoId = videoId;
        this.episode = episode;
        this.status = status;
    }

    public AppIntentBean() {
    }

    public int getEpisode() {
        return episode;
    }

    public int getStatus() {
        return status;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setEpisode(int episode) {
        this.episode = episode;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

}
