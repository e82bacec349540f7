package com.velvitra.ellatia.http;

/** Tells whether something worked (or which way a choice went). */
public interface CallbackResult {
    void onResult(boolean result);
}
