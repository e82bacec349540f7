/*
 * Lets an iterator be used in a for-each loop; iterator() returns itself, so every loop shares one
 * position.
 */
package collection;

import java.util.Iterator;

public interface IterableIterator extends Iterable, Iterator {
    @Override
    default public Iterator iterator() {
        return this;
    }
}
