/*
 * A view that presents each element of a backing collection as transformer.apply(element),
 * computed on every access and never cached. Size, emptiness and clear go straight to the backing
 * collection, while iteration, forEach and spliterators pass through the transforming wrappers.
 * add falls back to AbstractCollection, which throws UnsupportedOperationException.
 */
package collection;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;
import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;
import cn.hutool.core.lang.Assert;


public class TransformedCollection extends AbstractCollection {
    public final Collection collection;
    public final Function transformer;

    public TransformedCollection(Collection collection, Function transformer) {
        // Both arguments are required, and hutool Assert.notNull throws on null.
        this.collection = Assert.notNull(collection);
        this.transformer = Assert.notNull(transformer);
    }

    @Override
    public void clear() {
        collection.clear();
    }

    @Override
    public boolean isEmpty() {
        return collection.isEmpty();
    }

    @Override
    public int size() {
        return collection.size();
    }

    @Override
    public void forEach(Consumer action) {
        Assert.notNull(action);
        collection.forEach(e -> acceptTransformed(action, e));
    }

    @Override
    public boolean removeIf(Predicate filter) {
        // The filter sees the transformed value, but the backing collection removes the original
        // element; with String::length as transformer and a filter of length > 3, "apple" is
        // removed from the source.
        Assert.notNull(filter);
        return collection.removeIf(e -> testTransformed(filter, e));
    }

    @Override
    public Iterator iterator() {
        return IteratorUtils.transform(collection.iterator(), transformer);
    }

    @Override
    public Spliterator spliterator() {
        return SpliteratorUtils.transform(collection.spliterator(), transformer);
    }

    public final void acceptTransformed(Consumer action, Object e) {
        action.accept(transformer.apply(e));
    }

    public final boolean testTransformed(Predicate filter, Object e) {
        return filter.test(transformer.apply(e));
    }
}
