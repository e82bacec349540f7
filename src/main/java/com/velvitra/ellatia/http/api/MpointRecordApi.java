/*
 * Pages through the user's point records at "/user/mpoint_record". limit, offset and a consume
 * flag live on the request object, and each page is read into Bean: completed, maxOffset and a
 * dataList of DataListBean records. Each record carries a point count, a record type code and
 * display strings prepared by the response, with no interpretation here.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public class MpointRecordApi implements IRequestApi {

    private int limit;
    private int offset;
    /**
     * consume is fixed at construction and has no setter, so a new request object is needed to
     * change it.
     */
    private boolean consume;

    /**
     * Takes limit before offset. For example, new MpointRecordApi(20, 40, true) sets limit 20,
     * offset 40 and consume true.
     */
    public MpointRecordApi(int limit, int offset, boolean consume) {
        this.limit = limit;
        this.offset = offset;
        this.consume = consume;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/user/mpoint_record";
    }


    public static final class Bean {

        /**
         * completed and maxOffset default to false and 0 when the response omits them, so an empty
         * response reads as not completed at offset 0.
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

            private String createTime;
            private String mainTitle;
            /**
             * pointNum and recordType are ints whose sign and code values are not interpreted
             * here; absent values read 0.
             */
            private int pointNum;
            private int recordType;
            private String subTitleOne;
            private String subTitleTwo;
            /**
             * timeFormat is a preformatted time kept beside the raw createTime, and both stay
             * strings.
             */
            private String timeFormat;

            public String getCreateTime() {
                return createTime;
            }

            public String getMainTitle() {
                return mainTitle;
            }

            public int getPointNum() {
                return pointNum;
            }

            public int getRecordType() {
                return recordType;
            }

            public String getSubTitleOne() {
                return subTitleOne;
            }

            public String getSubTitleTwo() {
                return subTitleTwo;
            }

            public String getTimeFormat() {
                return timeFormat;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setMainTitle(String mainTitle) {
                this.mainTitle = mainTitle;
            }

            public void setPointNum(int pointNum) {
                this.pointNum = pointNum;
            }

            public void setRecordType(int recordType) {
                this.recordType = recordType;
            }

            public void setSubTitleOne(String subTitleOne) {
                this.subTitleOne = subTitleOne;
            }

            public void setSubTitleTwo(String subTitleTwo) {
                this.subTitleTwo = subTitleTwo;
            }

            public void setTimeFormat(String timeFormat) {
                this.timeFormat = timeFormat;
            }
        }
    }
}
