/*
 * Abstract raw List that maps size() to definition() and remove(int) to structureOf(int), and is
 * also marked as a Kotlin mutable list. Subclasses supply both abstract methods as well as get
 * from AbstractList.
 */
package util.collect;

import java.util.AbstractList;
import java.util.List;

import kotlin.jvm.internal.markers.KMutableList;

public abstract class BaseIndexedList extends AbstractList
        implements List, KMutableList {
    public BaseIndexedList() {
    }

    @Override
    public final Object remove(int index) {
        return structureOf(index);
    }

    @Override
    public final int size() {
        return definition();
    }

    public abstract int definition();

    public abstract Object structureOf(int index);
}
