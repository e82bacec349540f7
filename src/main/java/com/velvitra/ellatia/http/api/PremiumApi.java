/*
 * Requests a page from the teenager video path, taking page size and page number at construction,
 * and models the reply for Jackson. DataDTO holds the page figures, a list of RecordsDTO entries
 * and a list of OrdersDTO sort rules. Every class here is marked to ignore unknown JSON
 * properties, so extra keys in the reply are skipped instead of failing the parse. Each annotated
 * field names its JSON key explicitly, so renaming the Java field does not change the key.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PremiumApi implements IRequestApi {

    private int pageSize;
    private int pageNum;

    /**
     * pageSize comes first, then pageNum; both are ints, so swapped arguments still compile. For
     * example, (10, 1) stores size 10 and number 1.
     */
    public PremiumApi(int pageSize, int pageNum) {
        this.pageSize = pageSize;
        this.pageNum = pageNum;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/video/video-teenager/page";
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataDTO {

        /**
         * The Integer wrappers here are null when their key is absent, unlike pages below, which
         * is an int and reads 0.
         */
        @JsonProperty("total")
        private Integer total;
        @JsonProperty("size")
        private Integer size;
        @JsonProperty("current")
        private Integer current;
        @JsonProperty("maxLimit")
        private Integer maxLimit;
        /**
         * This is a Boolean wrapper, and isSearchCount() returns it unchanged, so unboxing a
         * missing value throws a NullPointerException.
         */
        @JsonProperty("searchCount")
        private Boolean searchCount;
        /**
         * This is null, not empty, when absent, so guard it before iterating.
         */
        @JsonProperty("records")
        private List<RecordsDTO> records;
        @JsonProperty("countId")
        private String countId;
        /**
         * Holds the sort rules, each a column name with a Boolean direction.
         */
        @JsonProperty("orders")
        private List<OrdersDTO> orders;
        @JsonProperty("optimizeCountSql")
        private Boolean optimizeCountSql;
        @JsonProperty("optimizeJoinOfCountSql")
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

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class OrdersDTO {

            /**
             * This is a Boolean wrapper, so the direction may be null when absent; isAsc() returns
             * it unchanged.
             */
            @JsonProperty("asc")
            private Boolean asc;
            @JsonProperty("column")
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
         * One video entry on the page.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class RecordsDTO {

            @JsonProperty("cover")
            private String cover;
            @JsonProperty("createTime")
            private String createTime;
            /**
             * displayStatus is an Integer with no meaning defined here; compare it with equals or
             * after a null check, because == on boxed values compares references outside the
             * cached range.
             */
            @JsonProperty("displayStatus")
            private Integer displayStatus;
            /**
             * id is an Integer, so a missing id is null, and values outside the int range cannot
             * be held.
             */
            @JsonProperty("id")
            private Integer id;
            @JsonProperty("name")
            private String name;
            @JsonProperty("shotIntroduce")
            private String shotIntroduce;
            /**
             * videoVid and videoPlayToken are stored as received, and this class does not check
             * that both are present.
             */
            @JsonProperty("videoVid")
            private String videoVid;
            @JsonProperty("videoPlayToken")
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

            /**
             * Returns the wrapper, which may be null; unboxing it into an int throws when the id
             * was missing.
             */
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
