/*
 * Static helpers for creating and filling collections. newCollection picks a concrete class for a
 * requested collection type. addConverted adds the contents of an iterator, iterable, enumeration,
 * array, bracketed comma-separated text or a single value, converting each element through the
 * hutool converter registry. newSet and the ArrayList helpers build presized containers. transform
 * returns a live view, join and forEachIndexed treat null input as nothing to do, and
 * compareObjects orders the elements of TreeSets created here.
 */
package collection;







import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.TreeSet;
import java.util.function.Function;
import cn.hutool.core.util.StrUtil;
import cn.hutool.core.util.ArrayUtil;
import cn.hutool.core.lang.Assert;
import cn.hutool.core.comparator.CompareUtil;
import cn.hutool.core.convert.ConverterRegistry;
import cn.hutool.core.exceptions.UtilException;
import cn.hutool.core.util.ReflectUtil;
import cn.hutool.core.util.TypeUtil;

public class CollectionUtils {

    /**
     * The result reads through the source on every access and applies function afresh each time,
     * so later changes to the source show through.
     */
    public static Collection transform(Collection collection, Function function) {
        return new TransformedCollection(collection, function);
    }

    /**
     * 指定类型创建集合
     *
     * @param collectionType 集合类型
     * @return 集合对象
     */
    public static Collection newCollection(Class collectionType) {
        return newCollection(collectionType, null);
    }

    /**
     * 指定类型创建集合
     *
     * @param collectionType 集合类型
     * @param enumClass      枚举类
     * @return 集合对象
     */
    public static Collection newCollection(Class collectionType, Class enumClass) {
        // Each check asks whether collectionType is a supertype of a candidate class, and the
        // first match wins. Collection.class and Iterable.class pass the AbstractCollection test
        // and get an ArrayList. Set.class gets a HashSet, SortedSet.class a TreeSet, List.class an
        // ArrayList, and Deque.class or Queue.class a LinkedList.
        Collection coll;
        if (collectionType.isAssignableFrom(AbstractCollection.class)) {
            coll = new ArrayList();
        } else if (collectionType.isAssignableFrom(HashSet.class)) {
            coll = new HashSet();
        } else if (collectionType.isAssignableFrom(LinkedHashSet.class)) {
            coll = new LinkedHashSet();
        } else if (collectionType.isAssignableFrom(TreeSet.class)) {
            coll = new TreeSet((o1, o2) -> {
                return CollectionUtils.compareObjects(o1, o2);
            });
        } else if (collectionType.isAssignableFrom(EnumSet.class)) {
            // An EnumSet needs its enum class, so a null enumClass makes Assert.notNull throw
            // before any set is created.
            coll = EnumSet.noneOf((Class) Assert.notNull(enumClass));
        } else if (collectionType.isAssignableFrom(ArrayList.class)) {
            coll = new ArrayList();
        } else if (collectionType.isAssignableFrom(LinkedList.class)) {
            coll = new LinkedList();
        } else {
            try {
                // Types not matched above are built by reflection. If that fails, the superclass
                // is tried without enumClass, and a type with no superclass, such as an interface,
                // ends in a UtilException that wraps the failure.
                coll = (Collection) ReflectUtil.newInstance(collectionType);
            } catch (Exception e) {
                Class superclass = collectionType.getSuperclass();
                if (superclass == null || collectionType == superclass) {
                    throw new UtilException(e);
                }
                return newCollection(superclass);
            }
        }
        return coll;
    }

    /**
     * 将新值加入Collection中
     *
     * @param collection       集合
     * @param value            被加入值
     * @param elementValueType 元素类型
     * @return 原集合
     */
    public static Collection addConverted(Collection collection, Object value, Type elementValueType) {
        // A null collection or a null value changes nothing, and the collection is returned as
        // passed, which may be null.
        if (null != collection && value != null) {
            // An unknown element type falls back to Object, so every item still goes through the
            // converter.
            if (TypeUtil.isUnknown(elementValueType)) {
                elementValueType = Object.class;
            }
            Iterator valueItr;
            // An Iterator argument is consumed by this call, so it cannot be reused afterwards.
            if (value instanceof Iterator) {
                valueItr = (Iterator) value;
            } else if (value instanceof Iterable) {
                valueItr = ((Iterable) value).iterator();
            } else if (value instanceof Enumeration) {
                valueItr = new EnumerationIterator((Enumeration) value);
            } else if (ArrayUtil.isArray(value)) {
                valueItr = new ArrayIterator(value);
            } else if (value instanceof CharSequence) {
                // Text is treated as a list literal: a leading [ and a trailing ] are stripped and
                // the rest is split on commas, so "[1,2,3]" with an Integer element type adds 1, 2
                // and 3.
                valueItr = StrUtil.split(StrUtil.strip((CharSequence) value, "[", "]"), ',').iterator();
            } else {
                // Any other object becomes a one-element list, so a single value is added once,
                // after conversion.
                valueItr = newArrayList(value).iterator();
            }
            final ConverterRegistry converter = ConverterRegistry.getInstance();
            while (valueItr.hasNext()) {
                Object item = valueItr.next();
                collection.add(converter.convert(elementValueType, item));
            }
        }
        return collection;
    }

    /**
     * 空集合
     *
     * @param collection 集合
     * @return 是否为 null 或 空
     */
    public static boolean isEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * 非空集合
     *
     * @param collection 集合
     * @return 是否不为 null 或 空
     */
    public static boolean isNotEmpty(Collection collection) {
        return !isEmpty(collection);
    }

    /**
     * Identical to newArrayList; both build a mutable ArrayList sized to the arguments.
     */
    public static ArrayList arrayListOf(Object... array) {
        return ListUtils.newArrayList(array);
    }

    public static ArrayList newArrayList(Object... array) {
        return ListUtils.newArrayList(array);
    }

    public static HashSet newHashSet(Object... array) {
        return newSet(false, array);
    }

    /**
     * A true linked flag chooses a LinkedHashSet, which keeps the array order and still fits the
     * HashSet return type.
     */
    public static HashSet newSet(boolean linked, Object... array) {
        // A null array gives an empty set of the chosen kind. Otherwise 30 elements give a
        // capacity of 30 / 0.75 + 1 = 41, while 6 elements give 9, which is raised to 16.
        if (array == null) {
            return linked ? new LinkedHashSet() : new HashSet();
        }
        // 创建一个容量至少为 16 的 HashSet，考虑到装载因子为 0.75，因此计算 initialCapacity
        final int size = Math.max((int) (array.length / .75f) + 1, 16);
        final HashSet set;
        if (linked) {
            set = new LinkedHashSet(size);
        } else {
            set = new HashSet(size);
        }
        // Duplicate values collapse as they are added, so the set can end up smaller than the
        // array.
        Collections.addAll(set, array);
        return set;
    }

    public static int compareObjects(final Object o1, final Object o2) {
        // A Comparable first argument uses its own compareTo against o2; otherwise the toString
        // texts are compared, which requires both arguments to be non-null.
        if (o1 instanceof Comparable) {
            return ((Comparable) o1).compareTo(o2);
        }
        return CompareUtil.compare(o1.toString(), o2.toString());
    }

    public static String join(Iterable iterable, CharSequence delim) {
        // A null iterable gives null rather than an empty string; otherwise the elements are
        // joined through hutool StrJoiner.
        if (iterable == null) {
            return null;
        }
        return IteratorUtils.join(iterable.iterator(), delim);
    }

    public static void forEachIndexed(Iterable iterable, IndexedConsumer action) {
        if (iterable == null) {
            return;
        }
        forEachIndexed(iterable.iterator(), action);
    }


    /**
     * Indexes start at 0 and rise by one per element in iteration order. A null iterator is a
     * no-op, while action is not checked and must be non-null once there is an element.
     */
    public static void forEachIndexed(Iterator iterator, IndexedConsumer action) {
        if (iterator == null) {
            return;
        }
        int i = 0;
        while (iterator.hasNext()) {
            action.accept(iterator.next(), i);
            i++;
        }
    }

    /**
     * Because this functional interface extends Serializable, lambdas that target it are
     * serializable.
     */
    public interface IndexedConsumer extends Serializable {
        void accept(Object value, int index);
    }
}
