/*
 * Column page data: a list of modules, each holding a list of videos. Each module returns its
 * style as its item type through MultiItemEntity from the com.chad.library adapter library, so a
 * multi-type adapter can choose a layout per module from that number.
 */
package com.velvitra.ellatia.http.bean;

import java.util.ArrayList;
import java.util.List;
import com.chad.library.adapter.base.entity.MultiItemEntity;


public class TheaterBean {
    public String columnId ;
    public String columnName ;
    public int offset ;
    public String passbackParam ;
    public int videoSize;
    /**
     * Starts as an empty list, so it is non-null unless a null is assigned over it.
     */
    public List<ModuleList> moduleList = new ArrayList<>();

    /**
     * Non-static inner class, so each new instance needs an enclosing TheaterBean instance.
     */
    public class ModuleList implements MultiItemEntity {
        public int style ;
        public List<VideoList> videoList = new ArrayList<>();

        @Override
        public int getItemType() {
            // Returns style unchanged, so two modules with the same style get the same item type.
            return style;
        }
    }

    public class VideoList {
        /**
         * Fields typed Object keep whatever value is assigned, so readers must check their runtime
         * type before use.
         */
        public Object author ;
        public String chaseTotal ;
        public int cornerInfoStatus ;
        public String cover ;
        public Object episodeGold ;
        public int free ;
        public String id ;
        public String isChase ;
        public boolean isNovelType ;
        public Object likeActualQuantity ;
        public Object likeInitQuantity ;
        public Object likeTotal ;
        public String name ;
        public Object payEpisode ;
        public String popularityValue ;
        public String popularityValueSort ;
        public String rankChannelId ;
        public String rankChannelParentId ;
        public String rankChannleName ;
        public int rankNum ;
        public int rankingMarkers ;
        public String recommend ;
        public String shotIntroduce ;
        public int source ;
        public String themeNames ;
        public int totalEpisode;
        public int updateStatus ;
        public boolean userWholePay ;
        public Object videoChargeType ;
        public String videoParam ;
        /**
         * Private with accessors, unlike the other public fields in this class.
         */
        private String tagId ;

        public String getTagId() {
            return tagId;
        }

        public void setTagId(String tagId) {
            this.tagId = tagId;
        }
    }
}
