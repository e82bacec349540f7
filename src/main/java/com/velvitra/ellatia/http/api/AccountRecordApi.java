/*
 * Pages through the user's withdrawal account records. The three-argument constructor sets offset,
 * limit and rewardType for the query, and getApi names the record endpoint. The reply Bean carries
 * one page as a list of RecordBean along with maxOffset, total and completed. The request fields
 * have no setters, so asking for another page means building a new instance.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;
import java.util.List;

public class AccountRecordApi implements IRequestApi {
    private int offset;
    private int limit;
    private String rewardType;

    /**
     * Leaves offset and limit at 0 and rewardType null. Use the three-argument constructor to ask
     * for a specific page.
     */
    public AccountRecordApi() {
    }

    @NonNull
    @Override
    public String getApi() {
        return "/user/user/withdraw/account/record";
    }

    /**
     * Stores the values without checks, so a negative offset or limit is kept exactly as given.
     */
    public AccountRecordApi(int offset,int limit,String rewardType) {
        this.offset = offset;
        this.limit = limit;
        this.rewardType = rewardType;
    }

    /**
     * Holds one page of the reply. dataList starts empty rather than null, so looping over a Bean
     * whose list was never set simply does nothing. Calling setDataList(null) removes that
     * guarantee.
     */
    public final static class Bean {
        public int maxOffset;
        public int total;
        public boolean completed;
        public List<RecordBean> dataList = new ArrayList<>();

        public List<RecordBean> getDataList() {
            return dataList;
        }

        public int getMaxOffset() {
            return maxOffset;
        }

        public int getTotal() {
            return total;
        }

        public boolean isCompleted() {
            return completed;
        }

        public void setCompleted(boolean completed) {
            this.completed = completed;
        }

        public void setDataList(List<RecordBean> dataList) {
            this.dataList = dataList;
        }

        public void setMaxOffset(int maxOffset) {
            this.maxOffset = maxOffset;
        }

        public void setTotal(int total) {
            this.total = total;
        }


    }
    /**
     * RecordBean is a non-static inner class, so creating one in code needs an enclosing
     * AccountRecordApi instance.
     */
    public class RecordBean{
        /**
         * createTime is kept as a String, and this class never parses it into a date.
         */
        public String createTime;
        public int id;
        public String mainTitle;
        public String recordShowValue;
        /**
         * recordType is an int while rewardType and taskType are Strings. The request's own
         * rewardType field is also a String.
         */
        public int recordType;
        public String rewardType;
        public int rewardValue;
        public String subTitleOne;
        public String subTitleTwo;
        public String taskType;
        public int userId;

        public String getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public String getMainTitle() {
            return mainTitle;
        }

        public String getRecordShowValue() {
            return recordShowValue;
        }

        public int getRecordType() {
            return recordType;
        }

        public String getRewardType() {
            return rewardType;
        }

        public int getRewardValue() {
            return rewardValue;
        }

        public String getSubTitleOne() {
            return subTitleOne;
        }

        public String getSubTitleTwo() {
            return subTitleTwo;
        }

        public String getTaskType() {
            return taskType;
        }

        public int getUserId() {
            return userId;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMainTitle(String mainTitle) {
            this.mainTitle = mainTitle;
        }

        public void setRecordShowValue(String recordShowValue) {
            this.recordShowValue = recordShowValue;
        }

        public void setRecordType(int recordType) {
            this.recordType = recordType;
        }

        public void setRewardType(String rewardType) {
            this.rewardType = rewardType;
        }

        public void setRewardValue(int rewardValue) {
            this.rewardValue = rewardValue;
        }

        public void setSubTitleOne(String subTitleOne) {
            this.subTitleOne = subTitleOne;
        }

        public void setSubTitleTwo(String subTitleTwo) {
            this.subTitleTwo = subTitleTwo;
        }

        public void setTaskType(String taskType) {
            this.taskType = taskType;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
