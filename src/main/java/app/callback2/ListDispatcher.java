/*
 * Holds one dispatch method that takes an ArrayList and a boolean flag.
 */
package app.callback2;

import java.util.ArrayList;

public class ListDispatcher {
    public void dispatch(ArrayList data, boolean z) {
    }
}
