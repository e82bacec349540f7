/*
 * Request for one page of the drama library; each constructor argument becomes a field sent with
 * the request. The reply Bean holds that page's RecordsBean list along with the total and the
 * number of pages. It uses the same path as the home feed's PageuerySkitsApi, but sends a category
 * and page size instead of pageNo and passbackParam.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.List;

/**
 * One page of the drama library at "/video/appVideo/pageQuerySkits" (category id, page number,
 * page size, optionally a title and a video to match).
 */
public class MaiMengLibraryApi implements IRequestApi {

    /**
     * The category id, taken from a BingWatchTagApi.Bean.
     */
    private String id;
    private int pageNum;
    /**
     * pageSize is a String while pageNum is an int; both are sent as given, with no conversion
     * here.
     */
    private String pageSize;
    private String title;
    private String videoId;

    public MaiMengLibraryApi(String id, int pageNum, String pageSize, String title, String videoId) {
        this.id = id;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.title = title;
        this.videoId = videoId;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/video/appVideo/pageQuerySkits";
    }

    public final static class Bean {

        private List<RecordsBean> records;
        private int total;
        /**
         * The number of pages in the result; comparing it with the requested pageNum tells whether
         * another page exists, e.g. pageNum 3 with pages 3 is the last.
         */
        private int pages;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public int getTotal() {
            return total;
        }

        public int getPages() {
            return pages;
        }

        public final static class RecordsBean {

            private String id;
            private String cover;
            /**
             * A code for the record's corner marker; its values are not defined in this class.
             */
            private int cornerInfoStatus;
            private String name;
            private String shotIntroduce;
            private String themeNames;
            private int totalEpisode;
            private int updateStatus;
            /**
             * isChase is a String and the only field with a setter, so a screen can show a chase
             * or unchase at once by changing the record in place and rebinding it.
             */
            private String isChase;
            /**
             * Held as the display string the server sends, not as a number.
             */
            private String chaseTotal;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getShotIntroduce() {
                return shotIntroduce;
            }

            public String getThemeNames() {
                return themeNames;
            }

            public int getTotalEpisode() {
                return totalEpisode;
            }

            public int getUpdateStatus() {
                return updateStatus;
            }

            public String getIsChase() {
                return isChase;
            }

            public void setIsChase(String isChase) {
                this.isChase = isChase;
            }

            public String getChaseTotal() {
                return chaseTotal;
            }

            public String getCover() {
                return cover;
            }

            public int getCornerInfoStatus() {
                return cornerInfoStatus;
            }
        }
    }
}
