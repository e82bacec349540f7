/*
 * Appends to a target list the items of a source list whose key, taken by a caller-given function,
 * is not among the target's keys. Target keys are collected into a Set once, then each source item
 * is filtered against it.
 */
package com.velvitra.ellatia.utils;

import java.util.List;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

public class ListUtils {
    // 将来源集合中，在目标集合中找不到的元素，插入到目标集合中
    public static <T, K> void addAllNotMatched(List<T> listTarget, List<T> listSource, Function<T, K> keyExtractor) {
        // 获取目标集合中的所有键并收集到一个集合中，便于快速查找
        Set<K> keysInListTarget = listTarget.stream()
                .map(keyExtractor)
                .collect(Collectors.toSet());
        // 筛选出来源集合中目标集合没有的元素，并添加仅在目标集合中缺失的元素,并插入到目标集合中
        List<T> listToAdd = listSource.stream()
                .filter(item -> isKeyAbsent(keysInListTarget, keyExtractor, item))  // 判断来源集合中的元素键是否不存在
                .collect(Collectors.toList());
        // The key set is not updated while filtering, so several source items sharing a new key
        // are all appended.
        listTarget.addAll(listToAdd);
    }
    // 通用方法，判断给定元素的键是否不在目标集合的键集合中
    public static <T, K> boolean isKeyAbsent(Set<K> keysInListTarget, Function<T, K> keyExtractor, T item) {
        K key = keyExtractor.apply(item);
        boolean containsKey = keysInListTarget.contains(key);  // 判断键是否在数据中
        return !containsKey;
    }


}
