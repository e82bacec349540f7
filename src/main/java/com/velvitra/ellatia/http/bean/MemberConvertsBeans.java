/*
 * Holds a member item exchange list and its limits: a count limit, a threshold string, and
 * MemberConvertsBean items that each carry days, an image, a point cost and a name.
 */
package com.velvitra.ellatia.http.bean;

import java.util.List;

public class MemberConvertsBeans {

    /** 兑换限制-数量 */
    private int limitCount;

    /** 兑换限制-门槛 */
    private String limitRequire;

    /** 会员道具列表 */
    private List<MemberConvertsBean> memberConverts;

    public int getLimitCount() {
        return limitCount;
    }

    public String getLimitRequire() {
        return limitRequire;
    }

    /**
     * memberConverts has no initializer, so this returns null until it is set.
     */
    public List<MemberConvertsBean> getMemberConverts() {
        return memberConverts;
    }

    public void setLimitCount(int limitCount) {
        this.limitCount = limitCount;
    }

    public void setLimitRequire(String limitRequire) {
        this.limitRequire = limitRequire;
    }

    public void setMemberConverts(List<MemberConvertsBean> memberConverts) {
        this.memberConverts = memberConverts;
    }

    /**
     * Static nested class, so items can be created without an outer instance, unlike the inner
     * classes in ChargeJson and LabelBean.
     */
    public static class MemberConvertsBean {
        /** 兑换天数 */
        private int day;

        /** 兑换图片 */
        private String image;

        /** 需要的R点 */
        private int mpoint;

        /** 兑换商品名称 */
        private String name;

        public int getDay() {
            return day;
        }

        public String getImage() {
            return image;
        }

        /**
         * Points needed for one exchange; as an int it reads 0 when the value is missing.
         */
        public int getMpoint() {
            return mpoint;
        }

        public String getName() {
            return name;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setMpoint(int mpoint) {
            this.mpoint = mpoint;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
