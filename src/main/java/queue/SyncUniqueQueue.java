/*
 * Wraps take, clear and addIfAbsent of UniqueQueue in one shared lock, so the check-then-add in
 * addIfAbsent acts as one step across threads.
 */
package queue;

public class SyncUniqueQueue extends UniqueQueue {

    public final Object lock = new Object();

    @Override
    public Object take() {
        synchronized (lock) {
           return super.take();
        }
    }

    @Override
    public void clear() {
        synchronized (lock) {
            super.clear();
        }
    }

    @Override
    public boolean addIfAbsent(Object obj) {
        synchronized (lock) {
            return super.addIfAbsent(obj);
        }
    }
}
