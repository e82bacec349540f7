/*
 * Implements the HTTP library's request handler. requestSuccess checks the HTTP status, then
 * returns the raw Response, the body text or the Gson-parsed object, depending on the requested
 * type. requestFail hands back every failure as an HttpException.
 */
package com.velvitra.ellatia.http.model;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.hjq.http.config.IRequestHandler;
import com.hjq.http.exception.HttpException;
import com.hjq.http.request.HttpRequest;
import com.velvitra.ellatia.http.exception.TokenException;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 请求处理类: turns each reply into the type the request's listener asks for. The body is the
 * JSON envelope {@link HttpData}; a reply with any code is handed on (the listeners read the code),
 * except code 401 (no valid token), which fails with a {@link TokenException}.
 */
public final class RequestHandler implements IRequestHandler {

    private final Application mApplication;
    private final Context mContext;
    /**
     * One Gson instance is kept and reused for every reply.
     */
    private final Gson mGson = new Gson();

    public RequestHandler(Application application) {
        // The application doubles as the context.
        this(application, application);
    }

    public RequestHandler(Application application, Context context) {
        mApplication = application;
        mContext = context;
    }

    @Override
    public Object requestSuccess(@NonNull HttpRequest<?> httpRequest, @NonNull Response response, @NonNull Type type) throws Exception {
        // A non-2xx status fails before the body is read, putting the status code and message in
        // the text.
        if (!response.isSuccessful()) {
            throw new HttpException("服务器响应异常：" + response.code() + " " + response.message());
        }
        // Checked before the body is read, because an OkHttp body can be read only once and the
        // caller reads it next.
        if (Response.class.equals(type)) {
            return response;
        }
        ResponseBody body = response.body();
        String text;
        try {
            // A missing body becomes "", which Gson.fromJson turns into null, so the call returns
            // null instead of failing.
            text = body == null ? "" : body.string();
        } catch (IOException e) {
            throw new HttpException("数据读取异常", e);
        }
        if (String.class.equals(type)) {
            return text;
        }
        Object result;
        try {
            result = mGson.fromJson(text, type);
        } catch (JsonParseException e) {
            throw new HttpException("数据解析异常", e);
        }
        // For example, {"code":401,"message":"..."} parsed as HttpData throws a TokenException
        // with that message, while code 500 is returned as ordinary data.
        if (result instanceof HttpData && ((HttpData<?>) result).getCode() == 401) {
            throw new TokenException(((HttpData<?>) result).getMessage());
        }
        return result;
    }

    @NonNull
    @Override
    public Exception requestFail(@NonNull HttpRequest<?> httpRequest, @NonNull Exception e) {
        if (e instanceof HttpException) {
            return e;
        }
        // A null message falls back to a fixed text, and the original error stays attached as the
        // cause.
        return new HttpException(e.getMessage() == null ? "网络请求失败" : e.getMessage(), e);
    }
}
