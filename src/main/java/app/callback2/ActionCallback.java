/*
 * Callback with three events that take no arguments: action, retry and dismiss.
 */
package app.callback2;

public interface ActionCallback {
    void onAction();

    void onRetry();

    void onDismiss();
}
