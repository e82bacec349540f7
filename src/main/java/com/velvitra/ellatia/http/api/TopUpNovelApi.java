/*
 * Describes a request to a fixed endpoint path that carries a book id and a chapter id, both set
 * through the constructor. Bean wraps the template object from the reply.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * 小说充值面板接口
 */
public class TopUpNovelApi implements IRequestApi {
    private String bookId;
    private String chapterId;

    @NonNull
    @Override
    public String getApi() {
        return "/video/book/getRechargeTemplate";
    }

    public TopUpNovelApi(String bookId,String chapterId){
        this.bookId = bookId;
        this.chapterId = chapterId;
    }

    /**
     * Holds the parsed reply; its one field is public and has no accessor.
     */
    public static final class Bean {
        public PaymentNovelBean bookRechargeTemplate;
    }
}
