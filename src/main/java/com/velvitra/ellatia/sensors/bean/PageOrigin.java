package com.velvitra.ellatia.sensors.bean;

/**
 * Names the page a user came from, each constant paired with a display label.
 */
public enum PageOrigin {
    Theater("剧场"),
    TheaterSecond("剧场二级"),
    Home("首页"),
    SearchPage("搜索页面"),
    RankingPage("榜单集合页"),
    WelfarePage("福利页"),
    VideoDetail("二级播放器"),
    DramaDetail("剧集详情页"),
    MinePage("我的");

    private String originName;

    PageOrigin(String originName) {
        this.originName = originName;

    }

    /**
     * New array of all nine constants in declaration order, kept in step with the enum by hand.
     */
    public static PageOrigin[] allValues() {
        return new PageOrigin[]{Theater, TheaterSecond, Home,
                SearchPage, RankingPage, WelfarePage, VideoDetail, DramaDetail, MinePage};
    }

    public String getOriginName() {
        return originName;
    }
}
