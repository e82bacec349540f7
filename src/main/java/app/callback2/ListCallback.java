/*
 * Receives a list result through one method that uses the raw List type.
 */
package app.callback2;

import java.util.List;

public interface ListCallback {
    void onList(List list);
}
