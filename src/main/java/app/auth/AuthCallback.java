/*
 * Receives completion, error and dismissal events; onInfo defaults to a no-op, so implementers may
 * leave it out.
 */
package app.auth;

public interface AuthCallback {
    void onComplete(boolean unlockAll, String method, String msg);

    void onError(String msg);

    void onDismiss();

    default void onInfo(String info) {
    }
}
