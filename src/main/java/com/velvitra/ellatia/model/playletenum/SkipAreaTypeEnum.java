/*
 * Page types, each pairing an integer index from 1 to 3 with a Chinese label; the lookup goes by
 * index, and FIND_PAGE carries the label "剧主页".
 */
package com.velvitra.ellatia.model.playletenum;

import java.util.Arrays;

public enum SkipAreaTypeEnum {
    /**
     * 首页
     */
    HOME_PAGE(1, "首页"),
    /**
     * 剧主页
     */
    FIND_PAGE(2, "剧主页"),
    /**
     * 剧集播放页
     */
    EPISODES_PLAY(3, "剧集播放页"),
    ;
    private final Integer index;
    private final String name;

    public Integer getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    SkipAreaTypeEnum(int index, String name) {
        this.index = index;
        this.name = name;
    }

    /**
     * Linear search over the constants, e.g. 3 gives "剧集播放页"; an index with no match, including
     * null, returns null, so callers must handle a missing label.
     */
    public static String getNameByIndex(Integer index) {
        return Arrays.stream(SkipAreaTypeEnum.values())
                .filter(value -> value.getIndex().equals(index))
                .map(SkipAreaTypeEnum::getName)
                .findFirst()
                .orElse(null);
    }
}
