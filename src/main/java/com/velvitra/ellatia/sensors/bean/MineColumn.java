package com.velvitra.ellatia.sensors.bean;

/**
 * Labels each clickable element on the personal page, from the avatar and member card through
 * history, follow and like cards with their item and more variants, to the service and settings
 * entries.
 */
public enum MineColumn {
    Header("头像"),
    MemberCard("会员卡片"),
    WatchHistoryCard("观看历史卡片"),
    WatchHistoryCard_Ju("观看历史卡片_剧"),
    WatchHistoryCard_More("观看历史卡片_更多"),
    MyCollectCard("我的追剧卡片"),
    MyCollectCard_JU("我的追剧卡片_剧"),
    MyCollectCard_More("我的追剧卡片_更多"),
    MyLikeCard("我的点赞卡片"),
    NovelCard("我的小说卡片"),
    NovelCard_More("我的小说卡片_更多"),
    MyFollow("我的关注"),
    MyLikeCard_JU("我的点赞卡片_剧"),
    MyLikeCard_More("我的点赞卡片_更多"),
    ConsumeHistory("消费记录"),
    ActivityCenter("活动中心"),
    OrderRechargeHistory("订单充值记录"),
    OnlineService("在线客服"),
    ComplainFeedback("投诉与反馈"),
    Setting("设置"),
    AboutMe("关于我们");

    private String columnName;

    MineColumn(String columnName) {
        this.columnName = columnName;

    }

    /**
     * Builds a new array each call listing all 21 constants in declaration order; unlike values(),
     * it is written by hand, so a constant added to the enum is missing here until it is also
     * listed.
     */
    public static MineColumn[] allValues() {
        return new MineColumn[]{Header, MemberCard, WatchHistoryCard,
                WatchHistoryCard_Ju, WatchHistoryCard_More, MyCollectCard,
                MyCollectCard_JU, MyCollectCard_More, MyLikeCard, NovelCard,
                NovelCard_More, MyFollow, MyLikeCard_JU, MyLikeCard_More,
                ConsumeHistory, ActivityCenter, OrderRechargeHistory,
                OnlineService, ComplainFeedback, Setting, AboutMe};
    }

    public String getColumnName() {
        return columnName;
    }
}
