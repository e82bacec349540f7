/*
 * Issues five POST requests through BaseRepository.createPostRequest: live search, paged theater
 * search, a suspect-like list, paged recommendations and shaded words. Each method wraps the
 * caller's Callback in an HttpResultProxy subclass typed to its payload, and returns nothing, so
 * results reach the caller only through that callback.
 */
package com.velvitra.ellatia.ui.search.model;

import com.velvitra.ellatia.http.HttpResultProxy;
import com.velvitra.ellatia.http.api.OnTimeSearchApi;
import com.velvitra.ellatia.http.api.SearchApi;
import com.velvitra.ellatia.http.api.SearchRecommendApi;
import com.velvitra.ellatia.http.api.ShadedWordApi;
import com.velvitra.ellatia.http.api.SuspectLike;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.mvvm.base.BaseRepository;

import java.util.List;

public class SearchModel extends BaseRepository {

    public void searchOnTime(String keyword, String videoId, String themeId, Callback callback) {
        // keyword, videoId and themeId go into OnTimeSearchApi in the same order; SearchAdapter
        // binds its RecordsBean and ActorBean types as live-search rows.
        createPostRequest(new OnTimeSearchApi(keyword, videoId, themeId))
                .request(new HttpResultProxy<HttpData<OnTimeSearchApi.Bean>, OnTimeSearchApi.Bean>(callback) {
                });
    }

    /**
     * Only pageNum, keyword and videoId vary per call.
     */
    public void searchTheaters(int pageNum, String keyword, String videoId, Callback callback) {
        // The first argument is always null and the third is always 20.
        createPostRequest(new SearchApi(null, pageNum, 20, keyword, videoId))
                .request(new HttpResultProxy<HttpData<SearchApi.Bean>, SearchApi.Bean>(callback) {
                });
    }

    public void fetchSuspectLike(Callback callback) {
        // Parses the response as SearchApi.Bean, the same payload type as searchTheaters.
        createPostRequest(new SuspectLike())
                .request(new HttpResultProxy<HttpData<SearchApi.Bean>, SearchApi.Bean>(callback) {
                });
    }

    public void fetchSearchRecommend(int pageSize, Callback callback) {
        // pageSize is the only request parameter, and the payload is a List of
        // SearchRecommendApi.Bean.
        createPostRequest(new SearchRecommendApi(pageSize))
                .request(new HttpResultProxy<HttpData<List<SearchRecommendApi.Bean>>, List<SearchRecommendApi.Bean>>(callback) {
                });
    }

    public void fetchShadedWords(Callback callback) {
        // Takes no request parameters; the payload is a List of ShadedWordApi.Bean.
        createPostRequest(new ShadedWordApi())
                .request(new HttpResultProxy<HttpData<List<ShadedWordApi.Bean>>, List<ShadedWordApi.Bean>>(callback) {
                });
    }
}
