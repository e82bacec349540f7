/*
 * Builds ArrayList or LinkedList instances from varargs arrays or iterators, with the linked flag
 * choosing the class everywhere. The helpers that return ArrayList pass false, which keeps their
 * casts valid.
 */
package collection;


import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import cn.hutool.core.util.ArrayUtil;

public class ListUtils {
    public static ArrayList newArrayList(Object... array) {
        return (ArrayList) listOf(false, array);
    }

    public static List toList(boolean linked, Iterator all) {
        final List result = createList(linked);
        // A null iterator yields an empty list instead of failing.
        if (all != null) {
            while (all.hasNext()) {
                result.add(all.next());
            }
        }
        return result;
    }

    public static List listOf(boolean linked, Object... array) {
        // A null or empty array gives a fresh empty list; otherwise an ArrayList is presized to
        // the array length, so three arguments give capacity 3.
        if (ArrayUtil.isEmpty(array)) {
            return createList(linked);
        } else {
            final AbstractList list;
            if (linked) {
                list = new LinkedList();
            } else {
                list = new ArrayList(array.length);
            }
            Collections.addAll(list, array);
            return list;
        }
    }

    public static List createList(boolean linked) {
        return linked ? new LinkedList() : new ArrayList();
    }

    public static ArrayList toArrayList(Iterator all) {
        return (ArrayList) toList(false, all);
    }
}
