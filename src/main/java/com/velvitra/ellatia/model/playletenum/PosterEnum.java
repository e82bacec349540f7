/*
 * Label templates for a poster's episode count, each pairing an integer index with a text
 * containing the placeholder X.
 */
package com.velvitra.ellatia.model.playletenum;

import java.util.Arrays;

public enum PosterEnum {
    UPDATE_TO_X_SET(1, "更新至第X集"),
    FULL_X_SET(2, "全X集"),
    SET_X(3,"第X集")
    ;
    private final Integer index;
    private final String name;

    public Integer getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    PosterEnum(int index, String name) {
        this.index = index;
        this.name = name;
    }

    /**
     * Scans the constants in order and returns the label of the first one whose index equals the
     * argument, e.g. 2 gives "全X集"; an unknown index or null returns null, because Integer.equals
     * never matches null.
     */
    public static String getNameByIndex(Integer index) {
        return Arrays.stream(PosterEnum.values())
                .filter(value -> value.getIndex().equals(index))
                .map(PosterEnum::getName)
                .findFirst()
                .orElse(null);
    }
}
