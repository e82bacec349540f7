/*
 * Header contract reused as a footer, adding setNoMoreData to toggle a no-more-data state.
 */
package app.refresh;

public interface RefreshFooter extends RefreshHeader {
    boolean setNoMoreData(boolean noMoreData);
}
