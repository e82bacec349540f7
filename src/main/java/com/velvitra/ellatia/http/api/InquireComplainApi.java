/*
 * Request with no fields for the user's latest complaint. The reply Bean carries the complaint's
 * text, type, times, reply state and reply text, the order it concerns, and its attached files. It
 * also carries the list of complaint types to choose from, so one call serves both to show an
 * existing complaint and to offer types for a new one.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.List;

/**
 * The user's latest complaint with its reply state, and the complaint types
 * ("/base/appUserComplaint/inquire").
 */
public class InquireComplainApi implements IRequestApi {

    @NonNull
    @Override
    public String getApi() {
        return "/base/appUserComplaint/inquire";
    }

    public static class Bean {
        private String id;
        private int type;
        private String describeContent;
        private String createTime;
        private String updateTime;
        /**
         * isReply and isRead come as ints rather than booleans, exactly as the server sends them;
         * their values are not defined here.
         */
        private int isReply;
        private int isRead;
        private String replyContent;
        private int orderNum;
        private OrderBaseVO orderBaseVO;
        /**
         * Attached files of the complaint; only their paths are read back, unlike the upload-side
         * FileInfo, which also carries a type.
         */
        private List<BmsAppFilesBean> bmsAppFiles;
        /**
         * Public and read directly rather than through a getter; it lists the types a complaint
         * can be filed under.
         */
        public List<ComplaintTxtItemTypes> bmsAppUserComplaintTypesList;

        public String getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getDescribeContent() {
            return describeContent;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public int getIsReply() {
            return isReply;
        }

        public int getIsRead() {
            return isRead;
        }

        public String getReplyContent() {
            return replyContent;
        }

        public int getOrderNum() {
            return orderNum;
        }

        public OrderBaseVO getOrderBaseVO() {
            return orderBaseVO;
        }

        public List<BmsAppFilesBean> getBmsAppFiles() {
            return bmsAppFiles;
        }

        public static class OrderBaseVO {
            private String createTime;
            /**
             * The amount stays a string in yuan as the server formats it, so any arithmetic needs
             * a parse first.
             */
            private String orderAmountYuan;

            public String getCreateTime() {
                return createTime;
            }

            public String getOrderAmountYuan() {
                return orderAmountYuan;
            }
        }

        public static class BmsAppFilesBean {
            private String filePath;

            public String getFilePath() {
                return filePath;
            }
        }

        /**
         * One selectable complaint type, given as a code, a display name and a question type, all
         * public fields with no getters.
         */
        public static class ComplaintTxtItemTypes {
            public int code;
            public String name;
            public String questionType;
        }
    }
}
