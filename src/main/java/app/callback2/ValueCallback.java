/*
 * Consumer with a single method that receives one value of any object type.
 */
package app.callback2;

public interface ValueCallback {
    void accept(Object value);
}
