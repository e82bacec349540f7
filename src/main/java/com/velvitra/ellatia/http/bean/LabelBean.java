/*
 * Holds a theater id and name with a tree of channels: channelList holds ChannelList items, and
 * each of those has a children list of Children.
 */
package com.velvitra.ellatia.http.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 标签实体bean
 */
public class LabelBean implements Serializable {
    public List<ChannelList> channelList = new ArrayList<>();

    public String theaterId;
    public String theaterName;

    /**
     * Non-static inner classes carry a hidden reference to the enclosing LabelBean, so serializing
     * one also serializes that outer object.
     */
    public class ChannelList implements Serializable {
        public List<Children> children = new ArrayList<>();
        /**
         * "channelId": "00010104",
         * "channelName": "全部",
         */
        public String channelId;
        public String channelName;
        public int channelType;
    }

    public class Children implements Serializable {
        /**
         * "channelId": "01580104",
         * "channelName": "战神",
         */
        public int childIndex;
        public String channelId;
        public String channelName;
        public boolean isSelect;
        /**
         * Index fields default to 0, the first position, so an unset index cannot be told apart
         * from index 0.
         */
        public int parentIndex;


        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }


}
