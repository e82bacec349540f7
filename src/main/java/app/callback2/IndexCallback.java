/*
 * Receives a single index, or an index together with a total.
 */
package app.callback2;

public interface IndexCallback {
    void onIndex(int index);

    void onRange(int index, int total);
}
