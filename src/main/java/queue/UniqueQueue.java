/*
 * FIFO list that refuses an object equal to one it already holds. take returns the oldest item, or
 * null when empty, and the duplicate check scans the whole list.
 */
package queue;

import java.util.LinkedList;

public class UniqueQueue {
    public final LinkedList items = new LinkedList();

    public Object take() {
        return items.poll();
    }

    public void clear() {
        items.clear();
    }

    public final boolean contains(Object obj) {
        return items.contains(obj);
    }

    public boolean addIfAbsent(Object obj) {
        if (contains(obj)) return false;
        return items.add(obj);
    }
}
