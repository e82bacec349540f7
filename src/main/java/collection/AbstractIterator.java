/*
 * Base class for lazy iterators. hasNext pulls one element from computeNext and caches it in
 * nextValue, and next hands that element out and clears the cache.
 */
package collection;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class AbstractIterator implements Iterator {
    // 元素
    public Object nextValue;
    // 是否完成
    public boolean finished;

    @Override
    public boolean hasNext() {
        // A cached element answers at once without another computeNext call, so repeated hasNext
        // calls neither skip nor duplicate values.
        if (nextValue != null) {
            return true;
        }
        if (finished) {
            return false;
        }
        Object next = computeNext();
        // A null result ends iteration for good: subclasses cannot yield null elements, and
        // computeNext is not called again after it returns null.
        if (next == null) {
            finished = true;
            return false;
        } else {
            this.nextValue = next;
            return true;
        }
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException("No more lines");
        }
        Object result = nextValue;
        nextValue = null;
        return result;
    }

    /**
     * 下一个元素
     *
     * @return 下一个元素
     */
    public abstract Object computeNext();
}
