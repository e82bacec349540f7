/*
 * Pages through the user's liked items at "/video/appLike/list" using limit and offset, and reads
 * each page into DataBean: completed, maxOffset and a dataList of DataListBean items. Each item
 * mixes typed fields (episode counts, status codes, ids, cover and like totals as strings) with
 * fields held as Object, whose runtime type depends on how the response is parsed. Like counts
 * arrive as two string forms, likeTotal and likeTotalV2, and nothing here converts between them.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public class MyLikeApi implements IRequestApi {
    /**
     * limit comes first in the constructor and offset second. Swapping them still compiles: (0,
     * 20) sets limit 0 and offset 20.
     */
    private int limit;
    private int offset;
    public MyLikeApi(int limit, int offset) {
        this.limit = limit;
        this.offset = offset;
    }
    @NonNull
    @Override
    public String getApi() {
        return "/video/appLike/list";
    }
    public static final class DataBean {

        /**
         * Primitive paging fields, so absent values read false and 0, while a missing dataList
         * stays null and must be checked before iterating.
         */
        private boolean completed;
        private int maxOffset;
        private List<DataListBean> dataList;

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public int getMaxOffset() {
            return maxOffset;
        }

        public boolean isCompleted() {
            return completed;
        }

        public void setCompleted(boolean completed) {
            this.completed = completed;
        }

        public void setDataList(List<DataListBean> dataList) {
            this.dataList = dataList;
        }

        public void setMaxOffset(int maxOffset) {
            this.maxOffset = maxOffset;
        }

        public static class DataListBean {

            /**
             * cornerInfoStatus, resourceType and updateStatus are int codes passed through without
             * interpretation; absent ones read 0.
             */
            private int cornerInfoStatus;
            private String cover;
            private String createTime;
            /**
             * episodeNo and totalEpisode are separate ints, so a figure such as episode 3 of 40
             * has to be put together by the caller from the two.
             */
            private int episodeNo;
            /**
             * Held as Object, so no type is fixed here. Callers must check the runtime type with
             * instanceof before casting likeActualQuantity, likeInitQuantity or showText.
             */
            private Object likeActualQuantity;
            private Object likeInitQuantity;
            /**
             * likeTotal and likeTotalV2 are two string forms supplied by the response; neither is
             * computed from the Object quantities above.
             */
            private String likeTotal;
            private String likeTotalV2;
            private String name;
            /**
             * resourceId and videoId are separate fields, and nothing in this class relates them.
             */
            private String resourceId;
            private int resourceType;
            private Object showText;
            /**
             * timeFormat is a preformatted time kept beside the raw createTime, and both stay
             * strings with no parsing here.
             */
            private String timeFormat;
            private int totalEpisode;
            private int updateStatus;
            private String videoId;

            public int getCornerInfoStatus() {
                return cornerInfoStatus;
            }

            public String getCover() {
                return cover;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getEpisodeNo() {
                return episodeNo;
            }

            public Object getLikeActualQuantity() {
                return likeActualQuantity;
            }

            public Object getLikeInitQuantity() {
                return likeInitQuantity;
            }

            public String getLikeTotal() {
                return likeTotal;
            }

            public String getLikeTotalV2() {
                return likeTotalV2;
            }

            public String getName() {
                return name;
            }

            public String getResourceId() {
                return resourceId;
            }

            public int getResourceType() {
                return resourceType;
            }

            public Object getShowText() {
                return showText;
            }

            public String getTimeFormat() {
                return timeFormat;
            }

            public int getTotalEpisode() {
                return totalEpisode;
            }

            public int getUpdateStatus() {
                return updateStatus;
            }

            public String getVideoId() {
                return videoId;
            }

            public void setCornerInfoStatus(int cornerInfoStatus) {
                this.cornerInfoStatus = cornerInfoStatus;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setEpisodeNo(int episodeNo) {
                this.episodeNo = episodeNo;
            }

            public void setLikeActualQuantity(Object likeActualQuantity) {
                this.likeActualQuantity = likeActualQuantity;
            }

            public void setLikeInitQuantity(Object likeInitQuantity) {
                this.likeInitQuantity = likeInitQuantity;
            }

            public void setLikeTotal(String likeTotal) {
                this.likeTotal = likeTotal;
            }

            public void setLikeTotalV2(String likeTotalV2) {
                this.likeTotalV2 = likeTotalV2;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setResourceId(String resourceId) {
                this.resourceId = resourceId;
            }

            public void setResourceType(int resourceType) {
                this.resourceType = resourceType;
            }

            public void setShowText(Object showText) {
                this.showText = showText;
            }

            public void setTimeFormat(String timeFormat) {
                this.timeFormat = timeFormat;
            }

            public void setTotalEpisode(int totalEpisode) {
                this.totalEpisode = totalEpisode;
            }

            public void setUpdateStatus(int updateStatus) {
                this.updateStatus = updateStatus;
            }

            public void setVideoId(String videoId) {
                this.videoId = videoId;
            }
        }
    }
}
