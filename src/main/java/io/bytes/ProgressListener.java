/*
 * Callback that receives the total size and the amount processed so far.
 */
package io.bytes;

/**
 * Progress listener.
 */
public interface ProgressListener {

    void onProgress(final long total, final long progressSize);
}
