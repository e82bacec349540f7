/*
 * Reports play counts for ellatia items to the path below, sent as a form body. Its one parameter
 * is the list given to the constructor, in which each PlayNumBean pairs an id with a long count
 * that incrementPlayCount or setNum adjust.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

import java.io.Serializable;
import java.util.List;

public class EllatiaReoprtApi implements IRequestApi, IRequestType {

    private List<PlayNumBean> itemList;

    public EllatiaReoprtApi(List<PlayNumBean> itemList) {
        this.itemList = itemList;
    }
    //短剧播放量上报

    @NonNull
    @Override
    public String getApi() {
        return "/video/ellatia/play/reoprt";
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        // FORM makes the library encode the parameters as a form body rather than as JSON.
        return BodyType.FORM;
    }

    /**
     * One counter per ellatia. Serializable lets it go through Java serialization, so every field
     * must stay serializable.
     */
    public static class PlayNumBean implements Serializable {
        private String ellatiaId;
        private long num;

        public PlayNumBean(String ellatiaId, long num) {
            this.ellatiaId = ellatiaId;
            this.num = num;
        }

        public long getNum() {
            return num;
        }

        public String getEllatiaId() {
            return ellatiaId;
        }

        /**
         * Adds one to the counter in place, so a counter at 4 becomes 5.
         */
        public void incrementPlayCount() {
            num += 1;
        }

        public void setNum(long num) {
            this.num = num;
        }

        public void setEllatiaId(String ellatiaId) {
            this.ellatiaId = ellatiaId;
        }
    }
}
