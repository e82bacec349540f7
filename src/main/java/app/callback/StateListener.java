/*
 * Callback receiving the isTop and hasNoActivity flags through onStateChanged.
 */
package app.callback;

public interface StateListener {
    void onStateChanged(boolean isTop, boolean hasNoActivity);
}
