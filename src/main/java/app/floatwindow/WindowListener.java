/*
 * Floating-window callback: onConfirm is required, onDismiss optional and empty by default.
 */
package app.floatwindow;

public interface WindowListener {

    void onConfirm();

    default void onDismiss() {
    }


}
