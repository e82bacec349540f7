// Stand-in for EasyHttp (com.hjq.http), which no registry serves: a request's callbacks, all on
// the main thread, in the order start, success or fail, end.
package com.hjq.http.listener;

import okhttp3.Call;

public interface OnHttpListener<T> {

    default void onHttpStart(Call call) {}

    /** cache is true when the result came from a cache (this stand-in keeps none). */
    default void onHttpSuccess(T result, boolean cache) {
        onHttpSuccess(result);
    }

    void onHttpSuccess(T result);

    void onHttpFail(Exception e);

    default void onHttpEnd(Call call) {}
}
