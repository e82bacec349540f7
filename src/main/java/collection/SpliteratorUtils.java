/*
 * Wraps a spliterator so that each element passes through function on its way out.
 */
package collection;

import java.util.Spliterator;
import java.util.function.Function;

public class SpliteratorUtils {
    public static Spliterator transform(Spliterator fromSpliterator, Function function) {
        return new TransformedSpliterator(fromSpliterator, function);
    }
}
