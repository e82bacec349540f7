/*
 * Returns a fixed-size List backed by the given array, through Arrays.asList.
 */
package util.collect;

import java.util.Arrays;
import java.util.List;

public abstract class ArrayUtils {

    public static <T> List<T> asList(T[] array){
        return Arrays.asList(array);
    }
}
