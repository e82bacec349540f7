/*
 * Defines the four entry points, each carrying a display name that getOriginName() returns.
 */
package com.velvitra.ellatia.sensors.bean;

/** 入口来源及其名称 */
public enum FloatEntry {
    WELFARE_TAB("福利页"),
    THEATER_FLOAT("剧场悬浮框"),
    PLAY_FLOAT("二级播放器悬浮框"),
    MINE_WALLET("我的钱包");

    FloatEntry(String originName) {
        this.originName = originName;
    }

    private String originName;

    public String getOriginName() {
        return originName;
    }

    /**
     * Returns a new array on each call, in declaration order, so changing the returned array does
     * not affect later calls.
     */
    public static FloatEntry[] allEntries() {
        return new FloatEntry[]{
                WELFARE_TAB,
                THEATER_FLOAT,
                PLAY_FLOAT,
                MINE_WALLET
        };
    }
}
