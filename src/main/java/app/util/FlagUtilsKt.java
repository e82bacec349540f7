/*
 * Combines flag objects into one int by OR-ing their values.
 */
package app.util;

public abstract class FlagUtilsKt {
    /**
     * Each element is cast to HasValue, so other element types throw ClassCastException. An empty
     * iterable gives 0. Example: values 1, 4 and 4 give 5.
     */
    public static final int orAll(Iterable flags) {
        int result = 0;
        for (HasValue element : (Iterable<HasValue>) flags) {
            result |= element.getValue();
        }

        return result;
    }

    public static final int combineFlags(Iterable flags) {
        return orAll(flags);
    }
}
