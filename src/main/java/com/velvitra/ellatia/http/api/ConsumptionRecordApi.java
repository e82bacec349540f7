/*
 * Request for one page of coin consumption records, with limit and offset sent as its fields. The
 * reply comes back as Bean: one DataListBean row per spend (coins, drama name, episode number,
 * time), together with completed and maxOffset, which carry the server's paging state back to the
 * caller.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;
import java.util.List;

/**
 * Coin consumption records (coins spent on episodes), paged with limit as the page size and offset
 * as the start.
 */
public class ConsumptionRecordApi implements IRequestApi {
    private int limit;
    private int offset;

    public ConsumptionRecordApi(int limit, int offset) {
        this.limit = limit;
        this.offset = offset;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/user/consume_record";
    }

    public static final class Bean {
        /**
         * The server's flag for whether this page is the last one.
         */
        private boolean completed;
        /**
         * The offset the server reports alongside this page; it is kept as sent and not computed
         * here.
         */
        private int maxOffset;
        /**
         * Starts as an empty list, so a reply that omits dataList leaves an empty list rather than
         * null when Bean is built through its no-arg constructor; an explicit null in the reply
         * can still replace it.
         */
        private List<DataListBean> dataList = new ArrayList<>();

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public int getMaxOffset() {
            return maxOffset;
        }

        public boolean isCompleted() {
            return completed;
        }

        public static class DataListBean {
            private int mcoin;
            private String videoName;
            private int episodeNo;
            private String createTime;

            public int getMcoin() {
                return mcoin;
            }

            public String getVideoName() {
                return videoName;
            }

            public int getEpisodeNo() {
                return episodeNo;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
