/*
 * Callback with a single method that takes no arguments and is fired as a trigger.
 */
package app.callback2;

public interface TriggerCallback {
    void onTrigger();
}
