/*
 * Claims a share-activity award at the path below; the request has no parameters of its own, and
 * the Bean models the reply. The Bean carries the award text and membership fields, all mutable
 * through plain accessors.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class MyShareAwardApi implements IRequestApi {
    //分享活动领取奖励
    @NonNull
    @Override
    public String getApi() {
        return "/user/share_activity_award";
    }


    public static final class Bean{
        private String channelInfo;
        private String createTime;
        private String info;
        /**
         * This is an Integer wrapper, so it is null when the reply leaves it out; unbox it only
         * after a null check.
         */
        private Integer memberDay;
        /**
         * The validity time stays a String, and this class does not parse it.
         */
        private String memberValidTime;

        public String getChannelInfo() {
            return channelInfo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getInfo() {
            return info;
        }

        public Integer getMemberDay() {
            return memberDay;
        }

        public String getMemberValidTime() {
            return memberValidTime;
        }

        public void setChannelInfo(String channelInfo) {
            this.channelInfo = channelInfo;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public void setMemberDay(Integer memberDay) {
            this.memberDay = memberDay;
        }

        public void setMemberValidTime(String memberValidTime) {
            this.memberValidTime = memberValidTime;
        }
    }
}
