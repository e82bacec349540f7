/*
 * Six page locations, each paired with an integer index from 1 to 6 and a Chinese label; no
 * accessors or lookup are declared, so only the constants themselves can be used.
 */
package com.velvitra.ellatia.model.playletenum;

public enum CancelBingWatchEnum {
    /**
     * 推荐页
     */
    RECOMMENDATION_PAGE(1, "推荐页"),
    /**
     * 剧主页
     */
    DRAMA_HOME_PAGE(2, "剧主页"),
    /**
     * 选集弹窗
     */
    ANTHOLOGY(3, "选集弹窗"),
    /**
     * 剧集播放页
     */
    PLAY_ON_THE_SHOW_PAGE(4, "剧集播放页"),
    /**
     * 剧场页
     */
    THEATER_PAGE(5, "剧场页"),
    /**
     * 剧场页片库
     */
    THEATER_PAGE_LIBRARY(6, "剧场页片库"),
    ;
    private final Integer index;
    private final String name;

    CancelBingWatchEnum(Integer index, String name) {
        this.index = index;
        this.name = name;
    }


}
