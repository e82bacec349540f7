/*
 * Plain holder for one request's id, tag, status code and headers; the headers map reference is
 * stored, not copied.
 */
package app.network;

import java.util.Map;

public class RequestInfo {

    public String requestId;
    public String requestTag;
    public int statusCode;
    public Map<String, String> headers;

    public RequestInfo(String requestId, String requestTag, int statusCode, Map<String, String> headers) {
        this.requestId = requestId;
        this.requestTag = requestTag;
        this.statusCode = statusCode;
        this.headers = headers;
    }

    /**
     * Leaves requestTag null and statusCode 0.
     */
    @Deprecated
    public RequestInfo(String requestId, Map<String, String> headers) {
        this.requestId = requestId;
        this.headers = headers;
    }

    @Override
    public String toString() {
        // requestId and requestTag are joined with nothing between them: id a1 and tag t print as
        // requestId='a1t'.
        return "RequestInfo{" +
                "requestId='" + requestId + "" + requestTag + "', statusCode=" + statusCode + ", header=" + headers +
                '}';
    }
}
