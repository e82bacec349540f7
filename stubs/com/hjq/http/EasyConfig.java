// Stand-in for EasyHttp (com.hjq.http), which no registry serves: the one global setting of all
// requests (OkHttp client, server, handler, interceptor, retries, common headers).
package com.hjq.http;

import com.hjq.http.config.IRequestHandler;
import com.hjq.http.config.IRequestInterceptor;
import com.hjq.http.config.IRequestServer;

import java.util.HashMap;

import okhttp3.OkHttpClient;

public final class EasyConfig {

    private static volatile EasyConfig sConfig;

    private final OkHttpClient mClient;
    private IRequestServer mServer;
    private IRequestHandler mHandler;
    private IRequestInterceptor mInterceptor;
    private int mRetryCount;
    private long mRetryTime = 2000;
    private final HashMap<String, String> mHeaders = new HashMap<>();

    private EasyConfig(OkHttpClient client) {
        mClient = client;
    }

    public static EasyConfig with(OkHttpClient client) {
        return new EasyConfig(client);
    }

    public static EasyConfig getInstance() {
        if (sConfig == null) {
            throw new IllegalStateException("EasyConfig.with(...).into() has not run");
        }
        return sConfig;
    }

    /** Makes this the setting that requests use from now on. */
    public void into() {
        // Unlike EasyHttp, whose into() also rejects a null OkHttp client and a host that is not a
        // valid URL, this stub checks only the server and the handler, so a null client gets
        // through here.
        if (mServer == null) {
            throw new IllegalArgumentException("The server is not set");
        }
        if (mHandler == null) {
            throw new IllegalArgumentException("The handler is not set");
        }
        sConfig = this;
    }

    public EasyConfig setServer(IRequestServer server) {
        mServer = server;
        return this;
    }

    public EasyConfig setHandler(IRequestHandler handler) {
        mHandler = handler;
        return this;
    }

    public EasyConfig setInterceptor(IRequestInterceptor interceptor) {
        mInterceptor = interceptor;
        return this;
    }

    /** How many times a request that failed on the network is sent again. */
    public EasyConfig setRetryCount(int count) {
        if (count < 0) {
            throw new IllegalArgumentException("The retry count must be 0 or more");
        }
        mRetryCount = count;
        return this;
    }

    /** Milliseconds to wait before a retry. */
    public EasyConfig setRetryTime(long time) {
        if (time < 0) {
            throw new IllegalArgumentException("The retry time must be 0 or more");
        }
        mRetryTime = time;
        return this;
    }

    public EasyConfig addHeader(String key, String value) {
        if (key != null && value != null) {
            mHeaders.put(key, value);
        }
        return this;
    }

    public EasyConfig removeHeader(String key) {
        if (key != null) {
            mHeaders.remove(key);
        }
        return this;
    }

    public HashMap<String, String> getHeaders() {
        return mHeaders;
    }

    public OkHttpClient getClient() {
        return mClient;
    }

    public IRequestServer getServer() {
        return mServer;
    }

    public IRequestHandler getHandler() {
        return mHandler;
    }

    public IRequestInterceptor getInterceptor() {
        return mInterceptor;
    }

    public int getRetryCount() {
        return mRetryCount;
    }

    public long getRetryTime() {
        return mRetryTime;
    }
}
