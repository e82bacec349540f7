/*
 * Keeps one static, shared list of pending events and passes each one to EventDispatcher.
 * dispatchPending never removes entries, so each call sends every entry again.
 */
package ad.dispatch;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import base.AdBaseHandler;
import event.EventDispatcher;

public class AdEventQueue extends AdBaseHandler {
    public static final List<Object> pending = new CopyOnWriteArrayList<>();

    public static void dispatchPending() {
        // This iterator reads a fixed copy of the list, so adds made during dispatch wait for the
        // next call and never throw.
        Iterator<Object> iterator = pending.iterator();
        // every pending entry in the snapshot is handed over
        while (iterator.hasNext()) {
            EventDispatcher.dispatch(iterator.next());
        }
    }
}
