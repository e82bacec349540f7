package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.List;

/**
 * One page of the user's chase list, newest first; pageNum starts at 1.
 */
public class BingWatchListApi implements IRequestApi {
    private int pageNum;
    private int pageSize;
    /** The theme id to filter by (the older chase pages); null means all themes. */
    private String themeId;
    /** The older chase pages' sort order, as their sort popup sets it. */
    private Integer sortType;

    public BingWatchListApi(int pageNum, int pageSize) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    public BingWatchListApi(int pageNum, int pageSize, String themeId, int sortType) {
        this(pageNum, pageSize);
        this.themeId = themeId;
        this.sortType = sortType;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/user/appChaseVideo/page";
    }

    public static class Bean {
        private List<RecordsBean> records;
        private int total;
        private int pages;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public int getPages() {
            return pages;
        }

        public int getTotal() {
            return total;
        }

        public static class RecordsBean {
            private String id;
            private String name;
            private String cover;
            private String videoParam;
            private int totalEpisode;
            private int updateStatus;
            /** The last episode watched; null when the drama was never played. */
            private Integer watchedEpisodeNo;
            public int free;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCover() {
                return cover;
            }

            public String getVideoParam() {
                return videoParam;
            }

            public int getTotalEpisode() {
                return totalEpisode;
            }

            public int getUpdateStatus() {
                return updateStatus;
            }

            public Integer getWatchedEpisodeNo() {
                return watchedEpisodeNo;
            }
        }
    }
}
