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

    /**
     * The String named callback is only the second request argument; callback2 is the one that
     * receives the result.
     */
    public void searchOnTime(String keyword, String callback, String sort, Callback callback2) {
        createPostRequest(new OnTimeSearchApi(keyword, callback, sort))
                .request(new HttpResultProxy<HttpData<OnTimeSearchApi.Bean>, OnTimeSearchApi.Bean>(callback2) {
                });
    }

    public void searchTheaters(int pageNum, String pageSize, String keyword, Callback callback) {
        // The first argument is always null and the third is always 20; the String named pageSize
        // goes in fourth place, before keyword.
        createPostRequest(new SearchApi(null, pageNum, 20, pageSize, keyword))
                .request(new HttpResultProxy<HttpData<SearchApi.Bean>, SearchApi.Bean>(callback) {
                });
    }

    public void fetchSuspectLike(Callback callback) {
        // This response is parsed as SearchApi.Bean, the same type as searchTheaters, so both
        // results can be read by the same code.
        createPostRequest(new SuspectLike())
                .request(new HttpResultProxy<HttpData<SearchApi.Bean>, SearchApi.Bean>(callback) {
                });
    }

    public void fetchSearchRecommend(int pageSize, Callback callback) {
        // The response is parsed as a list, unlike the search calls, which return a single Bean.
        createPostRequest(new SearchRecommendApi(pageSize))
                .request(new HttpResultProxy<HttpData<List<SearchRecommendApi.Bean>>, List<SearchRecommendApi.Bean>>(callback) {
                });
    }

    public void fetchShadedWords(Callback callback) {
        createPostRequest(new ShadedWordApi())
                .request(new HttpResultProxy<HttpData<List<ShadedWordApi.Bean>>, List<ShadedWordApi.Bean>>(callback) {
                });
    }
}
