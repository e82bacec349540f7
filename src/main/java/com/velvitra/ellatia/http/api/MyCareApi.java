/*
 * Pages through the user's followed list at "/user/care/my/list" using limit and offset, and reads
 * each page into DataBean: completed, maxOffset, total and a dataList of person entries. In each
 * entry isFollow starts at 1, and its setter turns null into 0.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public class MyCareApi implements IRequestApi {

    private int limit; //	数量
    private int offset; //	偏移

    public MyCareApi(int limit, int offset) {
        this.limit = limit;
        this.offset = offset;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/user/care/my/list";
    }

    public static final class DataBean {

        /**
         * A boxed Boolean, unlike the primitive used by the other list envelopes. An absent value
         * stays null, and unboxing it in a condition such as if (getCompleted()) throws
         * NullPointerException.
         */
        private Boolean completed;
        private int maxOffset;
        /**
         * total reads 0 when missing, so a 0 cannot tell an empty list from an omitted count.
         */
        private int total;
        private List<DataListBean> dataList;

        public Boolean getCompleted() {
            return completed;
        }

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public int getMaxOffset() {
            return maxOffset;
        }

        public int getTotal() {
            return total;
        }

        public void setCompleted(Boolean completed) {
            this.completed = completed;
        }

        public void setDataList(List<DataListBean> dataList) {
            this.dataList = dataList;
        }

        public void setMaxOffset(int maxOffset) {
            this.maxOffset = maxOffset;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public static class DataListBean {

            private String actorId;
            private String createTime;
            private String profile;
            private String headPic;
            /**
             * sex is a free string, not a code, and no set of values is enforced.
             */
            private String sex;
            private String name;
            private String id;
            /**
             * Starts at 1, so an entry that never receives a value reports followed, but
             * setIsFollow(null) stores 0. The two ways of missing the value therefore give
             * different results.
             */
            private int isFollow = 1;

            public String getCreateTime() {
                return createTime;
            }

            public String getId() {
                return id;
            }

            public int getIsFollow() {
                return isFollow;
            }

            public String getActorId() {
                return actorId;
            }

            public String getProfile() {
                return profile;
            }

            public String getHeadPic() {
                return headPic;
            }

            public String getSex() {
                return sex;
            }

            public String getName() {
                return name;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setActorId(String actorId) {
                this.actorId = actorId;
            }

            public void setProfile(String profile) {
                this.profile = profile;
            }

            public void setHeadPic(String headPic) {
                this.headPic = headPic;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setIsFollow(Integer isFollow) {
                // Unboxes behind a null guard: setIsFollow(5) stores 5 and setIsFollow(null)
                // stores 0. A plain int argument is autoboxed into this Integer parameter.
                this.isFollow = isFollow !=null?isFollow:0;
            }
        }
    }
}
