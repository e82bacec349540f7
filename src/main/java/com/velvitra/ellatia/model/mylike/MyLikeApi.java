/*
 * Builds a paged request for the "/video/appLike/list" path and gives the types its response is
 * read into. Each instance carries one fixed limit/offset pair, so asking for another page means
 * building a new MyLikeApi. DataBean holds one page: maxOffset, a completed flag and a list of
 * DataListBean entries, one per item. Both beans are plain holders with getters and setters and no
 * logic, so any checking or conversion happens in the code that reads them.
 */
package com.velvitra.ellatia.model.mylike;

import com.hjq.http.config.IRequestApi;

import java.util.List;

/**
 * 我的喜欢
 * /video/appLike/list
 */

public class MyLikeApi implements IRequestApi {
    /**
     * Set only by the constructor, with no getters or setters, so they can't be changed after the
     * request object is built.
     */
    private int limit;
    private int offset;
    public MyLikeApi(int limit, int offset) {
        this.limit = limit;
        this.offset = offset;
    }
    @Override
    public String getApi() {
        // Relative path only; no host or query string is part of this value.
        return "/video/appLike/list";
    }





    /**
     * If the parser leaves a field unset, the Java defaults stay: maxOffset is 0, completed is
     * false and dataList is null, so a caller must check for null before iterating the list.
     */
    public static final class DataBean {
        private int maxOffset;
        private boolean completed;
        private List<DataListBean> dataList;

        public int getMaxOffset(){
            return maxOffset;
        }
        public void setMaxOffset(int maxOffset){
            this.maxOffset = maxOffset;
        }
        public boolean isCompleted() {
            return completed;
        }
        public void setCompleted(boolean completed) {
            this.completed = completed;
        }
        public List<DataListBean> getDataList() {
            return dataList;
        }
        public void setDataList(List<DataListBean> dataList) {
            this.dataList = dataList;
        }
        /**
         * One entry of the page. The ids (videoId, resourceId) are strings and are never parsed
         * here. The int fields (resourceType, episodeNo, updateStatus, totalEpisode) read 0 when
         * absent, which callers can't tell apart from a real 0.
         */
        public static class DataListBean {
            private String videoId;
            private int resourceType;
            private String resourceId;
            /**
             * createTime and timeFormat are kept as raw strings; no date parsing or formatting
             * happens in this class.
             */
            private String createTime;
            private String name;
            /**
             * showText, likeInitQuantity and likeActualQuantity are typed Object, so their getters
             * return whatever value was stored, uncast; callers must check the runtime type before
             * using it as text or a number.
             */
            private Object showText;
            private int episodeNo;
            private String cover;
            /**
             * likeTotal and likeTotalV2 are separate strings; neither is computed from the other
             * here.
             */
            private String likeTotal;
            private Object likeInitQuantity;
            private Object likeActualQuantity;
            private int updateStatus;
            private int totalEpisode;
            private String timeFormat;
            private String likeTotalV2;

            public String getLikeTotalV2() {
                return likeTotalV2;
            }

            public void setLikeTotalV2(String likeTotalV2) {
                this.likeTotalV2 = likeTotalV2;
            }

            public String getVideoId(){
                return videoId;
            }
            public void setVideoId(String videoId){
                this.videoId = videoId;
            }
            public int getResourceType() {
                return resourceType;
            }
            public void setResourceType(int resourceType) {
                this.resourceType = resourceType;
            }
            public String getResourceId() {
                return resourceId;
            }
            public void setResourceId(String resourceId) {
                this.resourceId = resourceId;
            }
            public String getCreateTime() {
                return createTime;
            }
            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
            public String getName() {
                return name;
            }
            public void setName(String name) {
                this.name = name;
            }
            public Object getShowText() {
                return showText;
            }
            public void setShowText(Object showText) {
                this.showText = showText;
            }
            public int getEpisodeNo() {
                return episodeNo;
            }
            public void setEpisodeNo(int episodeNo) {
                this.episodeNo = episodeNo;
            }
            public String getCover() {
                return cover;
            }
            public void setCover(String cover) {
                this.cover = cover;
            }
            public String getLikeTotal() {
                return likeTotal;
            }
            public void setLikeTotal(String likeTotal) {
                this.likeTotal = likeTotal;
            }
            public Object getLikeInitQuantity() {
                return likeInitQuantity;
            }
            public void setLikeInitQuantity(Object likeInitQuantity) {
                this.likeInitQuantity = likeInitQuantity;
            }
            public Object getLikeActualQuantity() {
                return likeActualQuantity;
            }
            public void setLikeActualQuantity(Object likeActualQuantity) {
                this.likeActualQuantity = likeActualQuantity;
            }
            public int getUpdateStatus() {
                return updateStatus;
            }
            public void setUpdateStatus(int updateStatus) {
                this.updateStatus = updateStatus;
            }
            public int getTotalEpisode() {
                return totalEpisode;
            }
            public void setTotalEpisode(int totalEpisode) {
                this.totalEpisode = totalEpisode;
            }
            public String getTimeFormat() {
                return timeFormat;
            }
            public void setTimeFormat(String timeFormat) {
                this.timeFormat = timeFormat;
            }
        }
    }

}
