package com.velvitra.ellatia.http;

/**
 * Tells a paged list screen that a refresh or a load-more of its view model has ended.
 */
public interface RefreshListener {

    void onRefreshFinish();

    /** noMoreData is true when no page remains. */
    void onLoadMoreFinish(boolean noMoreData);

    void onError(boolean isLoadMore);
}
