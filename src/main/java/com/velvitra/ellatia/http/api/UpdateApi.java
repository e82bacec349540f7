/*
 * Describes a request with no parameters for the newest version record, whose reply maps onto
 * Bean. Bean is a plain holder of private fields with one getter and one setter each. It does no
 * checking or conversion of its own.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.List;

/**
 * 版本接口
 */
public class UpdateApi implements IRequestApi {

    @NonNull
    @Override
    public String getApi() {
        return "/base/appConfig/newestVersion";
    }

    public final static class Bean {
        /**
         * Null until set, so code that iterates it must handle null.
         */
        private List<String> apkMarkets;
        /**
         * createTime, updateTime and url are typed Object, so their runtime type depends on how
         * the reply is parsed, and callers must check that type before casting.
         */
        private Object createTime;
        private String id;
        /**
         * A primitive int, so an unset value reads as 0 rather than as absent; the same holds for
         * popupFrequency and updateType.
         */
        private int os;
        /** 弹窗频率 */
        private int popupFrequency;
        private String updateText;
        private Object updateTime;
        /**
         * 更新类型
         */
        private int updateType;
        private Object url;
        /**
         * Kept as text, so the caller must do any comparison with the installed version.
         */
        private String version;

        public List<String> getApkMarkets() {
            return apkMarkets;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public String getId() {
            return id;
        }

        public int getOs() {
            return os;
        }

        public int getPopupFrequency() {
            return popupFrequency;
        }

        public String getUpdateText() {
            return updateText;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public int getUpdateType() {
            return updateType;
        }

        public Object getUrl() {
            return url;
        }

        public String getVersion() {
            return version;
        }

        public void setApkMarkets(List<String> apkMarkets) {
            this.apkMarkets = apkMarkets;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOs(int os) {
            this.os = os;
        }

        public void setPopupFrequency(int popupFrequency) {
            this.popupFrequency = popupFrequency;
        }

        public void setUpdateText(String updateText) {
            this.updateText = updateText;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public void setUpdateType(int updateType) {
            this.updateType = updateType;
        }

        public void setUrl(Object url) {
            this.url = url;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }

}
