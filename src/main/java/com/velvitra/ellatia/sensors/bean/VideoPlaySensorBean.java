/*
 * Holds analytics parameters for the secondary play screen: the play origin, a combined source
 * text and optional channel details parsed from JSON. Three constructors cover the combinations.
 * One takes the source text directly plus channel JSON, one takes an EventSource plus a text
 * fragment without channel data, and one takes both. The class and ChannelInfo are Serializable,
 * so the whole bean can be serialized together with its nested channel details.
 */
package com.velvitra.ellatia.sensors.bean;

import android.text.TextUtils;

import java.io.Serializable;
import com.velvitra.ellatia.utils.JsonUtils;


/** 剧二级界面神策参数 */
public class VideoPlaySensorBean implements Serializable {

    public PlaySource e_origin;// 开始二级界面播放的源头
    public String playFromSourceStr;// 开始播放的来源拼接文案
    public ChannelInfo channelInfo;// 播放二级界面之前，对应的一级界面的相关数据(可能为null)
    /**
     * An empty or null playFromSourceStr leaves the field null instead of storing an empty string.
     * channelInfo is always created, even when the JSON cannot be parsed.
     */
    public VideoPlaySensorBean(String playFromSourceStr, PlaySource playSource, String channelJson){
        this.e_origin = playSource;
        if(!TextUtils.isEmpty(playFromSourceStr)){
            this.playFromSourceStr = playFromSourceStr;
        }
        this.channelInfo = new ChannelInfo(channelJson);
    }
    /**
     * Builds the source text by appending extraMsgFragment to the EventSource name. For example,
     * name X with fragment Y gives XY, and an empty fragment gives just X. A null eventSource
     * leaves the text null, and channelInfo stays null because no channel JSON is taken.
     */
    public VideoPlaySensorBean(PlaySource e_origin, EventSource eventSource, String extraMsgFragment){
        if(eventSource != null ){
            this.playFromSourceStr = eventSource.getSourceName() + ( TextUtils.isEmpty(extraMsgFragment) ? "" : extraMsgFragment );
        }
        this.e_origin = e_origin;
    }
    /**
     * Applies the same source-text rule as the previous constructor but also parses channelJson,
     * so channelInfo is never null here.
     */
    public VideoPlaySensorBean(PlaySource e_origin, String channelJson, EventSource eventSource, String extraMsgFragment){
        this.e_origin = e_origin;
        if(eventSource != null ){
            this.playFromSourceStr = eventSource.getSourceName() + ( TextUtils.isEmpty(extraMsgFragment) ? "" : extraMsgFragment );
        }
        this.channelInfo = new ChannelInfo(channelJson);
    }
    
    /**
     * Must be Serializable because it is a non-transient field of the serializable outer bean.
     */
    public static class ChannelInfo implements Serializable{
        public String channelId;
        public String channelName;
        public Integer channelPos;
        public String columnId;
        public String columnName;
        public Integer columnPos;
        public String tagId;
        public String tagName;
        public Integer tagPos;
        public Integer contentPos;
        public int source;
        public String eleVideoName;
        public String eleVideoId;
        public String contentType;
        public String firstTag;
        public String secondTag;
        public String thirdTag;
        public String sumIndex;
        public String actorName;
        public String bookName;
        public String actorId;
        public String bookId;
        public String bookType;
        /**
         * Defaults to true, so it stays true when parsing fails or yields null.
         */
        public boolean isNeedContentType = true; // 是否需要contentType

        public ChannelInfo() {
        }
        /**
         * Parses channelJson into a temporary ChannelInfo and copies every field onto this one. If
         * parsing returns null or throws, the exception is swallowed and this instance keeps its
         * defaults: null references, source 0 and isNeedContentType true.
         */
        public ChannelInfo(String channelJson) {
            try {
                ChannelInfo channelInfo = JsonUtils.fromJson(channelJson, ChannelInfo.class);
                if (channelInfo != null) {
                    this.channelId = channelInfo.channelId;
                    this.channelName = channelInfo.channelName;
                    this.channelPos = channelInfo.channelPos;
                    this.columnId = channelInfo.columnId;
                    this.columnName = channelInfo.columnName;
                    this.columnPos = channelInfo.columnPos;
                    this.tagId = channelInfo.tagId;
                    this.tagName = channelInfo.tagName;
                    this.tagPos = channelInfo.tagPos;
                    this.contentPos = channelInfo.contentPos;
                    this.source = channelInfo.source;
                    this.eleVideoName = channelInfo.eleVideoName;
                    this.eleVideoId = channelInfo.eleVideoId;
                    this.contentType = channelInfo.contentType;
                    this.firstTag = channelInfo.firstTag;
                    this.secondTag = channelInfo.secondTag;
                    this.thirdTag = channelInfo.thirdTag;
                    this.sumIndex = channelInfo.sumIndex;
                    // actorName, bookName, actorId, bookId and isNeedContentType are copied as well.
                    this.actorName = channelInfo.actorName;
                    this.bookName = channelInfo.bookName;
                    this.actorId = channelInfo.actorId;
                    this.bookId = channelInfo.bookId;
                    this.isNeedContentType = channelInfo.isNeedContentType;
                    this.bookType = channelInfo.bookType;
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }
}
