/*
 * Requests one novel chapter's detail, keyed by the book id and chapter id fixed at construction.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class NovelChapterDetailApi implements IRequestApi {
    private String bookId;
    private String chapterId;

    /**
     * Both ids are Strings, so swapped arguments still compile; the book id comes first.
     */
    public NovelChapterDetailApi(String bookId, String chapterId) {
        this.bookId = bookId;
        this.chapterId = chapterId;
    }

    //小说章节详情

    @NonNull
    @Override
    public String getApi() {
        return "/video/book/getChapterDetail";
    }

}
