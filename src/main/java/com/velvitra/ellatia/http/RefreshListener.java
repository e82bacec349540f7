package com.velvitra.ellatia.http;

/**
 * Tells a paged list screen that a refresh or a load-more of its view model has ended.
 */
public interface RefreshListener {

    void onRefreshFinish();

    /** hasMoreData is passed on as each view model reports it. */
    void onLoadMoreFinish(boolean hasMoreData);

    void onError(boolean isRefresh);
}
