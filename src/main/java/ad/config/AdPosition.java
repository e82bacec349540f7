/*
 * Names each ad placement by a string code and a description, and lists all placements through
 * allValues. Callers read the code through the public field or getCode. Codes are not unique
 * across constants, so a code alone cannot always pick out one placement.
 */
package ad.config;

public enum AdPosition {

    AD_POSITION_DETAINMENT("charge", "播放器激励"), // 播放器激励
    AD_POSITION_ACTIVITY("activity", "福利页中心"),
    AD_POSITION_SPLASH("open_screen", "开屏广告"), // 开屏广告
    AD_POSITION_DRAW_HOME("home_page", "全屏广告首页推荐"),

    AD_POSITION_BANNER("my_banner", "我的页面banner位"), // 我的页面banner位
    AD_POSITION_DRAW_SECOND("two_insert", "全屏广告二级播放器"),
    AD_POSITION_REWARD_SECOND("two_rewarded", "激励视频免广告"),
    AD_POSITION_REWARD_SIGN_DIALOG("sign_get_member", "激励视频签到领会员"),
    AD_POSITION_WITHDRAWAL_ADVERTISE("withdrawal_advertise", "提现审核广告"),
    AD_POSITION_WATCH_ADVERTISE_GOLD("watch_advertise_gold", "看小视频得金币广告"),
    AD_POSITION_SHOPPING_GOLD("shopping_gold", "逛街领金币广告"),
    AD_POSITION_DOUBLE_REWARDS("double_rewards", "弹窗奖励翻倍视频广告"),
    AD_POSITION_REISSUE_DAY("reissue_day","早中晚补领激励视频广告"),
    AD_POSITION_WITHDRAWAL_INCENTIVE("withdrawal_incentive","提现激励视频广告"),
    AD_POSITION_TWO_INSERT_BANNER("two_insert_banner","二级播放器底部banner-自渲染"),
    AD_POSITION_TWO_INSERT_INTENSITY("two_insert_intensity","二级播放器draw强弱广告"),

    /**
     * This constant has the same code and description as AD_POSITION_TWO_INSERT_INTENSITY, so the
     * two are equal in every field and differ only by their constant name.
     */
    AD_POSITION_PLAY_INSERT("two_insert_intensity","二级播放器draw强弱广告"),

    AD_POSITION_WATCH_VIDEO_BOX("watch_video_box","看剧攒宝箱激励视频"),
    AD_POSITION_ALL_UNLOCK("unlock_all_episodes","付费剧集全部解锁"),
    EXTRA_UPDATE_GIFT_ALL("extra_update_gift","二级播放器加更礼"),
    /**
     * EXTRA_UPDATE_GIFT_ALL and EXTRA_UPDATE_GIFT_PORTION share one code and one description, so
     * code-based matching treats them alike.
     */
    EXTRA_UPDATE_GIFT_PORTION("extra_update_gift","二级播放器加更礼"),
    AD_POSITION_ELLATIA_BTM_BANNER("ellatia_btm_banner","片花播放器底部banner"),
    AD_POSITION_UNLOCK_INCENTIVE_VIDEO("again_unlock_incentive_video","全局广告解锁后-再解锁激励视频"),
    AD_POSITION_INFORMATION_ADVERTISEMENT("pop_information_advertisement","全局广告解锁后-弹窗信息流广告"),
    AD_POSITION_UNLOCK_RETRY("unlock_all_episodes_retry","付费剧集全部解锁-重试广告"),
    /**
     * Both the code and the description of this constant are empty strings.
     */
    AD_POSITION_REWARD_SECOND_UNLOCK("","");

    /**
     * The code is the value other code compares against, since description is text for people and
     * not a key.
     */
    public final String code;
    public final String description;

    private AdPosition(String code, String description) {
        this.code = code;
        this.description = description;
    }

    /**
     * Returns a new array of all 26 constants in declaration order on each call; unlike values(),
     * it is kept by hand, so a new constant is left out until it is added here.
     */
    public static AdPosition[] allValues() {
        return new AdPosition[] { AD_POSITION_DETAINMENT, AD_POSITION_ACTIVITY, AD_POSITION_SPLASH, AD_POSITION_DRAW_HOME,
        AD_POSITION_BANNER, AD_POSITION_DRAW_SECOND, AD_POSITION_REWARD_SECOND, AD_POSITION_REWARD_SIGN_DIALOG,
                AD_POSITION_WITHDRAWAL_ADVERTISE, AD_POSITION_WATCH_ADVERTISE_GOLD, AD_POSITION_SHOPPING_GOLD,
                AD_POSITION_DOUBLE_REWARDS, AD_POSITION_REISSUE_DAY,AD_POSITION_WITHDRAWAL_INCENTIVE,
                AD_POSITION_TWO_INSERT_BANNER,AD_POSITION_TWO_INSERT_INTENSITY,AD_POSITION_PLAY_INSERT,
                AD_POSITION_WATCH_VIDEO_BOX,AD_POSITION_ALL_UNLOCK,EXTRA_UPDATE_GIFT_ALL,EXTRA_UPDATE_GIFT_PORTION,
                AD_POSITION_ELLATIA_BTM_BANNER,AD_POSITION_UNLOCK_INCENTIVE_VIDEO,AD_POSITION_INFORMATION_ADVERTISEMENT,
                AD_POSITION_UNLOCK_RETRY,AD_POSITION_REWARD_SECOND_UNLOCK
        };
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

}
