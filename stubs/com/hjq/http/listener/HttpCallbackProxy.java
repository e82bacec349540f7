// Stand-in for EasyHttp (com.hjq.http), which no registry serves: a listener that hands each
// callback on to another listener (which may be null); its type argument is the reply's type.
package com.hjq.http.listener;

import okhttp3.Call;

@SuppressWarnings({"rawtypes", "unchecked"})
public class HttpCallbackProxy<T> implements OnHttpListener<T> {

    private final OnHttpListener mSourceListener;

    public HttpCallbackProxy(OnHttpListener listener) {
        mSourceListener = listener;
    }

    @Override
    public void onHttpStart(Call call) {
        if (mSourceListener != null) {
            mSourceListener.onHttpStart(call);
        }
    }

    @Override
    public void onHttpSuccess(T result, boolean cache) {
        onHttpSuccess(result);
    }

    @Override
    public void onHttpSuccess(T result) {
        if (mSourceListener != null) {
            mSourceListener.onHttpSuccess(result);
        }
    }

    @Override
    public void onHttpFail(Exception e) {
        if (mSourceListener != null) {
            mSourceListener.onHttpFail(e);
        }
    }

    @Override
    public void onHttpEnd(Call call) {
        if (mSourceListener != null) {
            mSourceListener.onHttpEnd(call);
        }
    }
}
