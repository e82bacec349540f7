/*
 * Loads one page of messages of a given type. The type is appended to the path, while offset and
 * limit stay on the request object for paging. Three response shapes share the same paging
 * envelope of completed, maxOffset and dataList, and differ only in their list items:
 * ConsumptionMessageBean has order and amount entries with key-value body rows, UpdateBean has
 * episode updates of videos, and Bean has plain titled messages. Nothing in this class ties a
 * shape to a msgType; the caller picks the class when reading the response.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public class MessageListApi implements IRequestApi {

    /**
     * msgType is built into the path by getApi. For example, msgType 3 gives
     * "/user/load_message_list/3".
     */
    private int msgType;
    /**
     * offset and limit have no getters and no range checks, so zero or negative values are kept
     * exactly as given.
     */
    private int offset;
    private int limit;

    /**
     * Takes offset before limit, the reverse of the order in MpointRecordApi, MyCareApi and
     * MyLikeApi. For example, new MessageListApi(1, 0, 20) means type 1, offset 0, limit 20.
     */
    public MessageListApi(int msgType, int offset, int limit) {
        this.msgType = msgType;
        this.offset = offset;
        this.limit = limit;
    }

    @NonNull
    @Override
    public String getApi() {
        // Concatenates the int with no validation, so a negative type yields a path ending in
        // "/-1".
        return "/user/load_message_list/"+ msgType;
    }

    /**
     * Envelope for consumption messages. completed is a primitive, so a response without it reads
     * false. dataList stays null when absent, so callers must null-check before iterating.
     */
    public static final class ConsumptionMessageBean {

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

        /**
         * One consumption entry. amount is kept as a string and is not converted to a number here.
         * type is an int code with typeDesc as its text, and both come from the response as-is.
         */
        public static class DataListBean {

            private String amount;
            /**
             * The raw createTime and the pre-formatted formatTime both come from the response; no
             * date parsing or formatting happens in this class.
             */
            private String createTime;
            private String formatTime;
            private String orderId;
            private String remark;
            private String title;
            private int type;
            private String typeDesc;
            /**
             * Label-value rows of the message body, kept in the order the response lists them.
             */
            private List<MsgBodyBean> msgBody;

            public String getAmount() {
                return amount;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getFormatTime() {
                return formatTime;
            }

            public List<MsgBodyBean> getMsgBody() {
                return msgBody;
            }

            public String getOrderId() {
                return orderId;
            }

            public String getRemark() {
                return remark;
            }

            public String getTitle() {
                return title;
            }

            public int getType() {
                return type;
            }

            public String getTypeDesc() {
                return typeDesc;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setFormatTime(String formatTime) {
                this.formatTime = formatTime;
            }

            public void setMsgBody(List<MsgBodyBean> msgBody) {
                this.msgBody = msgBody;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setTypeDesc(String typeDesc) {
                this.typeDesc = typeDesc;
            }

            /**
             * A single label-value row; both parts are plain strings with no required format.
             */
            public static class MsgBodyBean {

                private String key;
                private String value;

                public String getKey() {
                    return key;
                }

                public String getValue() {
                    return value;
                }

                public void setKey(String key) {
                    this.key = key;
                }

                public void setValue(String value) {
                    this.value = value;
                }
            }
        }
    }

    /**
     * Envelope for update notices, with the same paging fields as ConsumptionMessageBean but items
     * that describe a video episode. Its DataListBean is a different class with the same simple
     * name, so code that uses several of these must qualify it, as in UpdateBean.DataListBean.
     */
    public static final  class UpdateBean {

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
            private String episodeId;
            private String episodeName;
            /**
             * episodeNo is the only numeric field in an update item, and an absent value reads 0.
             * The video and episode ids stay strings.
             */
            private int episodeNo;
            private String episodeUpdate;
            private String formatTime;
            private String title;
            private String videoCover;
            private String videoId;
            private String videoName;

            public String getCreateTime() {
                return createTime;
            }

            public String getEpisodeId() {
                return episodeId;
            }

            public String getEpisodeName() {
                return episodeName;
            }

            public int getEpisodeNo() {
                return episodeNo;
            }

            public String getEpisodeUpdate() {
                return episodeUpdate;
            }

            public String getFormatTime() {
                return formatTime;
            }

            public String getTitle() {
                return title;
            }

            public String getVideoCover() {
                return videoCover;
            }

            public String getVideoId() {
                return videoId;
            }

            public String getVideoName() {
                return videoName;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setEpisodeId(String episodeId) {
                this.episodeId = episodeId;
            }

            public void setEpisodeName(String episodeName) {
                this.episodeName = episodeName;
            }

            public void setEpisodeNo(int episodeNo) {
                this.episodeNo = episodeNo;
            }

            public void setEpisodeUpdate(String episodeUpdate) {
                this.episodeUpdate = episodeUpdate;
            }

            public void setFormatTime(String formatTime) {
                this.formatTime = formatTime;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setVideoCover(String videoCover) {
                this.videoCover = videoCover;
            }

            public void setVideoId(String videoId) {
                this.videoId = videoId;
            }

            public void setVideoName(String videoName) {
                this.videoName = videoName;
            }
        }
    }

    /**
     * Envelope for plain messages with the same completed, maxOffset and dataList fields; its
     * items carry id, msgNo, title and content.
     */
    public static final class Bean {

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

            private String content;
            private String createTime;
            private String formatTime;
            private String id;
            /**
             * id and msgNo are separate string fields, and nothing here relates one to the other.
             */
            private String msgNo;
            private String title;

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getFormatTime() {
                return formatTime;
            }

            public String getId() {
                return id;
            }

            public String getMsgNo() {
                return msgNo;
            }

            public String getTitle() {
                return title;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setFormatTime(String formatTime) {
                this.formatTime = formatTime;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setMsgNo(String msgNo) {
                this.msgNo = msgNo;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
