package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.List;

import t2.p_2;
import t2.w_2;

@p_2(ignoreUnknown = true)
public class PremiumApi implements IRequestApi {

    /**
     * Page request. pageSize is the number of rows and pageNum picks the page.
     */
    private int pageSize;
    private int pageNum;

    public PremiumApi(int pageSize, int pageNum) {
        this.pageSize = pageSize;
        this.pageNum = pageNum;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/video/video-teenager/page";
    }

    @p_2(ignoreUnknown = true)
    public static class DataDTO {

        /**
         * Each field below is bound under the exact name given, so renaming the Java field does
         * not change that name.
         */
        @w_2("total")
        private Integer total;
        @w_2("size")
        private Integer size;
        @w_2("current")
        private Integer current;
        @w_2("maxLimit")
        private Integer maxLimit;
        @w_2("searchCount")
        private Boolean searchCount;
        /**
         * records and orders are null when missing, not empty.
         */
        @w_2("records")
        private List<RecordsDTO> records;
        @w_2("countId")
        private String countId;
        @w_2("orders")
        private List<OrdersDTO> orders;
        @w_2("optimizeCountSql")
        private Boolean optimizeCountSql;
        @w_2("optimizeJoinOfCountSql")
        private Boolean optimizeJoinOfCountSql;
        private int pages;

        public String getCountId() {
            return countId;
        }

        public Integer getCurrent() {
            return current;
        }

        public Integer getMaxLimit() {
            return maxLimit;
        }

        public List<OrdersDTO> getOrders() {
            return orders;
        }

        public int getPages() {
            return pages;
        }

        public List<RecordsDTO> getRecords() {
            return records;
        }

        public Integer getSize() {
            return size;
        }

        public Integer getTotal() {
            return total;
        }

        /**
         * These return a boxed Boolean. Using one directly in an if throws NullPointerException
         * when it is null.
         */
        public Boolean isOptimizeCountSql() {
            return optimizeCountSql;
        }

        public Boolean isOptimizeJoinOfCountSql() {
            return optimizeJoinOfCountSql;
        }

        public Boolean isSearchCount() {
            return searchCount;
        }

        public void setCountId(String countId) {
            this.countId = countId;
        }

        public void setCurrent(Integer current) {
            this.current = current;
        }

        public void setMaxLimit(Integer maxLimit) {
            this.maxLimit = maxLimit;
        }

        public void setOptimizeCountSql(Boolean optimizeCountSql) {
            this.optimizeCountSql = optimizeCountSql;
        }

        public void setOptimizeJoinOfCountSql(Boolean optimizeJoinOfCountSql) {
            this.optimizeJoinOfCountSql = optimizeJoinOfCountSql;
        }

        public void setOrders(List<OrdersDTO> orders) {
            this.orders = orders;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setRecords(List<RecordsDTO> records) {
            this.records = records;
        }

        public void setSearchCount(Boolean searchCount) {
            this.searchCount = searchCount;
        }

        public void setSize(Integer size) {
            this.size = size;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }

        /**
         * Sort order entries. asc is a boxed Boolean and may be null.
         */
        @p_2(ignoreUnknown = true)
        public static class OrdersDTO {

            @w_2("asc")
            private Boolean asc;
            @w_2("column")
            private String column;

            public String getColumn() {
                return column;
            }

            public Boolean isAsc() {
                return asc;
            }

            public void setAsc(Boolean asc) {
                this.asc = asc;
            }

            public void setColumn(String column) {
                this.column = column;
            }
        }

        /**
         * One row of the page.
         */
        @p_2(ignoreUnknown = true)
        public static class RecordsDTO {

            @w_2("cover")
            private String cover;
            @w_2("createTime")
            private String createTime;
            /**
             * displayStatus is boxed and may be null, so check it before unboxing.
             */
            @w_2("displayStatus")
            private Integer displayStatus;
            /**
             * id is a boxed Integer. Comparing two of them with == checks identity, not value, so
             * use equals.
             */
            @w_2("id")
            private Integer id;
            @w_2("name")
            private String name;
            @w_2("shotIntroduce")
            private String shotIntroduce;
            @w_2("videoVid")
            private String videoVid;
            @w_2("videoPlayToken")
            private String videoPlayToken;

            public String getCover() {
                return cover;
            }

            public String getCreateTime() {
                return createTime;
            }

            public Integer getDisplayStatus() {
                return displayStatus;
            }

            public Integer getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getShotIntroduce() {
                return shotIntroduce;
            }

            public String getVideoPlayToken() {
                return videoPlayToken;
            }

            public String getVideoVid() {
                return videoVid;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDisplayStatus(Integer displayStatus) {
                this.displayStatus = displayStatus;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setShotIntroduce(String shotIntroduce) {
                this.shotIntroduce = shotIntroduce;
            }

            public void setVideoPlayToken(String videoPlayToken) {
                this.videoPlayToken = videoPlayToken;
            }

            public void setVideoVid(String videoVid) {
                this.videoVid = videoVid;
            }
        }
    }
}
