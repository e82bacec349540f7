/*
 * Holds task categories, each identified by a string key. fromKey resolves a key to its constant
 * by a linear scan over values(). UNKNOWN is both a declared key ("unknownTask") and the fallback
 * for keys that do not match.
 */
package app.task2;

/**
 * 任务类型枚举
 */
public enum TaskType {
    NEW_WITHDRAW("新人提现", "newWithdraw"),
    NEW_VIDEO("新人看剧", "newVideo"),
    DAY_VIDEO("日常看剧", "dayVideo"),
    DAY_SIGN("日常签到", "daySign"),
    DAY_AD_VIEW("看激励视频", "adView"),
    DAY_BROWSE_MALL("浏览三方商城", "browseMall"),
    DAY_VIEW_RECOMMEND("看推荐剧奖励", "viewRecommend"),
    DAY_SHARE_FRIEND("分享好友", "shareFriend"),
    DAY_RICE_SUBSIDY("饭点补贴", "riceSubsidy"),
    DAY_SLEEP_SIGN("睡觉赚钱", "sleepSign"),
    ACHIEVE_OPEN_PUSH("推送消息", "openPush"),
    DAY_EXCHANGE("兑换M币任务", "exchangeCoin"),
    DAY_TREASURECHEST("看剧攒宝箱", "treasureChest"),
    ACHIEVE_DISCOVERYPAGE("浏览发现页", "discoveryPage"),
    UNKNOWN("未知任务", "unknownTask");

    public final String description;
    public final String key;

    TaskType(String description, String key) {
        this.description = description;
        this.key = key;
    }

    /**
     * Builds a fresh array on each call, in declaration order, with UNKNOWN last, as in values().
     */
    public static TaskType[] all(){
        return new TaskType[]{NEW_WITHDRAW, NEW_VIDEO, DAY_VIDEO, DAY_SIGN, DAY_AD_VIEW, DAY_BROWSE_MALL,
        DAY_VIEW_RECOMMEND, DAY_SHARE_FRIEND, DAY_RICE_SUBSIDY, DAY_SLEEP_SIGN, ACHIEVE_OPEN_PUSH,
        DAY_EXCHANGE, DAY_TREASURECHEST, ACHIEVE_DISCOVERYPAGE, UNKNOWN};
    }
    /**
     * The constant's key is the receiver of equals, so a null key returns UNKNOWN instead of
     * throwing. Matching is case-sensitive, so fromKey("DaySign") also returns UNKNOWN.
     */
    public static TaskType fromKey(String key) {
        for (TaskType task : TaskType.values()) {
            if (task.getKey().equals(key)) return task;
        }
        return UNKNOWN;
    }

    public String getDescription() {
        return description;
    }

    public String getKey() {
        return key;
    }
}
