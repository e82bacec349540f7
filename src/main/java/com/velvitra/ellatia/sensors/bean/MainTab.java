package com.velvitra.ellatia.sensors.bean;

/**
 * Maps each main tab or search-related page to its display label, read through getMainTabName.
 */
public enum MainTab {
    HomeTab("首页"),
    TheatersTab("剧场"),
    WelfareTab("福利"),
    MineTab("我的"),
    SearchPage("搜索页面"),
    SearchHasResultPage("搜索有结果页"),
    JUdanPage("剧单承接页"),
    RankListPage("榜单集合页"),
    SearchNoResultPage("搜索无结果页");


    private String mainTabName;

    MainTab(String mainTabName) {
        this.mainTabName = mainTabName;
    }

    /**
     * Returns a new array of all nine constants in declaration order; it is maintained by hand.
     */
    public static MainTab[] allValues() {
        return new MainTab[]{HomeTab, TheatersTab, WelfareTab, MineTab, SearchPage, SearchHasResultPage, JUdanPage, RankListPage, SearchNoResultPage};
    }


    public String getMainTabName() {
        return mainTabName;
    }
}
