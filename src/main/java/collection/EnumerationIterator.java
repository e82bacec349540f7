/*
 * Adapts an Enumeration to both Iterator and Iterable. Because iterator() returns this same
 * object, it supports a single pass, and remove is rejected.
 */
package collection;

import java.io.Serializable;
import java.util.Enumeration;

public class EnumerationIterator implements IterableIterator, Serializable {
    public final Enumeration enumeration;

    public EnumerationIterator(Enumeration<Object> enumeration) {
        this.enumeration = enumeration;
    }

    @Override
    public boolean hasNext() {
        return enumeration.hasMoreElements();
    }

    @Override
    public Object next() {
        return enumeration.nextElement();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
