package com.velvitra.ellatia.ui.play.model;

/** The drama now playing, as the player's ad reports name it. */
public class VideoInfo {

    public final String id;
    public final String name;

    public VideoInfo(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
