package com.velvitra.ellatia.http;

/**
 * Result of a request made through the base classes: onSuccess gets the reply's data, onFail the
 * message of a failed request. A caller that has nothing to do on failure overrides only onSuccess.
 */
public abstract class NetworkResult {
    public abstract void onSuccess(Object result);

    public void onFail(String message) {
    }
}
