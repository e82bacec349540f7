/*
 * Requests a page of the user's play history, with limit and offset fixed at construction. It
 * models the reply as a DataBean of paging figures and a list of DataListBean entries. The entries
 * hold mostly String fields; id is a Long that getId turns into text.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;
import java.util.List;

public class PlayHistoryApi implements IRequestApi {
    private int limit;
    private int offset;

    public PlayHistoryApi(int limit, int offset) {
        this.limit = limit;
        this.offset = offset;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/user/play_history";
    }

    public static final class DataBean {
        public int total;
        public int maxOffset;
        public boolean completed;
        /**
         * Starts as an empty ArrayList, so getDataList returns a non-null list unless a parser or
         * caller overwrites it with null.
         */
        public List<DataListBean> dataList = new ArrayList<>();

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public static class DataListBean {
            /**
             * This is a Long wrapper and is null when absent; getId passes that on as null rather
             * than throwing.
             */
            public Long id;
            public String userId;
            public String videoName;
            public String videoId;
            public String videoCover;
            public String episodeId;
            public String episodeNo;
            public String playSecond;
            /**
             * free is a primitive int and reads 0 when absent, while updateStatus and cornerLabel
             * are Integers and may be null.
             */
            public int free;
            public String videoParam;
            public String createTime;
            public String updateTime;
            public String timeFormat;
            public String updateNo;
            public Integer updateStatus;
            public String cornerInfoStatus;
            public Integer cornerLabel;

            /**
             * The id as a String, as the history list's select-all collects it; null when missing.
             */
            public String getId() {
                // For example, id 1024L gives "1024", and a null id gives null rather than the
                // text "null" that String.valueOf would produce.
                return id == null ? null : id.toString();
            }

            public String getVideoName() {
                return videoName;
            }

            public String getVideoId() {
                return videoId;
            }

            public String getVideoCover() {
                return videoCover;
            }

            public String getEpisodeNo() {
                return episodeNo;
            }

            public String getTimeFormat() {
                return timeFormat;
            }

            public String getUpdateNo() {
                return updateNo;
            }

            public Integer getUpdateStatus() {
                return updateStatus;
            }
        }
    }
}
