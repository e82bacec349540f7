/*
 * Iterates over any Java array, primitive arrays included, through java.lang.reflect.Array,
 * covering the half-open range from start up to end; remove is rejected.
 */
package collection;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.Iterator;
import java.util.NoSuchElementException;

public class ArrayIterator implements IterableIterator, Iterator, Serializable {
    public final Object array;
    // 开始下标
    public int start;
    // 结束下标
    public int end;
    // 当前下标
    public int index;

    public ArrayIterator(Object[] array) {
        this((Object) array);
    }

    public ArrayIterator(Object array) {
        this(array, 0);
    }

    public ArrayIterator(Object array, int start) {
        this(array, start, -1);
    }

    public ArrayIterator(Object array, int start, int end) {
        // Bounds outside the valid range are ignored rather than rejected. end is used only if it
        // is above 0 and below the length, and start only if it lies in [0, end). For a length-5
        // array, start 2 with end 10 gives indexes 2, 3 and 4, start 7 falls back to 0, and end 0
        // means the whole array. A non-array argument makes getLength throw
        // IllegalArgumentException.
        this.end = Array.getLength(array);
        if (end > 0 && end < this.end) {
            this.end = end;
        }
        if (start >= 0 && start < this.end) {
            this.start = start;
        }
        this.array = array;
        this.index = this.start;
    }

    @Override
    public boolean hasNext() {
        return index < end;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Array.get boxes primitive elements, so an int[] yields Integer values.
        return Array.get(array, index++);
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("remove() method is not supported");
    }
}
