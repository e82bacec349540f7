package app.monitor;

/**
 * 事件分类枚举
 * @description 定义事件的分类
 */
public enum EventCategory {
    /** API 请求 */
    API("api"),
    /** 视频播放 */
    PLAYER("player"),
    /** 收益相关 */
    PROFIT("profit"),
    /** 广告相关 */
    AD("ad"),
    /** 活动 */
    CAMPAIGN("campaign"),
    /** 支付 */
    PAYMENT("payment"),
    /** 其他 */
    OTHER("other");
    
    /**
     * The field and getValue return the same lowercase string, e.g. "payment" for PAYMENT.
     */
    public final String value;
    
    EventCategory(String value) {
        this.value = value;
    }
    
    public String getValue() {
        return value;
    }
}
