/*
 * Spliterator view that applies function to each source element in tryAdvance and
 * forEachRemaining. Splitting wraps the source's split-off part with the same function.
 */
package collection;

import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.Function;

public class TransformedSpliterator implements Spliterator {
    public final Spliterator spliterator;
    public final Function function;

    public TransformedSpliterator(Spliterator fromSpliterator, Function function) {
        this.spliterator = fromSpliterator;
        this.function = function;
    }

    @Override
    public int characteristics() {
        // DISTINCT, SORTED and NONNULL are cleared because a mapping can merge values, reorder
        // them or yield null. The size flags stay, since each source element still gives exactly
        // one output.
        return spliterator.characteristics() & ~(DISTINCT | SORTED | NONNULL);
    }

    @Override
    public long estimateSize() {
        return spliterator.estimateSize();
    }

    @Override
    public void forEachRemaining(Consumer action) {
        spliterator.forEachRemaining(e -> acceptForEach(action, e));
    }

    public final void acceptForEach(Consumer action, Object e) {
        action.accept(function.apply(e));
    }

    @Override
    public boolean tryAdvance(Consumer action) {
        return spliterator.tryAdvance(e -> acceptAdvance(action, e));
    }

    @Override
    public Spliterator trySplit() {
        final Spliterator split = spliterator.trySplit();
        // A null split means the source could not be divided, and that result is passed on
        // unchanged.
        return split != null ? new TransformedSpliterator(split, function) : null;
    }

    public final void acceptAdvance(Consumer action, Object e) {
        action.accept(function.apply(e));
    }
}
