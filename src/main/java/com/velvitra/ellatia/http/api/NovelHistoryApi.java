/*
 * Requests a page of the user's novel reading history, with limit and offset fixed at
 * construction. It models the reply as a Bean of paging figures over a list of NovelInfoBean
 * entries.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;

public class NovelHistoryApi implements IRequestApi {
    private int limit;
    private int offset;

    public NovelHistoryApi(int limit, int offset) {
        this.limit = limit;
        this.offset = offset;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/user/book/history";
    }


    public static final class Bean {
        public int total;
        public int maxOffset;
        /**
         * This is a primitive boolean, so it reads false both when the reply says false and when
         * it omits the key.
         */
        public boolean completed;
        public int maxScore;
        public ArrayList<NovelInfoBean> dataList;
    }

    public static final class NovelInfoBean {
        public String timeFormat;
        public String id;
        public String bookId;
        public String bookCover;
        public String bookName;
        public String bookIntro;
        public String bookChapterId;
        public String bookChapterName;
        public String createTime;
        public String updateTime;
        /**
         * An int, so it reads 0 when unset.
         */
        public int position;
        public String videoParam;

    }
}
