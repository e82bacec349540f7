/*
 * Defines ad failure kinds, each pairing a negative integer code with a message, readable through
 * the public fields or the getters.
 */
package ad.config;

public enum AdErrorCode {
    AD_LOAD_FAIL(-11, "加载失败"),
    AD_RENDER_FAIL(-22, "渲染失败"),
    AD_SHOW_FAIL(-33, "展示失败"),
    AD_REWARD_FAIL(-44, "广告奖励下发"),
    AD_DRAW_TYPE_FAIL(-110, "缓存draw广告类型错误"),

    ;

    public final int code;
    public final String message;

    private AdErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Builds a new array on each call with all five constants in declaration order, so a new
     * constant must also be added here.
     */
    public static AdErrorCode[] allValues() {
        return new AdErrorCode[] { AD_LOAD_FAIL, AD_RENDER_FAIL, AD_SHOW_FAIL, AD_REWARD_FAIL, AD_DRAW_TYPE_FAIL };
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
