/*
 * Callback with two events that take no arguments, one for enabling and one for disabling.
 */
package app.callback2;

public interface ToggleCallback {
    void onEnable();

    void onDisable();
}
