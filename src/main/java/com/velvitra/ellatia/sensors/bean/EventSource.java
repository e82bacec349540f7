/*
 * Maps each play-entry source to a display label, two of which are format patterns with a %s slot
 * for an actor name.
 */
package com.velvitra.ellatia.sensors.bean;

public enum EventSource {

    TouFangJu("投放剧"),
    Theaters("剧场_"),
    JuEndRecommend("剧末推荐"),
    HomeRecommend("首页_推荐"),
    HomeCollect("首页_追剧"),
    PushVideo("push_二级播放器"),
    Search("搜索页面_"),
    ActorHomeDynamicVideo("演员主页_%s_视频_观看完整短剧"),
    DramaDetailTrailer("剧集详情页_片花_观看完整短剧"),
    PlayerEpisodeTrailer("二级播放器_选集页_片花_观看完整短剧"),
    ActorHomeDynamicDrama("演员主页_%s_参演短剧"),
    HomeRecommendActorCard("首页_推荐_相关演员_卡片"),
    FoundTrailer("发现_观看完整短剧"),
    OperationVideoDialog("运营位_退出二级播放器挽留弹窗"),
    OperationVideoApi("二级播放器挽留弹窗"),
    JUdan("剧单"),
    SearchRanking("榜单集合页_");

    private String sourceName;

    EventSource(String sourceName) {
        this.sourceName = sourceName;
    }

    /**
     * Hand-written list of all 17 constants in declaration order, newly allocated each call; a new
     * constant must be added here too.
     */
    public static EventSource[] allValues() {
        return new EventSource[]{TouFangJu, Theaters, JuEndRecommend, HomeRecommend, HomeCollect, PushVideo, Search, ActorHomeDynamicVideo, DramaDetailTrailer, PlayerEpisodeTrailer, ActorHomeDynamicDrama, HomeRecommendActorCard, FoundTrailer, OperationVideoDialog, OperationVideoApi, JUdan, SearchRanking};
    }

    public String getSourceName() {
        return sourceName;
    }

    /**
     * Uses the label as a String.format pattern: ActorHomeDynamicDrama with "X" gives 演员主页_X_参演短剧;
     * labels without %s come back unchanged, and a null name is inserted as "null".
     */
    public String formatSourceName(String actorName) {
        return String.format(sourceName, actorName);
    }
}
