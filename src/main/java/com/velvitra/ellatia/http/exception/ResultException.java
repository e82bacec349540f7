/*
 * An HttpException that also keeps the HttpData returned by the request, so a handler that catches
 * it can inspect the response through getHttpData. The two constructors differ only in whether a
 * cause is chained.
 */
package com.velvitra.ellatia.http.exception;

import androidx.annotation.NonNull;

import com.hjq.http.exception.HttpException;
import com.velvitra.ellatia.http.model.HttpData;

/**
 *
 * 请求结果异常
 *
 */
public final class ResultException extends HttpException {

    /** 请求结果数据 */
    private final HttpData<?> mData;

    /**
     * The data is stored as passed and has no setter, so it stays fixed for the life of the
     * exception.
     */
    public ResultException(String message, HttpData<?> data) {
        super(message);
        mData = data;
    }

    public ResultException(String message, Throwable cause, HttpData<?> data) {
        super(message, cause);
        mData = data;
    }

    /**
     * 获取请求结果数据
     */
    @NonNull
    public HttpData<?> getHttpData() {
        return mData;
    }
}
