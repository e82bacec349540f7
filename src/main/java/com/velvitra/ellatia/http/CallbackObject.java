package com.velvitra.ellatia.http;

/** Tells whether something worked, with what it gave. */
public interface CallbackObject<T> {
    void onResult(boolean success, T result);
}
