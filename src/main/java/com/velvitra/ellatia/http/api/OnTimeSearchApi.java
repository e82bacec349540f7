/*
 * Sends a search request to the associate path with a name and, optionally, an id and a theme id,
 * and models its reply. The reply Bean holds two lists: RecordsBean videos and ActorBean actors.
 * Both item types implement MultiItemEntity with different type codes, so one multi-type list can
 * show videos and actors mixed together.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.List;
import com.chad.library.adapter.base.entity.MultiItemEntity;


public class OnTimeSearchApi implements IRequestApi {
    /**
     * Any field that the chosen constructor leaves out stays null.
     */
    private String id;
    private String themeId;
    private String name;

    /**
     * Parameters come in the order name, id, themeId, which differs from the field order; all
     * three are Strings, so swapped arguments still compile.
     */
    public OnTimeSearchApi(String name, String id, String themeId) {
        this.themeId = themeId;
        this.name = name;
        this.id = id;
    }

    /**
     * Takes the name only, so new OnTimeSearchApi("abc") leaves id and themeId null.
     */
    public OnTimeSearchApi(String name) {
        this.name = name;
    }

    /**
     * Takes the name and id; themeId stays null.
     */
    public OnTimeSearchApi(String name, String id) {
        this.id = id;
        this.name = name;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/video/appVideo/searchAssociate";
    }

    /**
     * Each list is null, not empty, when the reply omits it, so guard both before iterating.
     */
    public static class Bean {
        private List<RecordsBean> videoList;
        private List<ActorBean> actorList;

        public List<ActorBean> getActorList() {
            return actorList;
        }

        public List<RecordsBean> getVideoList() {
            return videoList;
        }

        public void setActorList(List<ActorBean> actorList) {
            this.actorList = actorList;
        }

        public void setVideoList(List<RecordsBean> videoList) {
            this.videoList = videoList;
        }
    }

    public static class RecordsBean implements MultiItemEntity {
        /**
         * Returns 101 for every video record; a multi-type adapter picks the item layout from this
         * value, so it must stay different from ActorBean's 103.
         */
        @Override
        public int getItemType() {
            return 101;
        }

        private String alias;
        private String cornerInfoStatus;
        private String cover;
        private String id;
        /**
         * The field is named isMatchKoc, but the accessors are isMatchKoc() and setMatchKoc().
         * Mapping by accessors therefore sees the property matchKoc, while mapping by fields uses
         * the key isMatchKoc.
         */
        private boolean isMatchKoc;
        private String name;
        private String protagonist;
        private String shotIntroduce;
        /**
         * themeNames is a single String, not a list, and this class does not split it.
         */
        private String themeNames;
        private String videoParam;

        public String getAlias() {
            return alias;
        }

        public String getCornerInfoStatus() {
            return cornerInfoStatus;
        }

        public String getCover() {
            return cover;
        }

        public String getId() {
            return id;
        }

        public boolean isMatchKoc() {
            return isMatchKoc;
        }

        public String getName() {
            return name;
        }

        public String getProtagonist() {
            return protagonist;
        }

        public String getShotIntroduce() {
            return shotIntroduce;
        }

        public String getThemeNames() {
            return themeNames;
        }

        public String getVideoParam() {
            return videoParam;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public void setCornerInfoStatus(String cornerInfoStatus) {
            this.cornerInfoStatus = cornerInfoStatus;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMatchKoc(boolean matchKoc) {
            isMatchKoc = matchKoc;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setProtagonist(String protagonist) {
            this.protagonist = protagonist;
        }

        public void setShotIntroduce(String shotIntroduce) {
            this.shotIntroduce = shotIntroduce;
        }

        public void setThemeNames(String themeNames) {
            this.themeNames = themeNames;
        }

        public void setVideoParam(String videoParam) {
            this.videoParam = videoParam;
        }
    }

    public static class ActorBean implements MultiItemEntity {
        /**
         * Returns 103 for every actor entry, which keeps actors apart from video records (101) in
         * a shared list.
         */
        @Override
        public int getItemType() {
            return 103;
        }

        private String id;
        private String name;
        private String tag;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTag() {
            return tag;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }
}
