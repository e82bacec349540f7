/*
 * Holds one resolve response body with its server TTL and fallback TTL.
 */
package httpdns;

public class ResolveResult {
    public String body = null;
    public int fallbackTtl = 0;
    public int ttl = 0;
}
