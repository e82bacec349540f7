package util.collect;

import java.util.AbstractList;
import java.util.List;

import markers.MutableListMarker;

public abstract class BaseIndexedList extends AbstractList
        implements List, MutableListMarker {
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
