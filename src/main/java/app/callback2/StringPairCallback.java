/*
 * Callback with a single method that receives a key and a value as strings.
 */
package app.callback2;

public interface StringPairCallback {
    void onPair(String key, String value);
}
