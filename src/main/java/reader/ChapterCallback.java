package reader;

import com.velvitra.ellatia.http.api.NovelDetailApi;

/** Receives a chapter loaded from the server. */
public interface ChapterCallback {
    void onResult(NovelDetailApi.ChapterBean chapter);
}
