/*
 * Lists ad format types, each with a string code and a description. allValues returns a new array
 * of all four constants in declaration order.
 */
package ad.config;

public enum AdType {
    AD_TYPE_PLAY_DRAW("draw_if", "draw信息流广告"),
    AD_TYPE_PLAY_INSERT("insert_fs", "插全屏广告"), // 插全屏

    /**
     * 强弱广告位类型
     */
    CUSTOMER_DRAW_STRONG("draw_strong","draw信息流强广告"),
    CUSTOMER_DRAW_WEAK("draw_weak","draw信息流弱广告");
    ;

    /**
     * Unlike the placement codes, each of the four type codes is distinct.
     */
    public final String code;
    public final String description;

    private AdType(String code, String description) {
        this.code = code;
        this.description = description;
    }

    public static AdType[] allValues() {
        return new AdType[] { AD_TYPE_PLAY_DRAW, AD_TYPE_PLAY_INSERT,CUSTOMER_DRAW_STRONG,CUSTOMER_DRAW_WEAK };
    }

    public String getCode() {
        return code;
    }
}
