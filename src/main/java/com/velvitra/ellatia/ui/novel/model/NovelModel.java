/*
 * Sends the novel reader's POST requests. Each method builds an API object, turns it into a
 * request with BaseRepository's createPostRequest, and passes the caller's Callback through an
 * HttpResultProxy typed with the HttpData envelope and the inner bean. Only the top-up request
 * carries a tag.
 */
package com.velvitra.ellatia.ui.novel.model;

import com.hjq.http.request.PostRequest;
import com.velvitra.ellatia.http.HttpResultProxy;
import com.velvitra.ellatia.http.api.NovelChapterDetailApi;
import com.velvitra.ellatia.http.api.NovelDetailApi;
import com.velvitra.ellatia.http.api.NovelHistorySyncApi;
import com.velvitra.ellatia.http.api.TopUpNovelApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.mvvm.base.BaseRepository;

public class NovelModel extends BaseRepository {

    // 充值请求的tag
    public String topUpTag = "novel_top_up";

    /**
     * NovelMainVM passes its bookId as page.
     */
    public void getNovelDetail(String page, Callback callback) {
        PostRequest postRequest = createPostRequest(new NovelDetailApi(page));
        postRequest.request(new HttpResultProxy<HttpData<NovelDetailApi.NovelDetailBean>, NovelDetailApi.NovelDetailBean>(callback) {

        });
    }


    public void getChapterDetail(String bookId, String chapterId, Callback callback) {
        PostRequest postRequest = createPostRequest(new NovelChapterDetailApi(bookId, chapterId));
        postRequest.request(new HttpResultProxy<HttpData<NovelDetailApi.ChapterBean>, NovelDetailApi.ChapterBean>(callback) {

        });
    }

    public void syncHistory(String bookId, String chapterId, int currentTime, Callback callback) {
        PostRequest postRequest = createPostRequest(new NovelHistorySyncApi(bookId, chapterId, currentTime));
        postRequest.request(new HttpResultProxy<HttpData<NovelHistorySyncApi.Bean>, NovelHistorySyncApi.Bean>(callback) {

        });
    }

    public void topUpNovel(String bookId, String chapterId, Callback callback) {
        PostRequest postRequest = createPostRequest(new TopUpNovelApi(bookId, chapterId));
        // Tagging only this request lets tag-based operations in the HTTP library single it out.
        postRequest.tag(topUpTag).request(new HttpResultProxy<HttpData<TopUpNovelApi.Bean>, TopUpNovelApi.Bean>(callback) {

        });
    }

}
