/*
 * Requests a novel's detail by book id and models the reply with public-field holders:
 * NovelDetailBean holds the book's metadata and its chapters, and each chapter is a ChapterBean.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;

public class NovelDetailApi implements IRequestApi {
    private String bookId;

    public NovelDetailApi(String bookId) {
        this.bookId = bookId;
    }

    //小说详情

    @NonNull
    @Override
    public String getApi() {
        return "/video/book/getBookDetail";
    }


    public static final class NovelDetailBean {
        public String id;
        public String name;
        public String author;
        public String cover;
        public String tag;
        public String intro;
        public int isVip;
        public int chapterSum;
        public int chargeChapter;
        /**
         * This ArrayList stays null when the reply omits it; currentChapter below is a separate
         * ChapterBean stored apart from this list.
         */
        public ArrayList<ChapterBean> chapterList;
        public int chapterGold;
        public ChapterBean currentChapter;
    }

    public static final class ChapterBean {
        /**
         * These flags are ints, not booleans, so test them by value.
         */
        public int isLock;
        public int isCharge;
        public int no;
        public int position;
        public String id;
        public int isCurrent;
        public String name;
        public String intro;
        public String bookId;
        public String fileContent;
        public String filePath;

    }
}
