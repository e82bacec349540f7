/*
 * Deserializes objects while checking each class name in the stream before it is resolved.
 * resolveClass runs checkClassName first, so a rejected name throws InvalidClassException before
 * any class is loaded. Blacklisted names are rejected first; the allow list applies only once it
 * has at least one entry.
 */
package io.bytes;

import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.util.HashSet;
import java.util.Set;

import collection.CollectionUtils;

/**
 * ObjectInputStream that rejects blacklisted classes and, once an allow list is set,
 * every class outside it except "java." classes.
 */
public class SafeObjectInputStream extends ObjectInputStream {

    /**
     * A null or empty set turns blacklisting off. It is a raw Set matched against the names as the
     * stream gives them.
     */
    public Set blackList;

    /**
     * While this is empty, every name not on the black list passes.
     */
    public Set<String> allowedClasses;

    /**
     * The super constructor reads the stream header, so a bad or empty stream fails here. Passing
     * no classes leaves the allow list empty.
     */
    public SafeObjectInputStream(InputStream inputStream, Class<?>...clazz) throws IOException {
        super(inputStream);
        allowClasses(clazz);
    }

    public void allowClasses(Class... clazz){
        if (allowedClasses==null){
            allowedClasses=new HashSet<>();
        }
        for (Class value : clazz) {
            allowedClasses.add(value.getName());
        }
    }

    public final void checkClassName(String clazz) throws InvalidClassException {
        if (CollectionUtils.isNotEmpty(blackList) && blackList.contains(clazz)) {
            throw new InvalidClassException("Unauthorized deserialization attempt by black list", clazz);
        }
        if (CollectionUtils.isEmpty(allowedClasses)){
            return;
        }
        String name = clazz;
        // Array names lose their leading brackets. A one-character rest is a primitive array and
        // passes. Otherwise the leading L and the trailing semicolon are cut, so "[[Lfoo.Bar;" is
        // checked as "foo.Bar".
        if (clazz.startsWith("[")) {
            name = clazz.replaceFirst("^\\[+", "");
            if (name.length() == 1) {
                return;
            }
            name = name.substring(1, name.length() - 1);
        }
        // Names starting with java. pass even when they are not on the allow list.
        if(name.startsWith("java.")) {
            return;
        }
        if (!allowedClasses.contains(name)){
            throw new InvalidClassException("Unauthorized deserialization attempt", clazz);
        }
    }

    @Override
    public Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
        checkClassName(desc.getName());
        Class<?> aClass = super.resolveClass(desc);
        return aClass;
    }
}
