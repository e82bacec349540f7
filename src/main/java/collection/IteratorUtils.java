/*
 * Iterator helpers that delegate to hutool StrJoiner, ListUtils and TransformedIterator.
 */
package collection;


import java.util.Iterator;
import java.util.List;
import java.util.function.Function;
import cn.hutool.core.text.StrJoiner;

public class IteratorUtils {
    public static String join(Iterator iterator, CharSequence delim) {
        return StrJoiner.of(delim).append(iterator).toString();
    }

    /**
     * A null iterable yields null, whereas toList(Iterator) given null yields an empty ArrayList.
     */
    public static List toList(Iterable iterable) {
        if (iterable == null) {
            return null;
        }
        return toList(iterable.iterator());
    }

    public static List toList(Iterator all) {
        return ListUtils.toArrayList(all);
    }

    /**
     * The result is lazy: function runs only as elements are pulled.
     */
    public static Iterator transform(Iterator fromIterator, Function function) {
        return new TransformedIterator(fromIterator, function);
    }

}
