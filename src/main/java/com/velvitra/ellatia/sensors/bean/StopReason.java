package com.velvitra.ellatia.sensors.bean;

/**
 * Enumerates why playback stopped; allValues returns a new array of all five constants in
 * declaration order.
 */
public enum StopReason {
    StopChangeSource,//切换来源页面停止播放
    StopChangeJi,//切换集停止播放
    StopChangeJu,//切换剧停止播放
    StopChangeBackground,//退至后台停止播放
    StopChangeException;//播放器异常停止播放

    public static StopReason[] allValues() {
        return new StopReason[]{StopChangeSource,StopChangeJi, StopChangeJu, StopChangeBackground, StopChangeException};
    }
}
