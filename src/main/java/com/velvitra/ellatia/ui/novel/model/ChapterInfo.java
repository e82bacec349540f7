/*
 * Holds a chapter's unlock flag, ids and index; the constructor takes chapterId before index and
 * bookId last.
 */
package com.velvitra.ellatia.ui.novel.model;

public class ChapterInfo {
    public boolean unlocked;
    public String bookId;
    public String chapterId;
    public int index;

    public ChapterInfo(boolean unlocked, String chapterId, int index, String bookId) {
        this.unlocked = unlocked;
        this.chapterId = chapterId;
        this.bookId = bookId;
        this.index = index;
    }
}
