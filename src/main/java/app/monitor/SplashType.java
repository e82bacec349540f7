/*
 * Four splash ad placements, each paired with a fixed camelCase string that getValue returns and
 * the public value field also exposes.
 */
package app.monitor;

/**
 * 开屏广告类型
 * @description 定义开屏广告的类型枚举
 */
public enum SplashType {
    /** 冷启动开屏 */
    COLD_START_SPLASH("coldStartSplash"),
    /** 热启动开屏 */
    HOT_START_SPLASH("hotStartSplash"),
    /** 信息流插屏 */
    FEED_INTERSTITIAL("feedInterstitial"),
    /** 详情页 */
    DETAIL_PAGE("detailPage");
    
    public final String value;
    
    SplashType(String value) {
        this.value = value;
    }
    
    public String getValue() {
        return value;
    }
}
