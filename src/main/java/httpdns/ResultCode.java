/*
 * Client resolve result codes: 0 means success and each negative value names one failure kind.
 */
package httpdns;

/*
 *  客户端解析结果code码
 */
public enum ResultCode {

    OK(0),
    UNKNOWN(-1),                       // 未识别错误
    INVALID_FUTURE(-2),
    EMPTY_CACHE(-3),
    INVALID_HOST(-4),
    PREFER_TIMEOUT(-5),
    LOCALDNS_RESOLVE_FAIL(-6);          // 本地 LocalDNS 解析失败

    public final int code;

    ResultCode(int code) {
        this.code = code;
    }
}
