/*
 * Fetches member-benefit entries from "/base/memberBenefitsInfo"; the request takes no parameters,
 * and each entry is read into Bean. Only iconUrl, id, name and sort have concrete types. The audit
 * and status fields are declared as Object, so their runtime type depends on how the response is
 * parsed, and callers must check it before casting.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import com.google.gson.annotations.SerializedName;

public class MemberShipApi implements IRequestApi {
    @NonNull
    @Override
    public String getApi() {
        return "/base/memberBenefitsInfo";
    }

    public  static final  class Bean {

        /**
         * The create, update, delete and remark columns are all typed Object. A caller that casts
         * them has to test the type with instanceof first, because no type is fixed here.
         */
        private Object createBy;
        private Object createByName;
        private Object createTime;
        private Object deleted;
        /**
         * iconUrl, id and name are plain strings with no format enforced; a missing key leaves
         * them null.
         */
        private String iconUrl;
        private String id;
        private String name;
        private Object remark;
        /**
         * sort is a primitive int, so an entry without it reads 0, exactly like an explicit 0.
         */
        private int sort;
        private Object status;
        private Object updateBy;
        private Object updateByName;
        private Object updateTime;

        public Object getCreateBy() {
            return createBy;
        }

        public Object getCreateByName() {
            return createByName;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public Object getDeleted() {
            return deleted;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public Object getRemark() {
            return remark;
        }

        public int getSort() {
            return sort;
        }

        public Object getStatus() {
            return status;
        }

        public Object getUpdateBy() {
            return updateBy;
        }

        public Object getUpdateByName() {
            return updateByName;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public void setCreateBy(Object createBy) {
            this.createBy = createBy;
        }

        public void setCreateByName(Object createByName) {
            this.createByName = createByName;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public void setDeleted(Object deleted) {
            this.deleted = deleted;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        public void setUpdateBy(Object updateBy) {
            this.updateBy = updateBy;
        }

        public void setUpdateByName(Object updateByName) {
            this.updateByName = updateByName;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * This field is filled from the JSON key written in its SerializedName annotation, not
         * from its Java name. Only a response key spelled exactly like that string fills it, and
         * renaming the field or its accessors does not change which key is read.
         */
        @SerializedName("cre 2023-12-14 15:33:55.713 21376-15622 EasyHttp MemberShipApi@19363b8      com.velvitra.ellatia                            I  ateTime")
        private Object _$Cre202312141533557132137615622EasyHttpMemberShipApi19363b8ComMaiyawxPlayletIAteTime318;

        public Object get_$Cre202312141533557132137615622EasyHttpMemberShipApi19363b8ComMaiyawxPlayletIAteTime318() {
            return _$Cre202312141533557132137615622EasyHttpMemberShipApi19363b8ComMaiyawxPlayletIAteTime318;
        }

        /**
         * Its parameter is named logNote, and it writes the same field that the annotated key
         * fills during parsing.
         */
        public void set_$Cre202312141533557132137615622EasyHttpMemberShipApi19363b8ComMaiyawxPlayletIAteTime318(Object logNote) {
            _$Cre202312141533557132137615622EasyHttpMemberShipApi19363b8ComMaiyawxPlayletIAteTime318 = logNote;
        }
    }
}
