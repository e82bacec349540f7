/*
 * Single-method callback that reports whether an operation succeeded.
 */
package app.floatwindow;

public interface BooleanCallback {
    void onResult(boolean success);
}
