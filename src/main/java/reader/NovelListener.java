package reader;

import com.velvitra.ellatia.http.api.NovelDetailApi;

/** What the reader view asks of its screen while the user reads. */
public interface NovelListener {
    /** A chapter's text is needed; showLoading when the reader is waiting on it. */
    void onLoadChapter(String chapterId, boolean showLoading);

    /** A tap on the text. */
    void onToggleMenu();

    /** A locked chapter was reached. */
    void onChapterLocked(NovelDetailApi.ChapterBean chapter);

    /** The reading position (character offset) within the chapter. */
    void onReadProgress(NovelDetailApi.ChapterBean chapter, int position);

    /** The text scrolled. */
    void onHideMenu();

    /** The chapter at the top of the reader changed. */
    void onChapterChanged(NovelDetailApi.ChapterBean chapter, int index);
}
