/*
 * Holds, as public fields, where a video was opened from: first-play source, origin, and
 * positions, names and ids for channel, column, content and tag.
 */
package com.velvitra.ellatia.http.bean;

public class VideoParamBean {

    public String firstPlaySource;

    public int channelPos;
    public String channelName;
    public String channelId;

    public int columnPos;
    public String columnName;
    public String columnId;

    public int contentPos;
    public String tagId;
    public String tagName;
    public int tagPos;

    public String origin;

}
