/*
 * Three alert levels from most to least urgent, each holding the lowercase string that getValue
 * returns.
 */
package app.monitor;

/**
 * 告警级别枚举
 * @description 定义告警的级别，用于区分告警紧急程度
 */
public enum AlertLevel {
    /** 紧急告警 */
    CRITICAL("critical"),
    /** 重要告警 */
    WARNING("warning"),
    /** 提示信息 */
    INFO("info");
    
    public final String value;
    
    AlertLevel(String value) {
        this.value = value;
    }
    
    public String getValue() {
        return value;
    }
}
