package com.velvitra.ellatia.sensors.bean;

/**
 * Mutable per-playback tracking state: chapter range, durations, speed, play type, resolution and
 * spend, with the integer counters starting at -1 and speed at 1.
 */
public class PlayState implements Cloneable {

    public boolean isHomeUploaded;//是否已上报首页


    public StopReason stopReasonType;//停止播放的类型，切换剧还是切换集


    public int sum_start_chapter_index = -1;  //开始播放剧集
    public int sum_end_chapter_index = -1;  //播放剧集截止
    public int sum_chapter = -1; //剧集总数
    public int sum_duration = -1;//短剧总时长
    public int e_watch_time = -1;//观看时长
    public float e_speed = 1f;

    public playtype.PlayType e_play_type = playtype.PlayType.PlayFree;

    public String e_resolution; //画质

    public int consume_m_point = 0;//消耗M点

    public int consume_m_coin = 0;//消耗M币

    public int currentPlayNo = -1;//当前播放的集数

    public boolean e_is_end_play;
    //是否为计费点
    public boolean e_is_pay_point;

    @Override
    public PlayState clone() {
        PlayState clonedWorker = null;
        try {
            clonedWorker = (PlayState) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return clonedWorker;
    }
}
