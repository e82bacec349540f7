package com.velvitra.ellatia.sensors.bean;

/**
 * Lists page-view targets with their display labels.
 */
public enum PageViewEvent {
    HomePageView("首页"),
    TheatersPageView("剧场"),
    /**
     * Shares the label 剧场 with TheatersPageView, so the label alone cannot tell the two apart.
     */
    TheatersChannel1Page("剧场"),
    TheatersChannel2Page("剧场二级"),
    WelfarePageView("福利页"),
    MinePageView("我的"),
    PushPageView("push"),
    MineVIPPageView("我的-VIP页");


    private String pageViewName;

    PageViewEvent(String pageViewName) {
        this.pageViewName = pageViewName;
    }

    /**
     * Fresh array of all eight constants in declaration order, maintained by hand.
     */
    public static PageViewEvent[] allValues() {
        return new PageViewEvent[]{HomePageView, TheatersPageView, TheatersChannel1Page, TheatersChannel2Page, WelfarePageView, MinePageView, PushPageView, MineVIPPageView};
    }

    public String getPageViewName() {
        return pageViewName;
    }
}
