package com.velvitra.ellatia.http;

import com.hjq.http.listener.OnHttpListener;
import com.velvitra.ellatia.http.exception.ResultException;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.http.response.Callback;

/**
 * Hands a reply on to a repository callback: code 200 gives onSuccess with the reply's data (which
 * may be null), any other code gives onFailure with the server's code and message, and no reply
 * or a transport error gives onFailure(-1, message). A null callback is told nothing.
 *
 * @param <R> the reply type, HttpData of T
 * @param <T> the data the callback receives
 */
public class HttpResultProxy<R extends HttpData<T>, T> implements OnHttpListener<R> {

    public final Callback<T> callback;

    public HttpResultProxy(Callback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onHttpSuccess(R result) {
        if (callback == null) return;
        if (result == null) {
            callback.onFailure(-1, null);
        } else if (result.getCode() == 200) {
            callback.onSuccess(result.getData());
        } else {
            callback.onFailure(result.getCode(), result.getMessage());
        }
    }

    @Override
    public void onHttpFail(Exception e) {
        if (callback == null) return;
        if (e instanceof ResultException) {
            HttpData<?> data = ((ResultException) e).getHttpData();
            callback.onFailure(data.getCode(), data.getMessage());
        } else {
            callback.onFailure(-1, e.getMessage());
        }
    }
}
