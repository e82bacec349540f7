/*
 * Receives an ArrayList result, or a cancel signal that carries no data.
 */
package app.callback2;

import java.util.ArrayList;

public interface ListCancelCallback {
    void onList(ArrayList data);

    void onCancel();
}
