/*
 * Pages through a hot actor list. The constructor fixes pageNum and pageSize, and DataBean maps
 * one page of the reply: paging totals plus records that reuse ActorInfoApi.Bean.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;
import java.util.List;

public class HotActorApi implements IRequestApi {

    public HotActorApi(int pageNum,int pageSize){
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    private int pageNum;
    private int pageSize;

    @NonNull
    @Override
    public String getApi() {
        return "/video/actor/queryHotActorList";
    }


    public static final class DataBean {
        public boolean completed;
        public int current;

        public int maxOffset;
        public int pages;
        public int total;
        /**
         * Starts as an empty list, so a DataBean built by its constructor can be iterated without
         * a null check.
         */
        public List<ActorInfoApi.Bean> records = new ArrayList<>();
    }


}
