/*
 * Builds a search request for the HTTP library and defines the shapes its reply is read into.
 * getApi gives the endpoint path, and the constructor plus one field initializer fill the values
 * sent. The Type enum converts between fixed strings and constants and serves as the type of each
 * record's type field. Bean holds result-set data and a list of RecordsBean items; each item
 * exposes an item type for multi-type lists and holds its labels as VmsVideoLabelVo objects.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.velvitra.ellatia.ui.fragment.TheatersFragment;

import java.io.IOException;
import java.util.List;
import com.chad.library.adapter.base.entity.MultiItemEntity;


/**
 * Every field is set once and has no setter, so a different query or page needs a new instance.
 */
public class SearchApi implements IRequestApi {
    private String themeId;
    private int pageNum;
    private int pageSize;
    private String name;
    private String id;

    /**
     * The field initializer runs at object creation, before the constructor body, so it captures
     * whatever the static currentTheaterId holds at that moment. Later changes to that static
     * value don't reach an instance already built, and no constructor argument can override it.
     */
    private String theaterId = TheatersFragment.currentTheaterId;

    @NonNull
    @Override
    public String getApi() {
        return "/video/appVideo/search";
    }

    /**
     * Stores the five arguments as given, without checks. Null strings and any page values,
     * including zero or negatives, are kept unchanged; for example, new SearchApi(null, 1, 20,
     * "abc", null) holds pageNum 1 and pageSize 20 with a null themeId and id.
     */
    public SearchApi(String themeId, int pageNum, int pageSize, String name, String id) {
        this.themeId = themeId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.name = name;
        this.id = id;
    }

    /**
     * Each of the three constants has a string form equal to its own name; forValue and toValue
     * convert between the two forms.
     */
    public enum Type {
        CONTRACT, OUTTER, SELF;

        /**
         * Compares the input with each of the three strings in turn, using exact, case-sensitive
         * equals. "SELF" gives SELF, but "self" or " SELF" matches nothing and reaches the
         * IOException. A null value throws NullPointerException at the first equals call, before
         * the IOException line.
         */
        public static Type forValue(String value) throws IOException {
            if (value.equals("CONTRACT")) return CONTRACT;
            if (value.equals("OUTTER")) return OUTTER;
            if (value.equals("SELF")) return SELF;
            // Reached for any string other than the three exact names, so callers must handle
            // IOException for unknown values.
            throw new IOException("Cannot deserialize Type");
        }

        /**
         * Returns the same string that forValue accepts, so forValue(t.toValue()) gives back t for
         * each of the three constants.
         */
        public String toValue() {
            switch (this) {
                case CONTRACT:
                    return "CONTRACT";
                case OUTTER:
                    return "OUTTER";
                case SELF:
                    return "SELF";
            }
            // With the three current constants this line is never reached. The compiler still
            // requires a return after a switch statement over an enum, because such a statement is
            // not treated as covering every case.
            return null;
        }
    }

    /**
     * records holds the result items; the other fields describe the result set, such as size and
     * total. Every field uses a wrapper type, so any value never set stays null, and unboxing a
     * null getCurrent(), getSize() or getTotal() into a long throws NullPointerException. As a
     * non-static inner class, each instance is tied to an enclosing SearchApi.
     */
    public class Bean {
        private String countId;

        private Long current;

        private Long maxLimit;

        private Boolean optimizeCountSql;

        private Boolean optimizeJoinOfCountSql;

        /**
         * Sort entries given as OrderItem column and direction pairs; the list stays null when
         * never set.
         */
        private List<OrderItem> orders;

        /**
         * Nothing in this class keeps records consistent with size or total, so check records for
         * null before iterating, whatever total says.
         */
        private List<RecordsBean> records;

        private Boolean searchCount;

        private Long size;

        private Long total;

        public String getCountId() {
            return this.countId;
        }

        public Long getCurrent() {
            return this.current;
        }

        public Long getMaxLimit() {
            return this.maxLimit;
        }

        public Boolean getOptimizeCountSql() {
            return this.optimizeCountSql;
        }

        public Boolean getOptimizeJoinOfCountSql() {
            return this.optimizeJoinOfCountSql;
        }

        /**
         * Returns the stored list itself, not a copy, so any change a caller makes to it shows
         * through this Bean.
         */
        public List<OrderItem> getOrders() {
            return this.orders;
        }

        /**
         * Like getOrders, this hands out the stored list itself, so adding or removing items
         * changes this Bean's records.
         */
        public List<RecordsBean> getRecords() {
            return this.records;
        }

        public Boolean getSearchCount() {
            return this.searchCount;
        }

        public Long getSize() {
            return this.size;
        }

        public Long getTotal() {
            return this.total;
        }

        /**
         * Each setter stores its value as given, with no checks and no link to other fields. For
         * example, setTotal(5L) leaves records untouched, so a total of 5 can sit beside a null or
         * empty list.
         */
        public void setCountId(String countId) {
            this.countId = countId;
        }

        public void setCurrent(Long current) {
            this.current = current;
        }

        public void setMaxLimit(Long maxLimit) {
            this.maxLimit = maxLimit;
        }

        public void setOptimizeCountSql(Boolean optimizeCountSql) {
            this.optimizeCountSql = optimizeCountSql;
        }

        public void setOptimizeJoinOfCountSql(Boolean optimizeJoinOfCountSql) {
            this.optimizeJoinOfCountSql = optimizeJoinOfCountSql;
        }

        public void setOrders(List<OrderItem> orders) {
            this.orders = orders;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public void setSearchCount(Boolean searchCount) {
            this.searchCount = searchCount;
        }

        public void setSize(Long size) {
            this.size = size;
        }

        public void setTotal(Long total) {
            this.total = total;
        }

        /**
         * A single sort entry: column names what to sort by and asc gives the direction. asc is a
         * Boolean, so it can be null as well as true or false, and code that reads it as a boolean
         * must handle the null case.
         */
        public class OrderItem {
            private Boolean asc;

            private String column;

            public Boolean getAsc() {
                return this.asc;
            }

            public String getColumn() {
                return this.column;
            }

            public void setAsc(Boolean asc) {
                this.asc = asc;
            }

            public void setColumn(String column) {
                this.column = column;
            }
        }

        /**
         * A single search result. Numeric codes are mostly Long and scores Double, while times and
         * durations stay plain strings that this class never parses. Many codes come with a
         * matching ...Name string, such as displayStatus with displayStatusName; the two are
         * separate fields, so setting one never updates the other.
         */
        public class RecordsBean implements MultiItemEntity {
            private String adStatusName;

            private String alias;

            /**
             * chaseTotal, chooseScore, hotScore, indexScore and popularityValue are Double
             * wrappers that stay null when never set; unboxing a null one into a double throws
             * NullPointerException.
             */
            private Double chaseTotal;

            private Double chooseScore;

            private String cornerInfoStatus;

            /**
             * cornerLabel holds a numeric code and cornerLabelName a separate text; nothing ties
             * one to the other.
             */
            private Long cornerLabel;

            private String cornerLabelName;

            private String cover;

            /**
             * createTime, publishTime and updateTime are kept as raw Strings; any comparison by
             * time needs parsing outside this class.
             */
            private String createTime;

            private Long displayStatus;

            private String displayStatusName;

            private Long episodeGold;

            /**
             * firstLable is a single label object, while secondLableList and threeLableList hold
             * lists of the same VmsVideoLabelVo type. Each level also has its own separate String
             * form.
             */
            private VmsVideoLabelVo firstLable;

            private String firstLableName;

            private Double hotScore;

            private String id;

            private Double indexScore;

            /**
             * isAd is a Long here, unlike the int isAd in QueryActivityApi's Bean, so reading it
             * as a number must handle null.
             */
            private Long isAd;

            /**
             * A primitive int, so it is 0 until setItemType is called, and every record never
             * given a type reports item type 0.
             */
            private int itemType;

            private String name;

            /**
             * originVideoId and originVideoName are stored independently; nothing checks that they
             * describe the same item.
             */
            private String originVideoId;
            private String originVideoName;

            private Long payEpisode;

            private Double popularityValue;

            private String protagonist;

            private String publishTime;

            /**
             * A primitive initialized to false, so it stays false unless setMatchKoc(true) is
             * called. Its accessors are named isMatchKoc and setMatchKoc.
             */
            private boolean isMatchKoc = false;

            private Long recommend;

            private String recommendName;

            private Long recommendVideoKind;

            private String recordNumber;

            private List<VmsVideoLabelVo> secondLableList;

            private String secondLableNameList;

            private String shotIntroduce;

            private String sumDuration;

            private String themeName;

            private String themeNames;

            private List<VmsVideoLabelVo> threeLableList;

            private String threeLableNameList;

            private Long totalEpisode;

            /**
             * Holds only CONTRACT, OUTTER, SELF or null; typeName is a separate String and can
             * disagree with it.
             */
            private Type type;

            private String typeName;

            private Long updateStatus;

            private String updateStatusName;

            private String updateTime;

            private Long videoChargeType;

            private String videoChargeTypeName;

            private String videoParam;

            private Long videoTemplateKind;

            private String videoTemplateKindName;

            public String getAdStatusName() {
                return this.adStatusName;
            }

            public String getAlias() {
                return this.alias;
            }

            public Double getChaseTotal() {
                return this.chaseTotal;
            }

            public Double getChooseScore() {
                return this.chooseScore;
            }

            public String getCornerInfoStatus() {
                return this.cornerInfoStatus;
            }

            public Long getCornerLabel() {
                return this.cornerLabel;
            }

            public String getCornerLabelName() {
                return this.cornerLabelName;
            }

            public String getCover() {
                return this.cover;
            }

            public String getCreateTime() {
                return this.createTime;
            }

            public Long getDisplayStatus() {
                return this.displayStatus;
            }

            public String getDisplayStatusName() {
                return this.displayStatusName;
            }

            public Long getEpisodeGold() {
                return this.episodeGold;
            }

            public VmsVideoLabelVo getFirstLable() {
                return this.firstLable;
            }

            public String getFirstLableName() {
                return this.firstLableName;
            }

            public Double getHotScore() {
                return this.hotScore;
            }

            public String getId() {
                return this.id;
            }

            public Double getIndexScore() {
                return this.indexScore;
            }

            /**
             * Can return null, since isAd is a Long that stays unset until a value arrives.
             */
            public Long getIsAd() {
                return this.isAd;
            }

            /**
             * Required by MultiItemEntity. It returns the stored int without any mapping.
             */
            @Override
            public int getItemType() {
                return this.itemType;
            }

            public String getName() {
                return this.name;
            }

            public String getOriginVideoId() {
                return this.originVideoId;
            }

            public String getOriginVideoName() {
                return this.originVideoName;
            }

            public Long getPayEpisode() {
                return this.payEpisode;
            }

            public Double getPopularityValue() {
                return this.popularityValue;
            }

            public String getProtagonist() {
                return this.protagonist;
            }

            public String getPublishTime() {
                return this.publishTime;
            }

            public Long getRecommend() {
                return this.recommend;
            }

            public String getRecommendName() {
                return this.recommendName;
            }

            public Long getRecommendVideoKind() {
                return this.recommendVideoKind;
            }

            public String getRecordNumber() {
                return this.recordNumber;
            }

            /**
             * Returns the stored list itself, so caller changes to it alter this record; it is
             * null when never set.
             */
            public List<VmsVideoLabelVo> getSecondLableList() {
                return this.secondLableList;
            }

            public String getSecondLableNameList() {
                return this.secondLableNameList;
            }

            public String getShotIntroduce() {
                return this.shotIntroduce;
            }

            public String getSumDuration() {
                return this.sumDuration;
            }

            public String getThemeName() {
                return this.themeName;
            }

            public String getThemeNames() {
                return this.themeNames;
            }

            /**
             * Returns the stored list directly, like getSecondLableList, and is null when never
             * set.
             */
            public List<VmsVideoLabelVo> getThreeLableList() {
                return this.threeLableList;
            }

            public String getThreeLableNameList() {
                return this.threeLableNameList;
            }

            public Long getTotalEpisode() {
                return this.totalEpisode;
            }

            /**
             * Returns the stored enum constant or null; use toValue to get its string form.
             */
            public Type getType() {
                return this.type;
            }

            public String getTypeName() {
                return this.typeName;
            }

            public Long getUpdateStatus() {
                return this.updateStatus;
            }

            public String getUpdateStatusName() {
                return this.updateStatusName;
            }

            public String getUpdateTime() {
                return this.updateTime;
            }

            public Long getVideoChargeType() {
                return this.videoChargeType;
            }

            public String getVideoChargeTypeName() {
                return this.videoChargeTypeName;
            }

            public String getVideoParam() {
                return this.videoParam;
            }

            public Long getVideoTemplateKind() {
                return this.videoTemplateKind;
            }

            public String getVideoTemplateKindName() {
                return this.videoTemplateKindName;
            }

            /**
             * Reads a primitive flag, so unlike most getters here it never returns null.
             */
            public boolean isMatchKoc() {
                return isMatchKoc;
            }

            /**
             * Every setter below stores its argument as given. Reference and wrapper fields accept
             * null, and none of them touches the matching ...Name or list field.
             */
            public void setAdStatusName(String adStatusName) {
                this.adStatusName = adStatusName;
            }

            public void setAlias(String alias) {
                this.alias = alias;
            }

            public void setChaseTotal(Double chaseTotal) {
                this.chaseTotal = chaseTotal;
            }

            public void setChooseScore(Double chooseScore) {
                this.chooseScore = chooseScore;
            }

            public void setCornerInfoStatus(String cornerInfoStatus) {
                this.cornerInfoStatus = cornerInfoStatus;
            }

            public void setCornerLabel(Long cornerLabel) {
                this.cornerLabel = cornerLabel;
            }

            public void setCornerLabelName(String cornerLabelName) {
                this.cornerLabelName = cornerLabelName;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDisplayStatus(Long displayStatus) {
                this.displayStatus = displayStatus;
            }

            public void setDisplayStatusName(String displayStatusName) {
                this.displayStatusName = displayStatusName;
            }

            public void setEpisodeGold(Long episodeGold) {
                this.episodeGold = episodeGold;
            }

            public void setFirstLable(VmsVideoLabelVo firstLable) {
                this.firstLable = firstLable;
            }

            public void setFirstLableName(String firstLableName) {
                this.firstLableName = firstLableName;
            }

            public void setHotScore(Double hotScore) {
                this.hotScore = hotScore;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIndexScore(Double indexScore) {
                this.indexScore = indexScore;
            }

            public void setIsAd(Long isAd) {
                this.isAd = isAd;
            }

            /**
             * Whatever int is passed is returned unchanged by getItemType; no check limits its
             * range.
             */
            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            /**
             * The parameter name matchKoc doesn't shadow the field isMatchKoc, so the assignment
             * needs no this. prefix to reach the field.
             */
            public void setMatchKoc(boolean matchKoc) {
                isMatchKoc = matchKoc;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setOriginVideoId(String originVideoId) {
                this.originVideoId = originVideoId;
            }

            public void setOriginVideoName(String originVideoName) {
                this.originVideoName = originVideoName;
            }

            public void setPayEpisode(Long payEpisode) {
                this.payEpisode = payEpisode;
            }

            public void setPopularityValue(Double popularityValue) {
                this.popularityValue = popularityValue;
            }

            public void setProtagonist(String protagonist) {
                this.protagonist = protagonist;
            }

            public void setPublishTime(String publishTime) {
                this.publishTime = publishTime;
            }

            public void setRecommend(Long recommend) {
                this.recommend = recommend;
            }

            public void setRecommendName(String recommendName) {
                this.recommendName = recommendName;
            }

            public void setRecommendVideoKind(Long recommendVideoKind) {
                this.recommendVideoKind = recommendVideoKind;
            }

            public void setRecordNumber(String recordNumber) {
                this.recordNumber = recordNumber;
            }

            /**
             * Keeps the caller's list object itself, so later changes the caller makes to that
             * list show up in this record.
             */
            public void setSecondLableList(List<VmsVideoLabelVo> secondLableList) {
                this.secondLableList = secondLableList;
            }

            public void setSecondLableNameList(String secondLableNameList) {
                this.secondLableNameList = secondLableNameList;
            }

            public void setShotIntroduce(String shotIntroduce) {
                this.shotIntroduce = shotIntroduce;
            }

            public void setSumDuration(String sumDuration) {
                this.sumDuration = sumDuration;
            }

            public void setThemeName(String themeName) {
                this.themeName = themeName;
            }

            public void setThemeNames(String themeNames) {
                this.themeNames = themeNames;
            }

            public void setThreeLableList(List<VmsVideoLabelVo> threeLableList) {
                this.threeLableList = threeLableList;
            }

            public void setThreeLableNameList(String threeLableNameList) {
                this.threeLableNameList = threeLableNameList;
            }

            public void setTotalEpisode(Long totalEpisode) {
                this.totalEpisode = totalEpisode;
            }

            /**
             * Accepts any Type constant or null; typeName is left as it was.
             */
            public void setType(Type type) {
                this.type = type;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public void setUpdateStatus(Long updateStatus) {
                this.updateStatus = updateStatus;
            }

            public void setUpdateStatusName(String updateStatusName) {
                this.updateStatusName = updateStatusName;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public void setVideoChargeType(Long videoChargeType) {
                this.videoChargeType = videoChargeType;
            }

            public void setVideoChargeTypeName(String videoChargeTypeName) {
                this.videoChargeTypeName = videoChargeTypeName;
            }

            public void setVideoParam(String videoParam) {
                this.videoParam = videoParam;
            }

            public void setVideoTemplateKind(Long videoTemplateKind) {
                this.videoTemplateKind = videoTemplateKind;
            }

            public void setVideoTemplateKindName(String videoTemplateKindName) {
                this.videoTemplateKindName = videoTemplateKindName;
            }
        }

        /**
         * A single label with a numeric labelId and videoId and a text labelName; all three are
         * wrappers and may be null. It is the type of firstLable and of both label lists, and as
         * an inner class of Bean each instance needs an enclosing Bean.
         */
        public class VmsVideoLabelVo {
            private Long labelId;

            private String labelName;

            private Long videoId;

            public Long getLabelId() {
                return this.labelId;
            }

            public String getLabelName() {
                return this.labelName;
            }

            /**
             * videoId here is a Long, while RecordsBean's id is a String, so matching a label to
             * its record needs a conversion.
             */
            public Long getVideoId() {
                return this.videoId;
            }

            public void setLabelId(Long labelId) {
                this.labelId = labelId;
            }

            public void setLabelName(String labelName) {
                this.labelName = labelName;
            }

            /**
             * Stores the value as given, with no check against the record that holds this label.
             */
            public void setVideoId(Long videoId) {
                this.videoId = videoId;
            }
        }
    }
}
