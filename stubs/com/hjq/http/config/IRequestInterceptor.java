// Stand-in for EasyHttp (com.hjq.http), which no registry serves: hooks around each request.
package com.hjq.http.config;

import androidx.annotation.NonNull;

import com.hjq.http.model.HttpHeaders;
import com.hjq.http.model.HttpParams;
import com.hjq.http.request.HttpRequest;

import okhttp3.Request;
import okhttp3.Response;

public interface IRequestInterceptor {

    /** Called with the request's fields and headers before the body is built; both may be changed. */
    default void interceptArguments(@NonNull HttpRequest<?> httpRequest, @NonNull HttpParams params,
                                    @NonNull HttpHeaders headers) {}

    /** Called with the built OkHttp request; what it returns is sent. */
    @NonNull
    default Request interceptRequest(@NonNull HttpRequest<?> httpRequest, @NonNull Request request) {
        return request;
    }

    /** Called with the reply before the handler reads it. */
    @NonNull
    default Response interceptResponse(@NonNull HttpRequest<?> httpRequest, @NonNull Response response) {
        return response;
    }
}
