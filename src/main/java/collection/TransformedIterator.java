/*
 * Iterator view that applies function to each element of another iterator as next is called.
 */
package collection;

import java.util.Iterator;
import java.util.function.Function;
import cn.hutool.core.lang.Assert;


public class TransformedIterator implements Iterator {
    public final Iterator iterator;
    public final Function function;

    public TransformedIterator(Iterator iterator, Function function) {
        this.iterator = Assert.notNull(iterator);
        this.function = Assert.notNull(function);
    }

    @Override
    public final boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public final Object next() {
        return function.apply(iterator.next());
    }

    /**
     * Removes the source element behind the last next() call, so the removed object can differ
     * from the value the caller saw.
     */
    @Override
    public final void remove() {
        iterator.remove();
    }
}
