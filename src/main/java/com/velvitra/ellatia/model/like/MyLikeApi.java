/*
 * Describes a paged request for the user's liked videos and the shape of its reply. An instance
 * carries a limit and an offset and names the relative path /video/appLike/list through getApi,
 * the only IRequestApi method it overrides. The reply is modelled by DataBean, which wraps paging
 * state and a list of DataListBean rows. Each row holds the display fields of one liked entry.
 * Every bean field is private, with a trivial getter and setter and no logic beyond storing the
 * value.
 */
package com.velvitra.ellatia.model.like;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public class MyLikeApi implements IRequestApi {
    
    /**
     * Page size; it has no getter or setter, so it stays as the constructor set it.
     */
    private int limit;
    /**
     * Start position of the page, stored as given with no range check, so a negative value is kept
     * unchanged.
     */
    private int offset;
    public MyLikeApi(int limit, int offset) {
        this.limit = limit;
        this.offset = offset;
    }
    
    @Override
    public String getApi() {
        // Only a path is returned; it has no host, and limit and offset are not appended here.
        return "/video/appLike/list";
    }


    /**
     * Page envelope of the reply. Unset numeric and boolean fields stay 0 and false, and dataList
     * stays null rather than empty when nothing sets it, so callers should check it before
     * iterating.
     */
    public static final class DataBean {

        private int maxOffset;
        private boolean completed;
        private List<DataListBean> dataList;

        public int getMaxOffset() {
            return maxOffset;
        }

        public void setMaxOffset(int maxOffset) {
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
         * One liked entry; counts such as likeTotal and likeTotalV2 are kept as strings and are
         * never parsed here.
         */
        public static class DataListBean {

            private String cover;
            private String createTime;
            /**
             * episodeNo and totalEpisode default to 0 when unset, which cannot be told apart from
             * an explicit zero.
             */
            private int episodeNo;
            private String name;
            private String resourceId;
            private int resourceType;
            private String likeTotal;
            private int totalEpisode;
            private String videoId;

            private String likeTotalV2;
            private int updateStatus;
            private String timeFormat;
            /**
             * showText and the two like quantities are typed Object, so they hold whatever value
             * is set and need a type check before any cast.
             */
            private Object showText;
            private Object likeInitQuantity;
            private Object likeActualQuantity;

            public String getLikeTotalV2() {
                return likeTotalV2;
            }

            public void setLikeTotalV2(String likeTotalV2) {
                this.likeTotalV2 = likeTotalV2;
            }

            public String getVideoId() {
                return videoId;
            }

            public void setVideoId(String videoId) {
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
