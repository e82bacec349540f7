package com.velvitra.ellatia.model.util.event;

/**
 * Posted after a video was liked ("点赞") or unliked ("取消点赞"); id is its video id.
 */
public class IsLikeEvent {

    private String islike;
    private String id;

    public IsLikeEvent(String islike, String id) {
        this.islike = islike;
        this.id = id;
    }

    public String getIslike() {
        return islike;
    }

    public String getId() {
        return id;
    }
}
