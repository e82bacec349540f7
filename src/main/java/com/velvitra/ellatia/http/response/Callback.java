/*
 * Generic result listener: onSuccess must be implemented, while onFailure does nothing by default,
 * so implementers can ignore failures.
 */
package com.velvitra.ellatia.http.response;

public interface Callback<T> {

    void onSuccess(T data);

    default void onFailure(int code, String msg) {}
}
