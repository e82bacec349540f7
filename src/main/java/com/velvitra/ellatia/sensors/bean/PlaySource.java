package com.velvitra.ellatia.sensors.bean;

/**
 * Identifies where playback was started, pairing each constant with a display label;
 * fromOriginName turns a label back into a constant and getEventCode maps a constant to an event
 * code string.
 */
public enum PlaySource {
    TouFangDrama("投放剧集"),
    Theater("剧场"),
    TheaterSecond("剧场二级"),
    Home("首页"),
    SearchPage("搜索页面"),
    VideoEndRecommend("剧末推荐"),
    Push("push"),
    SearchRanking("榜单集合页"),
    ActorPage("演员主页"),
    Other("其他"),
    SecondaryPlayer("二级播放器"),
    EpisodeDetail("剧集详情页"),
    Found("发现"),
    JUdan("剧单承接页"),
    OperationPosition("运营位"),
    MinePage("我的");
    private String originName;

    PlaySource(String originName) {
        this.originName = originName;

    }

    public static PlaySource[] allValues() {
        return new PlaySource[]{TouFangDrama, Theater, TheaterSecond, Home, SearchPage, VideoEndRecommend, Push, SearchRanking,
                ActorPage, Other, SecondaryPlayer, EpisodeDetail, Found, JUdan, OperationPosition, MinePage};
    }

    /**
     * Scans values() in declaration order and returns the first constant whose label equals the
     * argument exactly; a null, unknown or differently cased label yields Other, e.g. 发现 gives
     * Found while 发现页 gives Other.
     */
    public static PlaySource fromOriginName(String originName) {
        for (PlaySource source : PlaySource.values()) {
            if (source.getOriginName().equals(originName)) {
                return source;
            }
        }
        return Other;
    }

    public String getOriginName() {
        return originName;
    }

    /**
     * ActorPage splits on type: 参演短剧 gives ACTOR_INDEX2 and anything else, including null, gives
     * ACTOR_INDEX1. SecondaryPlayer, EpisodeDetail and Found get their own codes; every other
     * constant, including Push, JUdan and OperationPosition through default, yields INDEX.
     */
    public String getEventCode(String type) {
        switch (this) {
            case ActorPage:
                if ("参演短剧".equals(type)) {
                    return "ACTOR_INDEX2";
                } else {
                    return "ACTOR_INDEX1";
                }
            case TouFangDrama:
            case Theater:
            case TheaterSecond:
            case Home:
            case MinePage:
            case VideoEndRecommend:
            case SearchRanking:
            case SearchPage:
            case Other:
                return "INDEX";
            case SecondaryPlayer:
                return "ELLATIA_PLAY_SECOND";
            case EpisodeDetail:
                return "VIDEO_DETAIL";
            case Found:
                return "ELLATIA_DISCOVER";
            default:
                return "INDEX";
        }
    }
}
