/*
 * Syncs a novel's read point by sending the book id, chapter id and int position given to the
 * constructor.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class NovelHistorySyncApi implements IRequestApi {
    private String bookId;
    private String chapterId;
    private int position;

    public NovelHistorySyncApi(String bookId, String chapterId, int position) {
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.position = position;
    }

    //小说点击同步

    @NonNull
    @Override
    public String getApi() {
        return "/user/book/sync_play_history";
    }

    /**
     * Empty, so this code reads nothing from the reply's data.
     */
    public static final class Bean {}
}
