package app.net;

/** Request methods of the HTTP client. */
public enum HttpMethod {
    GET, POST;

    public static HttpMethod[] all() {
        return values();
    }
}
